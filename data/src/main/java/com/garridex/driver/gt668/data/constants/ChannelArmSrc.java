/*
 * Pairs each channel arming choice with a display label, looks constants up by label, and exposes
 * the five labels in declaration order.
 */
package com.garridex.driver.gt668.data.constants;

public enum ChannelArmSrc {

	/**
	 * Enum adaptat pentru afisare
	 * 
	 */
	AUTO("Auto"), BY_COMMAND("By Command"), EXTERNAL("External"), AUX("Aux"), OTHER_CHANNEL("Other Channel");

	private final String name;

	ChannelArmSrc(String name) {
		this.name = name;
	}

	public String toLiteralString() {
		return name;
	}

	/**
	 * Returns null when no label equals the argument, including when the argument is null.
	 */
	public static ChannelArmSrc fromLiteralString(String string) {
		for (ChannelArmSrc v : values()) {
			if (v.toLiteralString().equals(string)) {
				return v;
			}
		}
		return null;
	}

	private static final String[] literalValues = { AUTO.name, BY_COMMAND.name, EXTERNAL.name, AUX.name,
	        OTHER_CHANNEL.name };

	/**
	 * Returns the same array instance on every call.
	 */
	public static String[] literalValues() {
		return literalValues;
	}
}
