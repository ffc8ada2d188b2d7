/*
 * Exercises GT668Slr through its native calls on a board library that answers only for board
 * number 0. The tests check setters against getters, loading and reading back whole
 * configurations, tag and raw-word reading and conversion, real-time tags, and error codes. JUnit
 * creates a new instance for each test, so each one starts from a fresh GT668Slr that is
 * initialized on board 0 before the test and closed after it. Expected tag values such as 0.002,
 * 0.004 and 0.006 come from the assertions, not from any computation in this file.
 */
package com.garridex.driver.gt668.core;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garridex.driver.gt668.api.exceptions.CardNotInitializedException;
import com.garridex.driver.gt668.data.BlockArmSet;
import com.garridex.driver.gt668.data.ConvertedTimetagsSet;
import com.garridex.driver.gt668.data.MeasTagArmSet;
import com.garridex.driver.gt668.data.RawTimetagsSet;
import com.garridex.driver.gt668.data.RealTimetagsSet;
import com.garridex.driver.gt668.data.ReferenceClockSet;
import com.garridex.driver.gt668.data.T0ExSet;
import com.garridex.driver.gt668.data.T0ModeSet;
import com.garridex.driver.gt668.data.ThresholdSet;
import com.garridex.driver.gt668.data.TimetagsSet;
import com.garridex.driver.gt668.data.constants.ArmAuxOut;
import com.garridex.driver.gt668.data.constants.BlkArmSrc;
import com.garridex.driver.gt668.data.constants.Coupling;
import com.garridex.driver.gt668.data.constants.GtiOutSrc;
import com.garridex.driver.gt668.data.constants.Impedance;
import com.garridex.driver.gt668.data.constants.InputSel;
import com.garridex.driver.gt668.data.constants.Polarity;
import com.garridex.driver.gt668.data.constants.Prescale;
import com.garridex.driver.gt668.data.constants.RefClkSrc;
import com.garridex.driver.gt668.data.constants.Signal;
import com.garridex.driver.gt668.data.constants.TagArmSrc;
import com.garridex.driver.gt668.data.constants.ThresholdMode;
import com.garridex.driver.gt668.data.utils.Config;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Runs GT668Slr on the board stand-in stubs/JNIGT668.c.
 */
public class GT668SlrTest {

	/**
	 * Tolerance for tag times such as 0.002 or 5.004, which a double can only hold approximately.
	 */
	private static final double DELTA = 1e-9;

	private final GT668Slr gt = new GT668Slr();

	/**
	 * Every test depends on board 0 being initialized; if initialize returns false, the test fails
	 * before its body runs.
	 */
	@BeforeEach
	public void initialize() {
		assertTrue(gt.initialize(0));
	}

	@AfterEach
	public void close() {
		// This runs even when a test has already closed the board itself, as boardLifecycle and
		// others do.
		gt.close();
	}

	@Test
	public void boardLifecycle() {
		// A true argument restarts enumeration at board 0. A following false call finds no further
		// board and returns -1, which is consistent with initialize(1) failing below.
		assertEquals(0, gt.enumerateBoard(true));
		assertEquals(-1, gt.enumerateBoard(false));
		assertEquals(0, gt.enumerateBoard(true));
		assertFalse(gt.initialize(1));
		assertFalse(gt.isInitialized(1));

		assertTrue(gt.isInitialized(0));
		assertTrue(gt.select(0));
		assertTrue(gt.boardNumber(0, 7));
		assertEquals(668001, gt.getSerialNumber());
		assertTrue(gt.selfCal());

		// These two changes show what initDefault resets. With false, input coupling goes back to
		// DC but the PXI reference clock stays. With true, the clock also returns to internal.
		gt.setInputCoupling(Signal.GT_SIG_A, Coupling.GT_CPL_AC);
		gt.setReferenceClock(RefClkSrc.GT_REF_PXI, true, true);
		gt.initDefault(false);
		assertEquals(Coupling.GT_CPL_DC, gt.getInputCoupling(Signal.GT_SIG_A));
		assertEquals(RefClkSrc.GT_REF_PXI, gt.getReferenceClock().getReferenceClock());
		gt.initDefault(true);
		assertEquals(RefClkSrc.GT_REF_INTERNAL, gt.getReferenceClock().getReferenceClock());

		// After close, the board reports as uninitialized and select refuses it.
		gt.close();
		assertFalse(gt.isInitialized(0));
		assertFalse(gt.select(0));
	}

