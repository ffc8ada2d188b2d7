/*
 * Declares three plain constants, with no labels or lookup methods.
 */
package com.garridex.driver.gt668.data.constants;

public enum Sort {

	CHANNEL_A_FIRST, CHANNEL_B_FIRST, TIME_SORTED
}
