/*
 * Pairs the AC and DC coupling constants with their display labels and converts between label and
 * constant.
 */
package com.garridex.driver.gt668.data.constants;

import java.io.Serializable;

public enum Coupling implements Serializable {

	GT_CPL_AC("AC"), GT_CPL_DC("DC");

	private final String name;

	Coupling(String name) {
		this.name = name;
	}

	public String toLiteralString() {
		return name;
	}

	/**
	 * "AC" gives GT_CPL_AC; any other text, such as "ac", gives null.
	 */
	public static Coupling fromLiteralString(String string) {
		for (Coupling v : values()) {
			if (v.toLiteralString().equals(string)) {
				return v;
			}
		}
		return null;
	}

	private static final String[] literalValues = { GT_CPL_AC.name, GT_CPL_DC.name };

	public static String[] literalValues() {
		return literalValues;
	}
}
