/*
 * Pairs each reference clock source with a display label and converts labels back to constants.
 */
package com.garridex.driver.gt668.data.constants;

import java.io.Serializable;

public enum RefClkSrc implements Serializable {

	/**
	 * Enum adaptat pentru afisare
	 * 
	 */
	GT_REF_AUX("Aux"), GT_REF_EXTERNAL("External"), GT_REF_EXTERNAL_10MHz("External 10MHz"), GT_REF_EXTERNAL_5MHz(
	        "External 5MHz"), GT_REF_INTERNAL("Internal"), GT_REF_PXI("PXI");

	private String name;

	RefClkSrc(String name) {
		this.name = name;
	}

	public String toLiteralString() {
		return name;
	}

	/**
	 * Checks all six constants, so "External" resolves to GT_REF_EXTERNAL even though the list
	 * below leaves it out.
	 */
	public static RefClkSrc fromLiteralString(String string) {
		for (RefClkSrc v : values()) {
			if (v.toLiteralString().equals(string)) {
				return v;
			}
		}
		return null;
	}

	/**
	 * Holds five labels, and "External" is not among them.
	 */
	private static final String[] literalValues = { GT_REF_AUX.name, GT_REF_EXTERNAL_10MHz.name,
	        GT_REF_EXTERNAL_5MHz.name, GT_REF_INTERNAL.name, GT_REF_PXI.name };

	public static String[] literalValues() {
		return literalValues;
	}

}