	@Test
	public void inputSettingsAreReadBack() {
		// Each setter returns true on success. Signal A is not touched here, so it must still read
		// back as DC coupling after initialize.
		assertTrue(gt.setInputCoupling(Signal.GT_SIG_ARM, Coupling.GT_CPL_AC));
		assertTrue(gt.setInputImpedance(Signal.GT_SIG_CLK, Impedance.GT_IMP_HI));
		assertTrue(gt.setInputPrescale(Signal.GT_SIG_B, Prescale.GT_DIV_AUTO));
		assertTrue(gt.setInputThreshold(Signal.GT_SIG_B, ThresholdMode.GT_THR_VOLTS, -0.25));

		assertEquals(Coupling.GT_CPL_AC, gt.getInputCoupling(Signal.GT_SIG_ARM));
		assertEquals(Coupling.GT_CPL_DC, gt.getInputCoupling(Signal.GT_SIG_A));
		assertEquals(Impedance.GT_IMP_HI, gt.getInputImpedance(Signal.GT_SIG_CLK));
		assertEquals(Prescale.GT_DIV_AUTO, gt.getInputPrescale(Signal.GT_SIG_B));
		// With signal B on GT_DIV_AUTO, getTotalPrescale(1) is expected to be 1.
		assertEquals(1, gt.getTotalPrescale(1));
		ThresholdSet threshold = gt.getInputThreshold(Signal.GT_SIG_B);
		assertEquals(ThresholdMode.GT_THR_VOLTS, threshold.getMode());
		assertEquals(-0.25, threshold.getValue());

		// autoPrescale(3000) is expected to choose GT_DIV_4, store it on signal A, and make
		// getTotalPrescale(0) report 4.
		assertEquals(Prescale.GT_DIV_4, gt.autoPrescale(3000));
		assertEquals(Prescale.GT_DIV_4, gt.getInputPrescale(Signal.GT_SIG_A));
		assertEquals(4, gt.getTotalPrescale(0));

		// The amplitudes are fixed answers per signal: 0.5 positive on A, and plus and minus 1.0
		// on CLK.
		assertEquals(0.5, gt.measureAmplitude(Signal.GT_SIG_A, 0.1).getPosv());
		assertEquals(1.0, gt.measureAmplitude(Signal.GT_SIG_CLK, 0.1).getPosv());
		assertEquals(-1.0, gt.measureAmplitude(Signal.GT_SIG_CLK, 0.1).getNegv());
	}

	@Test
	public void channelAndBoardSettingsAreReadBack() {
		// Only channel 1 is disabled, which lets the test confirm that channel 0 is still enabled
		// after initialize.
		assertTrue(gt.setMeasEnable(1, false));
		assertTrue(gt.setMeasInput(0, InputSel.GT_CLOCK));
		assertTrue(gt.setMeasSkip(1, 4));
		assertTrue(gt.setMeasTagArm(1, TagArmSrc.GT_TA_EXT, Polarity.GT_POL_NEG));
		assertTrue(gt.setMeasGate(1, 250));
		assertTrue(gt.setMemoryWrapMode(true));
		assertTrue(gt.setBlockArm(BlkArmSrc.GT_BA_CH1, Polarity.GT_POL_NEG, true));
		assertTrue(gt.setArmAuxOut(ArmAuxOut.GT_AUX_OUT_TA0));
		assertTrue(gt.setReferenceClock(RefClkSrc.GT_REF_EXTERNAL_5MHz, true, false));
		assertTrue(gt.setT0Mode(false, true));
		assertTrue(gt.setBaseSeconds(42));

		assertFalse(gt.getMeasEnable(1));
		assertTrue(gt.getMeasEnable(0));
		assertEquals(InputSel.GT_CLOCK, gt.getMeasInput(0));
		assertEquals(4, gt.getMeasSkip(1));
		// The tag-arm set read back must carry 1 as its third value, the same number as the
		// channel passed to setMeasTagArm.
		assertEquals(new MeasTagArmSet(TagArmSrc.GT_TA_EXT, Polarity.GT_POL_NEG, 1).toString(),
				gt.getMeasTagArm(1).toString());
		assertEquals(250, gt.getMeasGate(1));
		assertTrue(gt.getMemoryWrapMode());
		assertEquals(new BlockArmSet(BlkArmSrc.GT_BA_CH1, Polarity.GT_POL_NEG, true).toString(),
				gt.getBlockArm().toString());
		assertEquals(ArmAuxOut.GT_AUX_OUT_TA0, gt.getArmAuxOut());
		assertEquals(new ReferenceClockSet(RefClkSrc.GT_REF_EXTERNAL_5MHz, true, false).toString(),
				gt.getReferenceClock().toString());
		assertEquals(new T0ModeSet(false, true).toString(), gt.getT0Mode().toString());
		assertEquals(42, gt.getBaseSeconds());
	}

