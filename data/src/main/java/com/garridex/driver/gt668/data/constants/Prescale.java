/*
 * Pairs each prescaler division setting with a display label, converts labels back, and exposes
 * all twelve labels for selection.
 */
package com.garridex.driver.gt668.data.constants;

import java.io.Serializable;

public enum Prescale implements Serializable {

    /**
     * Enum adaptat pentru afisare
     * 
     */
    GT_DIV_AUTO("Auto"), GT_DIV_1("1"), GT_DIV_2("2"), GT_DIV_4("4"), GT_DIV_8("8"), GT_DIV_16("16"), GT_DIV_32("32"), GT_DIV_64(
            "64"), GT_DIV_128("128"), GT_DIV_256("256"), GT_DIV_512("512"), GT_DIV_1024("1024");

    private final String name;

    Prescale(String name) {
        this.name = name;
    }

    public String toLiteralString() {
        return name;
    }

    /**
     * Labels are compared as text and never parsed as numbers, so "16" matches GT_DIV_16 but "016"
     * or " 16" returns null.
     */
    public static Prescale fromLiteralString(String string) {
        for (Prescale v : values()) {
            if (v.toLiteralString().equals(string)) {
                return v;
            }
        }
        return null;
    }

    /**
     * Orders the division factors ascending from 1 to 1024 and moves "Auto" from first in
     * declaration to last here.
     */
    private static final String[] literalValues = { GT_DIV_1.name, GT_DIV_2.name, GT_DIV_4.name, GT_DIV_8.name,
	        GT_DIV_16.name, GT_DIV_32.name, GT_DIV_64.name, GT_DIV_128.name, GT_DIV_256.name, GT_DIV_512.name,
	        GT_DIV_1024.name, GT_DIV_AUTO.name };

    public static String[] literalValues() {
        return literalValues;
    }

}
