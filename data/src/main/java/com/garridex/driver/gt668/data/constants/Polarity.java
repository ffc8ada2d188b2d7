/*
 * Pairs positive and negative polarity with display labels and converts between label and
 * constant.
 */
package com.garridex.driver.gt668.data.constants;

import java.io.Serializable;

public enum Polarity implements Serializable {

    /**
     * Enum adaptat pentru afisare
     * 
     */
    GT_POL_POS("Positive"), GT_POL_NEG("Negative");

    private final String name;

    Polarity(String name) {
        this.name = name;
    }

    public String toLiteralString() {
        return name;
    }

    /**
     * "Negative" gives GT_POL_NEG; an unmatched or null argument gives null.
     */
    public static Polarity fromLiteralString(String string) {
        for (Polarity v : values()) {
            if (v.toLiteralString().equals(string)) {
                return v;
            }
        }
        return null;
    }

    /**
     * Lists "Negative" first, the reverse of declaration order, so a list built from this array
     * shows Negative at the top.
     */
    private static final String[] literalValues = { GT_POL_NEG.name, GT_POL_POS.name };

    public static String[] literalValues() {
        return literalValues;
    }
}