	/**
	 * Sets coupling, impedance and prescale for all four signals, thresholds for A and B, the
	 * enable, input, skip and tag-arm settings of both channels, and the board-wide arm, clock,
	 * memory-wrap and T0 settings. This lets a load and a read-back be compared field by field.
	 */
	private static Config fullConfig() {
		Config config = new Config();
		config.setArmAuxOut(ArmAuxOut.GT_AUX_OUT_BA);
		config.setBlockArmOut(new BlockArmSet(BlkArmSrc.GT_BA_SW, Polarity.GT_POL_NEG, true));
		config.setChannelACoupling(Coupling.GT_CPL_AC);
		config.setChannelBCoupling(Coupling.GT_CPL_DC);
		config.setCLKCoupling(Coupling.GT_CPL_AC);
		config.setARMCoupling(Coupling.GT_CPL_AC);
		config.setChannelAImpedance(Impedance.GT_IMP_HI);
		config.setChannelBImpedance(Impedance.GT_IMP_LO);
		config.setCLKImpedance(Impedance.GT_IMP_HI);
		config.setARMImpedance(Impedance.GT_IMP_HI);
		config.setChannelAInputPrescale(Prescale.GT_DIV_2);
		config.setChannelBInputPrescale(Prescale.GT_DIV_8);
		config.setCLKInputPrescale(Prescale.GT_DIV_1024);
		config.setARMInputPrescale(Prescale.GT_DIV_AUTO);
		config.setChannelAThreshold(new ThresholdSet(ThresholdMode.GT_THR_VOLTS, 0.75));
		config.setChannelBThreshold(new ThresholdSet(ThresholdMode.GT_THR_PERCENTS, 30.0));
		config.setReferenceClock(new ReferenceClockSet(RefClkSrc.GT_REF_EXTERNAL_10MHz, false, true));
		config.setChannelAMeasEnabled(true);
		config.setChannelBMeasEnabled(false);
		config.setChannelAMeasInput(InputSel.GT_CHB_NEG);
		config.setChannelBMeasInput(InputSel.GT_ARM_POS);
		config.setChannelAMeasSkip(2);
		config.setChannelBMeasSkip(5);
		config.setChannelAMeasTagArmSet(new MeasTagArmSet(TagArmSrc.GT_TA_AUX, Polarity.GT_POL_NEG, 0));
		config.setChannelBMeasTagArmSet(new MeasTagArmSet(TagArmSrc.GT_TA_CAL, Polarity.GT_POL_POS, 1));
		config.setMemoryWrap(true);
		config.setT0Mode(new T0ModeSet(true, true));
		return config;
	}

