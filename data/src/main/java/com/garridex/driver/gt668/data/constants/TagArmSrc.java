/*
 * Pairs each tag arming source with a display label, resolves labels back to constants, and
 * supplies a label list.
 */
package com.garridex.driver.gt668.data.constants;

import java.io.Serializable;

public enum TagArmSrc implements Serializable {

	/**
	 * Enum adaptat pentru afisare
	 * 
	 */
	GT_TA_AUX("Aux"), GT_TA_CAL("Cal"), GT_TA_EXT("External"), GT_TA_IMM("Immediately"), GT_TA_OFF("Off"), GT_TA_OTHER(
	        "Other"), GT_TA_SW("Software");

	private final String name;

	TagArmSrc(String name) {
		this.name = name;
	}

	public String toLiteralString() {
		return name;
	}

	/**
	 * Searches all seven constants, so "Aux" and "Cal" resolve even though the list below leaves
	 * them out.
	 */
	public static TagArmSrc fromLiteralString(String string) {
		for (TagArmSrc v : values()) {
			if (v.toLiteralString().equals(string)) {
				return v;
			}
		}
		return null;
	}

	/**
	 * Holds five of the seven labels.
	 */
	private static final String[] literalValues = { GT_TA_EXT.name, GT_TA_IMM.name, GT_TA_OFF.name, GT_TA_OTHER.name,
	        GT_TA_SW.name };

	public static String[] literalValues() {
		return literalValues;
	}

}
