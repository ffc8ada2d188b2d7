/*
 * Pairs each auxiliary-output constant with a display label and converts labels back to constants.
 */
package com.garridex.driver.gt668.data.constants;

import java.io.Serializable;

public enum ArmAuxOut implements Serializable {

    /**
     * Enum adaptat pentru afisare
     * 
     */
    GT_AUX_OUT_BA("Block arm"), GT_AUX_OUT_OFF("Off"), GT_AUX_OUT_TA0("Channel 0"), GT_AUX_OUT_TA1("Channel 1");

    private final String name;

    ArmAuxOut(String name) {
        this.name = name;
    }

    public String toLiteralString() {
        return name;
    }

    /**
     * Matches case-sensitively, so "Channel 0" yields GT_AUX_OUT_TA0, while "channel 0" or null
     * yields null.
     */
    public static ArmAuxOut fromLiteralString(String string) {
        for (ArmAuxOut v : values()) {
            if (v.toLiteralString().equals(string)) {
                return v;
            }
        }
        return null;
    }
}
