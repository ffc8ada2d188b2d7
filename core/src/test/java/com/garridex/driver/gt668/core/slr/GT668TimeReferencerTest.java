/*
 * Checks AbstractGT668TimeReferencer through an anonymous subclass with a fixed epoch second,
 * running on GT668Slr and board 0. One path measures a reference pulse on a chosen channel and
 * turns it into a reference error. The other path turns relative tags plus an extended T0 into
 * whole-second and fraction pairs, in the requested order. Each expected real time is T0 seconds
 * plus T0 fraction plus the tag plus any added offsets, with the fraction always kept below one.
 */
package com.garridex.driver.gt668.core.slr;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garridex.driver.gt668.api.IGT668Slr;
import com.garridex.driver.gt668.commons.GT668TimeUtils;
import com.garridex.driver.gt668.core.GT668Slr;
import com.garridex.driver.gt668.data.T0ExSet;
import com.garridex.driver.gt668.data.TimetagsSet;
import com.garridex.driver.gt668.data.constants.InputSel;
import com.garridex.driver.gt668.data.constants.Sort;
import com.garridex.driver.gt668.data.utils.Channel;
import com.garridex.driver.gt668.data.utils.TimeRefTag;

import java.time.Duration;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * A caller's time referencer, run through GT668Slr on the board stand-in.
 */
public class GT668TimeReferencerTest {

	private static final double DELTA = 1e-9;

	private final IGT668Slr gt = new GT668Slr();

	/**
	 * getEpochTime returns a constant so that the pulse is measured against a known second.
	 */
	private final AbstractGT668TimeReferencer referencer = new AbstractGT668TimeReferencer(gt) {
		@Override
		public int getEpochTime() {
			return 1700000000;
		}
	};

	@BeforeEach
	public void initialize() {
		assertTrue(gt.initialize(0));
	}

	@AfterEach
	public void close() {
		gt.close();
	}

	@Test
	public void referencePulseTurnsTagsIntoRealTimes() throws Exception {
		// The second argument chooses the channel. With 0, the pulse is read on channel 0 from A's
		// positive input, and channel 1 stays enabled.
		TimetagsSet reference = referencer.measureReference1ppsPulse(referencer.getEpochTime(), 0);

		assertArrayEquals(new double[] { 1.0 }, reference.getChannel0Tags());
		assertEquals(InputSel.GT_CHA_POS, gt.getMeasInput(0));
		assertTrue(gt.getMeasEnable(1));
		double error = referencer.calculateReferenceError(reference);
		// A pulse tag of exactly 1.0 gives a reference error of zero.
		assertEquals(0.0, error);

		gt.startMeasurements();
		TimetagsSet tags = gt.readTimetags(2, 1);
		T0ExSet t0 = gt.getT0Ex();
		gt.stopMeasurements();
		// The offsets 10 and error + 0.9999 are added to every tag. CHANNEL_A_FIRST puts the two
		// channel-0 tags before the channel-1 tag, as the expected channels show.
		List<TimeRefTag> real = referencer.refTagsToRealTime(tags, t0, 10, error + 0.9999, Sort.CHANNEL_A_FIRST);

		double[] expected = { 0.001, 0.002, 0.002 };
		for (int i = 0; i < expected.length; i++) {
			TimeRefTag tag = real.get(i);
			assertEquals(i < 2 ? Channel.CHANNEL_0 : Channel.CHANNEL_1, tag.getChannel());
			assertEquals(t0.getT0sec() + t0.getT0frac() + expected[i] + 10 + 0.9999, tag.getSeconds() + tag.getFrac(),
					1e-6);
			// Adding 0.9999 pushes most sums past a whole second, so the carry into the seconds
			// must keep every fraction below 1.
			assertTrue(tag.getFrac() < 1.0);
		}
	}

