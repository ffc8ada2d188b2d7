/*
 * Pairs the two input impedance settings with display labels: GT_IMP_HI shows as "1 kOhm" and
 * GT_IMP_LO as "50 Ohm".
 */
package com.garridex.driver.gt668.data.constants;

import java.io.Serializable;

public enum Impedance implements Serializable {

	GT_IMP_HI("1 kOhm"), GT_IMP_LO("50 Ohm");

	private final String name;

	Impedance(String name) {
		this.name = name;
	}

	public String toLiteralString() {
		return name;
	}

	/**
	 * Returns null for any text other than those two labels.
	 */
	public static Impedance fromLiteralString(String string) {
		for (Impedance v : values()) {
			if (v.toLiteralString().equals(string)) {
				return v;
			}
		}
		return null;
	}

	/**
	 * Lists high before low, as declared.
	 */
	private static final String[] literalValues = { GT_IMP_HI.name, GT_IMP_LO.name };

	public static String[] literalValues() {
		return literalValues;
	}

}
