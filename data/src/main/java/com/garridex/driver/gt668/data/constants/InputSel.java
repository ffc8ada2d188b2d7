/*
 * Pairs each input selection with a display label, resolves labels back to constants, and supplies
 * a shorter label list.
 */
package com.garridex.driver.gt668.data.constants;

import java.io.Serializable;

public enum InputSel implements Serializable {

	/**
	 * Enum adaptat pentru afisare
	 * 
	 */
	GT_CHA_POS("A Pos"), GT_CHA_NEG("A Neg"), GT_CHB_POS("B Pos"), GT_CHB_NEG("B Neg"), GT_ARM_NEG("Arm Neg"), GT_ARM_POS(
	        "Arm Pos"), GT_CLOCK("Clock"), GT_AUX_SIG("Aux");

	private final String name;

	InputSel(String name) {
		this.name = name;
	}

	public String toLiteralString() {
		return name;
	}

	/**
	 * Searches all eight constants, so "Clock" and "Aux" still resolve even though the list below
	 * leaves them out.
	 */
	public static InputSel fromLiteralString(String string) {
		for (InputSel v : values()) {
			if (v.toLiteralString().equals(string)) {
				return v;
			}
		}
		return null;
	}

	/**
	 * Holds six of the eight labels, with "Arm Pos" placed before "Arm Neg", unlike declaration
	 * order.
	 */
	private static final String[] literalValues = { GT_CHA_POS.name, GT_CHA_NEG.name, GT_CHB_POS.name, GT_CHB_NEG.name,
	        GT_ARM_POS.name, GT_ARM_NEG.name };

	public static String[] literalValues() {
		return literalValues;
	}
}
