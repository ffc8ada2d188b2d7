/*
 * Pairs each signal constant with a display label and looks constants up by exact label.
 */
package com.garridex.driver.gt668.data.constants;

import java.io.Serializable;

public enum Signal implements Serializable {

	/**
	 * Enum adaptat pentru afisare
	 * 
	 */
	GT_SIG_A("Channel A"), GT_SIG_B("Channel B"), GT_SIG_ARM("Arm"), GT_SIG_CLK("Clock");

	private final String name;

	Signal(String name) {
		this.name = name;
	}

	public String toLiteralString() {
		return name;
	}

	/**
	 * "Arm" gives GT_SIG_ARM; unknown text or null gives null.
	 */
	public static Signal fromLiteralString(String string) {
		for (Signal v : values()) {
			if (v.toLiteralString().equals(string)) {
				return v;
			}
		}
		return null;
	}
}
