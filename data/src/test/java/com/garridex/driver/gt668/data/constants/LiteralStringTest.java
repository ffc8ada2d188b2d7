/*
 * Checks the label conversions of fourteen constants enums, using reflection so one loop covers
 * them all. toLiteralString and fromLiteralString must be inverse for every constant, and unknown
 * or null labels must give null. Further cases pin particular labels, the order of literalValues,
 * and the J_ prefix of remote method labels.
 */
package com.garridex.driver.gt668.data.constants;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.garridex.driver.gt668.data.constants.remote.GT668SLRMethod;

import java.lang.reflect.Method;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

public class LiteralStringTest {

	private static final Class<?>[] LABELLED = { ArmAuxOut.class, BlkArmSrc.class, ChannelArmSrc.class,
			Coupling.class, GtiOutSrc.class, Impedance.class, InputSel.class, Mode.class, Polarity.class,
			Prescale.class, RefClkSrc.class, Signal.class, TagArmSrc.class, ThresholdMode.class };

	@Test
	public void labelsMapToTheirConstantsAndBack() throws Exception {
		for (Class<?> type : LABELLED) {
			Method from = type.getMethod("fromLiteralString", String.class);
			Method to = type.getMethod("toLiteralString");
			for (Object constant : type.getEnumConstants()) {
				// fromLiteralString is static, so it is invoked with null as its target.
				assertEquals(constant, from.invoke(null, to.invoke(constant)));
			}
			assertNull(from.invoke(null, "no such label"));
			// The cast passes null as one argument; without it, invoke would treat null as an
			// empty argument array.
			assertNull(from.invoke(null, (Object) null));
		}
		assertEquals(Coupling.GT_CPL_AC, Coupling.fromLiteralString("AC"));
		// Matching is case-sensitive, so "ac" is not the AC label.
		assertNull(Coupling.fromLiteralString("ac"));
		assertEquals("50 Ohm", Impedance.GT_IMP_LO.toLiteralString());
		// "Auto" is expected to select GT_THR_PERCENTS.
		assertEquals(ThresholdMode.GT_THR_PERCENTS, ThresholdMode.fromLiteralString("Auto"));
	}

	@Test
	public void literalValuesAreLabelsInTheirListedOrder() {
		assertEquals("[Negative, Positive]", Arrays.toString(Polarity.literalValues()));
		// literalValues lists labels in a fixed order, and entry 11 of Prescale's list must be the
		// auto label.
		assertEquals(Prescale.GT_DIV_AUTO, Prescale.fromLiteralString(Prescale.literalValues()[11]));
		for (String label : RefClkSrc.literalValues()) {
			assertEquals(label, RefClkSrc.fromLiteralString(label).toLiteralString());
		}
	}

	@Test
	public void remoteMethodLiteralIsPrefixedName() {
		for (GT668SLRMethod method : GT668SLRMethod.values()) {
			// Every remote method label is J_ followed by the constant's name.
			assertEquals("J_" + method.name(), method.toLiteralString());
		}
		assertEquals("J_GET_T0_EX", GT668SLRMethod.GET_T0_EX.toLiteralString());
	}

}
