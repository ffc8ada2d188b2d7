package com.garridex.driver.gt668.data.utils;

/**
 * <strong>Var</strong> is specificator, which defines actual column (or cell in row) mapping
 * for data export system. Currently supported mapping is:<br/>
 * <strong>
 * 	CH_0_TAG - tags from first channel<br/>
 * 	CH_1_TAG - tags from second channel<br/>
 * </strong>
 * */
public enum Var {

	/**
	 * Column mappings for a Cell. A text-only Cell holds no Var.
	 */
	CH_0_TAG,
	CH_1_TAG;
}