	@Test
	public void referencePulseIsReadOnArmChannel1() {
		// If the measurement on channel 1 never returns, the test fails after five seconds instead
		// of hanging.
		TimetagsSet reference = assertTimeoutPreemptively(Duration.ofSeconds(5),
				() -> referencer.measureReference1ppsPulse(referencer.getEpochTime(), 1));

		assertArrayEquals(new double[] { 1.0 }, reference.getChannel1Tags());
		assertEquals(InputSel.GT_CHB_POS, gt.getMeasInput(1));
		assertTrue(gt.getMeasEnable(0));
		assertEquals(0.0, referencer.calculateReferenceError(reference));
	}

	@Test
	public void clockTagsUnderOneMillisecondStayInTheirSecond() {
		gt.setMeasInput(0, InputSel.GT_CLOCK);
		gt.startMeasurements();
		TimetagsSet tags = gt.readTimetags(2, 0);
		gt.stopMeasurements();

		// With a T0 fraction of 0.5 and clock-input tags expected 100e-9 apart, each result keeps
		// second 1700000000 and fraction 0.5 + (i + 1) × 100e-9; such small tags never carry into
		// the next second.
		List<TimeRefTag> real = referencer.refTagsToRealTime(tags, new T0ExSet(1700000000, 0.5), 0, 0,
				Sort.TIME_SORTED);
		for (int i = 0; i < 2; i++) {
			assertEquals(1700000000, real.get(i).getSeconds());
			assertEquals(0.5 + (i + 1) * 100e-9, real.get(i).getFrac(), DELTA);
		}
	}

	@Test
	public void realTimeTagsPrintWithTheirWholeSecondsAndFraction() {
		TimetagsSet tags = new TimetagsSet(new double[] { 0.25 }, 1, new double[] { 0.0005 }, 1);

		List<TimeRefTag> real = referencer.refTagsToRealTime(tags, new T0ExSet(1797000000, 0.0), 0, 0,
				Sort.CHANNEL_A_FIRST);
		// parseTag prints whole seconds, a dot and the fraction's digits. 0.25 on 1797000000
		// prints 1797000000.25, and 0.0005 on 1011 prints 1011.0005 rather than in exponent form.
		assertEquals("1797000000.25", GT668TimeUtils.parseTag(real.get(0)));
		real = referencer.refTagsToRealTime(tags, new T0ExSet(1011, 0.0), 0, 0, Sort.CHANNEL_B_FIRST);
		assertEquals("1011.0005", GT668TimeUtils.parseTag(real.get(0)));
		assertEquals("1011.25", GT668TimeUtils.parseTag(real.get(1)));
	}

	@Test
	public void realTimesComeInTheOrderAsked() {
		TimetagsSet tags = new TimetagsSet(new double[] { 1.5, 0.25 }, 2, new double[] { 0.75 }, 1);
		T0ExSet t0 = new T0ExSet(9, 0.0);

		// With T0 = 9 and 0.6 added, the tags 1.5, 0.25 and 0.75 become 11.1, 9.85 and 10.35.
		// TIME_SORTED orders them by value. CHANNEL_A_FIRST keeps channel 0 in its stored order
		// (11.1 before 9.85) and then lists channel 1, and CHANNEL_B_FIRST lists channel 1 first.
		assertRealTimes(referencer.refTagsToRealTime(tags, t0, 0, 0.6, Sort.TIME_SORTED), 9.85, 10.35, 11.1);
		assertRealTimes(referencer.refTagsToRealTime(tags, t0, 0, 0.6, Sort.CHANNEL_A_FIRST), 11.1, 9.85, 10.35);
		assertRealTimes(referencer.refTagsToRealTime(tags, t0, 0, 0.6, Sort.CHANNEL_B_FIRST), 10.35, 11.1, 9.85);
	}

	/**
	 * Splits each expected double into whole seconds and fraction, the same way TimeRefTag stores
	 * them.
	 */
	private static void assertRealTimes(List<TimeRefTag> tags, double... expected) {
		assertEquals(expected.length, tags.size());
		for (int i = 0; i < expected.length; i++) {
			assertEquals((int) expected[i], tags.get(i).getSeconds());
			assertEquals(expected[i] - (int) expected[i], tags.get(i).getFrac(), DELTA);
		}
	}

}