	@Test
	public void loadConfigSetsTheBoard() throws CardNotInitializedException {
		// The first argument is the board number. The getters below confirm that the load reached
		// the board's individual settings.
		gt.loadConfig(0, fullConfig());

		assertEquals(Coupling.GT_CPL_AC, gt.getInputCoupling(Signal.GT_SIG_CLK));
		assertEquals(Impedance.GT_IMP_HI, gt.getInputImpedance(Signal.GT_SIG_ARM));
		assertEquals(Prescale.GT_DIV_1024, gt.getInputPrescale(Signal.GT_SIG_CLK));
		assertEquals(0.75, gt.getInputThreshold(Signal.GT_SIG_A).getValue());
		assertEquals(RefClkSrc.GT_REF_EXTERNAL_10MHz, gt.getReferenceClock().getReferenceClock());
		assertEquals(InputSel.GT_ARM_POS, gt.getMeasInput(1));
		assertEquals(5, gt.getMeasSkip(1));
		assertEquals(TagArmSrc.GT_TA_CAL, gt.getMeasTagArm(1).getTagArm());
		assertTrue(gt.getT0Mode().isRel());

		// A Config with one field set does not simply overwrite only that field. B's coupling
		// changes and CLK keeps the prescale from the full load, yet channel 0, which the full
		// load enabled, now reads as disabled.
		Config partial = new Config();
		partial.setChannelBCoupling(Coupling.GT_CPL_AC);
		gt.loadConfig(0, partial);
		assertEquals(Coupling.GT_CPL_AC, gt.getInputCoupling(Signal.GT_SIG_B));
		assertEquals(Prescale.GT_DIV_1024, gt.getInputPrescale(Signal.GT_SIG_CLK));
		assertFalse(gt.getMeasEnable(0));
	}

	@Test
	public void readCurrentConfigGivesBackWhatWasLoaded() throws CardNotInitializedException {
		Config config = fullConfig();
		gt.loadConfig(0, config);

		// Every field set by fullConfig must come back through readCurrentConfig, compared in
		// printed form.
		assertEquals(config.toString(), gt.readCurrentConfig(0).toString());
	}

	@Test
	public void configNeedsAnInitializedBoard() {
		// Board 1 was never initialized, and board 0 is closed before the last two calls. In both
		// cases the calls must throw instead of returning a value.
		assertThrows(CardNotInitializedException.class, () -> gt.loadConfig(1, fullConfig()));
		assertThrows(CardNotInitializedException.class, () -> gt.readCurrentConfig(1));
		gt.close();
		assertThrows(CardNotInitializedException.class, () -> gt.loadConfig(0, fullConfig()));
		assertThrows(CardNotInitializedException.class, () -> gt.readCurrentConfig(0));
	}

	@Test
	public void tagsFollowInputEnablePrescaleAndSkip() {
		// Signal A is divided by 2, and channel 1 takes the negative input of B and skips 1 tag,
		// so both channels' tags reflect these settings.
		gt.setInputPrescale(Signal.GT_SIG_A, Prescale.GT_DIV_2);
		gt.setMeasInput(1, InputSel.GT_CHB_NEG);
		gt.setMeasSkip(1, 1);
		// System time read before start bounds T0 from below, and the readSysTime after stop
		// bounds it from above.
		double before = gt.readSysTime();
		assertTrue(gt.startMeasurements());
		assertTrue(gt.tagArmCommand(false, true));
		assertTrue(gt.blockArmCommand(true));
		double t0 = gt.getT0();
		T0ExSet t0Ex = gt.getT0Ex();

		TimetagsSet tags = new TimetagsSet();
		// The arguments are per-channel counts. Two reads give 2 + 1 channel-0 tags but 1 + 0
		// channel-1 tags, because channel 1 is disabled before the second read.
		tags.addTags(gt.readTimetags(2, 1));
		gt.setMeasEnable(1, false);
		tags.addTags(gt.readTimetags(1, 2));
		assertTrue(gt.stopMeasurements());

		assertArrayEquals(new double[] { 0.002, 0.004, 0.006 }, tags.getChannel0Tags(), DELTA);
		assertArrayEquals(new double[] { 0.004 }, tags.getChannel1Tags(), DELTA);
		assertEquals(1, tags.getChannel1Count());
		assertTrue(t0 >= before && t0 <= gt.readSysTime());
		// getT0Ex splits the same T0 into whole seconds and fraction; for example, 1234.5 would
		// give 1234 and 0.5.
		assertEquals((int) t0, t0Ex.getT0sec());
		assertEquals(t0 - (int) t0, t0Ex.getT0frac(), 1e-6);
		// Once measurements are stopped, a read returns null rather than an empty set.
		assertNull(gt.readTimetags(1, 1));
	}

