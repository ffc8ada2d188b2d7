package com.garridex.driver.gt668.commons;

import com.garridex.driver.gt668.data.utils.TimeRefTag;

import java.math.BigDecimal;

/**
 * Provides time tools which could be used when converting raw GT668 output data
 * into specified required format.
 */
public class GT668TimeUtils {
	/**
	 * Splits double number on two parts (whole and fraction/decimal) and
	 * returns them as double array (first is sec, second is frac).
	 * 
	 * @param value
	 *            - double number to be split.
	 * @return double array containing two spllited parts, with whole part
	 *         inside <code>[0]</code>, and fraction inside
	 *         <code>[1]</code> index.
	 */
	public static double[] splitDecimal(double value) {
		String[] parts = toPlainString(value).split("\\.");

		String fracPart = "0." + parts[1];
		String secPart = parts[0];

		return new double[] { Double.parseDouble(secPart), Double.parseDouble(fracPart) };
	}

	/**
	 * Parses {@link TimeRefTag} to its String representation, joining the
	 * whole part of the seconds with the decimal digits of the fraction.
	 * 
	 * @param tag
	 *            - {@link TimeRefTag} to be parsed.
	 * @return - String representation of {@link TimeRefTag}.
	 */
	public static String parseTag(TimeRefTag tag) {
		return toPlainString(tag.getSeconds()).split("\\.")[0] + '.'
				+ toPlainString(tag.getFrac()).split("\\.")[1];
	}

	/**
	 * Writes a double as {@link Double#toString(double)} does, with at least
	 * one decimal digit, but without the E notation that it uses below 1e-3
	 * and from 1e7 up: 1.0E-7 gives "0.0000001", and 1.0E7 gives "10000000.0".
	 */
	private static String toPlainString(double value) {
		BigDecimal plain = BigDecimal.valueOf(value).stripTrailingZeros();
		return plain.setScale(Math.max(plain.scale(), 1)).toPlainString();
	}

	/**
	 * Sets error correction into timetag parsed from GT668 raw data.<br/>
	 * Before usage of this correction method, correction needs to be measured
	 * and tested. For each device, this correction could be different.
	 * 
	 * @param tag
	 *            - {@link TimeRefTag} tag to be corrected.
	 * @param errCorrection
	 *            - fraction correction. May be wrong - depending on device and
	 *            even specified drift of real measures.
	 */
	public static void applyErrorCorrection(TimeRefTag tag, double errCorrection) {
		double frac = tag.getFrac();
		double sec = tag.getSeconds();

		double correctedVal = frac + errCorrection;
		if (correctedVal >= 1)
		{
			tag.setSeconds(sec + 1);
			tag.setFrac(splitDecimal(correctedVal)[1]);
		}
		else
			tag.setFrac(correctedVal);
	}
}
