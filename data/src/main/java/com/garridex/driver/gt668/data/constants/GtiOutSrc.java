/*
 * Pairs each output source constant with a display label and resolves a label back to its
 * constant; this enum offers no label list.
 */
package com.garridex.driver.gt668.data.constants;

import java.io.Serializable;

public enum GtiOutSrc implements Serializable {

	/**
	 * Enum adaptat pentru afisare
	 * 
	 */
	GT_OUT_ARM_NEG("Arm Neg"), GT_OUT_ARM_POS("Arm Pos"), GT_OUT_BA("Block Arm"), GT_OUT_OTHER("Other inp"), GT_OUT_REALTIME(
	        "Realtime"), GT_OUT_START("Start");

	private final String name;

	GtiOutSrc(String name) {
		this.name = name;
	}

	public String toLiteralString() {
		return name;
	}

	/**
	 * Case-sensitive, so "Block Arm" matches GT_OUT_BA but "Block arm" returns null.
	 */
	public static GtiOutSrc fromLiteralString(String string) {
		for (GtiOutSrc v : values()) {
			if (v.toLiteralString().equals(string)) {
				return v;
			}
		}
		return null;
	}
}
