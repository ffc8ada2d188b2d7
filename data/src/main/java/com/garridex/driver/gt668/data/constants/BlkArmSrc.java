/*
 * Pairs each block-arm source constant with a display label, converts labels back, and offers the
 * full label list for choosing a value.
 */
package com.garridex.driver.gt668.data.constants;

import java.io.Serializable;

public enum BlkArmSrc implements Serializable {

	/**
	 * Enum adaptat pentru afisare
	 * 
	 */
	GT_BA_AUX("Aux"), GT_BA_CH0("Channel 0"), GT_BA_CH1("Channel 1"), GT_BA_EXT("External"), GT_BA_IMM("Immediately"), GT_BA_OFF(
	        "Off"), GT_BA_SW("Software");

	private final String name;

	BlkArmSrc(String name) {
		this.name = name;
	}

	public String toLiteralString() {
		return name;
	}

	/**
	 * Only an exact, case-sensitive match counts; an unknown label or null returns null.
	 */
	public static BlkArmSrc fromLiteralString(String string) {
		for (BlkArmSrc v : values()) {
			if (v.toLiteralString().equals(string)) {
				return v;
			}
		}
		return null;
	}

	/**
	 * Java builds enum constants before this static array, so each name is already set when it is
	 * read; the order follows declaration.
	 */
	private static final String[] literalValues = { GT_BA_AUX.name, GT_BA_CH0.name, GT_BA_CH1.name, GT_BA_EXT.name,
		        GT_BA_IMM.name, GT_BA_OFF.name, GT_BA_SW.name };

	public static String[] literalValues() {
		return literalValues;
	}

}