	@Test
	public void rawWordsConvertBackToTheirTags() {
		gt.startMeasurements();
		RawTimetagsSet raw = new RawTimetagsSet();
		raw.addTags(gt.readRaw(1, 2));
		raw.addTags(gt.readRaw(1, 1));
		// Calling startMeasurements again must restart the tag sequence. The three channel-1 tags
		// read afterwards have to equal the conversion of the raw words read earlier.
		gt.startMeasurements();
		TimetagsSet tags = gt.readTimetags(0, 3);
		gt.stopMeasurements();

		assertArrayEquals(new int[] { 2000, 4000, 6000 }, raw.getRawTimetags());
		// All three words convert onto channel 0, and channel 1 stays empty.
		ConvertedTimetagsSet converted = gt.convertRawToTimetags(raw.getRawTimetags(), raw.getTagsRead(), 0, 1000000);
		assertEquals(3, converted.getTagsConverted());
		assertArrayEquals(tags.getChannel1Tags(), converted.getChannel0Tags(), DELTA);
		assertEquals(0, converted.getChannel1Tags().length);
		// This shows the arithmetic: each word is divided by the last argument and the third
		// argument is added, so 5 + 2000 / 1000000 = 5.002. The count of 2 stops before the third
		// word.
		assertArrayEquals(new double[] { 5.002, 5.004 },
				gt.convertRawToTimetags(raw.getRawTimetags(), 2, 5, 1000000).getChannel0Tags(), DELTA);
	}

	@Test
	public void realTimeTagsFillTheSet() {
		// Real time starts at 1000 seconds, so a read just afterwards may already show 1001.
		assertTrue(gt.setRealTime(1000, true));
		assertTrue(gt.isRealTimeSet());
		assertTrue(gt.getRealTime() >= 1000 && gt.getRealTime() <= 1001);
		assertTrue(gt.setOutput(0, GtiOutSrc.GT_OUT_REALTIME, Polarity.GT_POL_POS, 0.0, 1.0));
		// Output 0 is accepted and output 2 is refused.
		assertFalse(gt.setOutput(2, GtiOutSrc.GT_OUT_REALTIME, Polarity.GT_POL_POS, 0.0, 1.0));
		assertTrue(gt.realTimeOutput(1, 1001, 0.5));

		// The set holds three channel-A tags and two channel-B tags. Reading stops once it is
		// full, with at most five reads.
		RealTimetagsSet set = new RealTimetagsSet(3, 2);
		gt.startMeasurements();
		for (int i = 0; i < 5 && !set.isSetFull(); i++) {
			assertTrue(gt.readRealTimetags(set));
		}
		// A further read on a set that is already full still reports true.
		assertTrue(gt.readRealTimetags(set));
		gt.stopMeasurements();

		assertTrue(set.isSetFull());
		assertEquals(3, set.tagsReadOnChannelA());
		// The third channel-A tag carries real-time second 1000 and fraction 0.003.
		assertEquals(1000, set.getChAtags()[2].getSeconds());
		assertEquals(0.003, set.getChAtags()[2].getFraction(), DELTA);
		assertEquals(0.004, set.getChBtags()[1].getFraction(), DELTA);

		// Switching real time off sets its seconds back to 0 and makes realTimeOutput fail.
		gt.setRealTime(0, false);
		assertFalse(gt.isRealTimeSet());
		assertEquals(0, gt.getRealTime());
		assertFalse(gt.realTimeOutput(1, 1001, 0.5));
	}

	@Test
	public void refusedCallsLeaveACodeWithItsMessage() {
		// getError keeps the code of the most recent refused call, and getErrorMessage turns it
		// into text. Channel 2 is out of range for setMeasSkip.
		assertEquals("No error", gt.getErrorMessage(gt.getError()));
		assertFalse(gt.setMeasSkip(2, 1));
		assertEquals("Invalid argument", gt.getErrorMessage(gt.getError()));
		assertNull(gt.readTimetags(1, 1));
		assertEquals("Measurements not started", gt.getErrorMessage(gt.getError()));
		gt.close();
		// On a closed board, getSerialNumber returns 0 and leaves error code 1. Codes with no
		// message, such as 42, give a generic text.
		assertEquals(0, gt.getSerialNumber());
		assertEquals(1, gt.getError());
		assertEquals("Board not initialized", gt.getErrorMessage(1));
		assertEquals("Unknown error", gt.getErrorMessage(42));
	}

}
