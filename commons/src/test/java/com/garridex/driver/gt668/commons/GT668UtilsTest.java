/*
 * Checks that a Config comes back unchanged through each of the three serialisation paths of
 * GT668Utils: an XML file, an XML string and a byte file. One Config is filled with a mix of
 * settings, its toString is captured as the reference, and every read-back copy must print
 * identically.
 */
package com.garridex.driver.gt668.commons;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.garridex.driver.gt668.data.BlockArmSet;
import com.garridex.driver.gt668.data.MeasTagArmSet;
import com.garridex.driver.gt668.data.ReferenceClockSet;
import com.garridex.driver.gt668.data.T0ModeSet;
import com.garridex.driver.gt668.data.ThresholdSet;
import com.garridex.driver.gt668.data.constants.ArmAuxOut;
import com.garridex.driver.gt668.data.constants.BlkArmSrc;
import com.garridex.driver.gt668.data.constants.Coupling;
import com.garridex.driver.gt668.data.constants.Impedance;
import com.garridex.driver.gt668.data.constants.InputSel;
import com.garridex.driver.gt668.data.constants.Polarity;
import com.garridex.driver.gt668.data.constants.Prescale;
import com.garridex.driver.gt668.data.constants.RefClkSrc;
import com.garridex.driver.gt668.data.constants.TagArmSrc;
import com.garridex.driver.gt668.data.constants.ThresholdMode;
import com.garridex.driver.gt668.data.utils.Config;

import java.io.File;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class GT668UtilsTest {

	@TempDir
	Path dir;

	@Test
	public void configComesBackEqualThroughXmlAndBytes() throws Exception {
		// Only some setters are called. The remaining fields keep what a new Config starts with,
		// and they must round-trip as well.
		Config config = new Config();
		config.setArmAuxOut(ArmAuxOut.GT_AUX_OUT_TA1);
		config.setBlockArmOut(new BlockArmSet(BlkArmSrc.GT_BA_EXT, Polarity.GT_POL_NEG, true));
		config.setChannelACoupling(Coupling.GT_CPL_AC);
		config.setARMImpedance(Impedance.GT_IMP_HI);
		config.setCLKInputPrescale(Prescale.GT_DIV_64);
		config.setChannelBThreshold(new ThresholdSet(ThresholdMode.GT_THR_VOLTS, -0.25));
		config.setReferenceClock(new ReferenceClockSet(RefClkSrc.GT_REF_EXTERNAL_10MHz, true, false));
		config.setChannelBMeasEnabled(true);
		config.setChannelAMeasInput(InputSel.GT_ARM_POS);
		config.setChannelBMeasSkip(3);
		config.setChannelAMeasTagArmSet(new MeasTagArmSet(TagArmSrc.GT_TA_SW, Polarity.GT_POL_POS, 0));
		config.setMemoryWrap(true);
		config.setT0Mode(new T0ModeSet(true, false));
		// Captured before any save, so each read is compared with the state as it was set rather
		// than as a save call left it.
		String expected = config.toString();

		String xmlPath = new File(dir.toFile(), "config.xml").getPath();
		GT668Utils.saveConfigAsXML(config, xmlPath);
		assertEquals(expected, GT668Utils.readConfigFromXml(xmlPath).toString());

		// getConfigXML and readConfigFromXmlString make the same round trip in memory, with no
		// file involved.
		assertEquals(expected, GT668Utils.readConfigFromXmlString(GT668Utils.getConfigXML(config)).toString());

		String bytesPath = new File(dir.toFile(), "config.bin").getPath();
		// The byte format is checked against the same reference string as the XML file.
		GT668Utils.saveConfigAsBytes(config, bytesPath);
		assertEquals(expected, GT668Utils.readConfigFromBytes(bytesPath).toString());
	}

}
