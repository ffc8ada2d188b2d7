/*
 * Pairs the two threshold modes with display labels: GT_THR_PERCENTS shows as "Auto" and
 * GT_THR_VOLTS as "Manual".
 */
package com.garridex.driver.gt668.data.constants;

import java.io.Serializable;

public enum ThresholdMode implements Serializable {

	/**
	 * Enum adaptat pentru afisare
	 * 
	 */
	GT_THR_PERCENTS("Auto"), GT_THR_VOLTS("Manual");

	private final String name;

	ThresholdMode(String name) {
		this.name = name;
	}

	public String toLiteralString() {
		return name;
	}

	/**
	 * Lookup uses the display text, so "Manual" gives GT_THR_VOLTS and "Volts" gives null.
	 */
	public static ThresholdMode fromLiteralString(String string) {
		for (ThresholdMode v : values()) {
			if (v.toLiteralString().equals(string)) {
				return v;
			}
		}
		return null;
	}

	private static final String[] literalValues = { GT_THR_PERCENTS.name, GT_THR_VOLTS.name };

	public static String[] literalValues() {
		return literalValues;
	}
}
