/*
 * Pairs edge and level modes with display labels and adds a test for edge mode.
 */
package com.garridex.driver.gt668.data.constants;

public enum Mode {

	/**
	 * Enum adaptat pentru afisare
	 * 
	 */
	EDGE("Edge"), LEVEL("Level");

	private final String name;

	Mode(String name) {
		this.name = name;
	}

	public String toLiteralString() {
		return name;
	}

	/**
	 * Returns null when no label matches the argument.
	 */
	public static Mode fromLiteralString(String string) {
		for (Mode v : values()) {
			if (v.toLiteralString().equals(string)) {
				return v;
			}
		}
		return null;
	}

	/**
	 * Calls equals on the argument, so a null mode throws NullPointerException; LEVEL gives false.
	 */
	public static boolean isEdge(Mode mode) {
		if (mode.equals(EDGE)) {
			return true;
		}

		return false;
	}

	private static final String[] literalValues = { EDGE.name, LEVEL.name };

	public static String[] literalValues() {
		return literalValues;
	}
}
