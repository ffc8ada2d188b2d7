/*
 * Checks the fixed answers GT668Dummy gives through the IGT668Slr interface, and how its
 * board-enumeration counter behaves. The first test pins the canned results: initialize succeeds,
 * a setter reports false, the serial number is 123, ten tags per channel are returned, and the
 * configuration is null. The second test shows enumeration counting boards 0 to 3 and then
 * returning -1 until it is restarted.
 */
package com.garridex.driver.gt668.core;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garridex.driver.gt668.api.IGT668Slr;
import com.garridex.driver.gt668.data.RealTimetagsSet;
import com.garridex.driver.gt668.data.TimetagsSet;
import com.garridex.driver.gt668.data.constants.Coupling;
import com.garridex.driver.gt668.data.constants.Signal;

import org.junit.jupiter.api.Test;

public class GT668DummyTest {

	@Test
	public void answersAsItsClassCommentSays() throws Exception {
		IGT668Slr gt = new GT668Dummy();

		assertTrue(gt.initialize(5));
		assertTrue(gt.isInitialized(5));
		assertFalse(gt.setInputCoupling(Signal.GT_SIG_A, Coupling.GT_CPL_DC));
		assertEquals(Coupling.GT_CPL_AC, gt.getInputCoupling(Signal.GT_SIG_B));
		assertEquals(123, gt.getSerialNumber());
		assertTrue(gt.startMeasurements());
		TimetagsSet tags = gt.readTimetags(0, 0);
		assertEquals(10, tags.getChannel0Count());
		assertEquals(10.0, tags.getChannel1Tags()[9]);
		assertTrue(gt.stopMeasurements());
		assertNull(gt.readCurrentConfig(0));

		RealTimetagsSet set = new RealTimetagsSet(2, 0);
		assertTrue(gt.readRealTimetags(set));
		assertTrue(gt.readRealTimetags(set));
		// The same two-slot set is filled by two reads before its second channel-A entry is
		// checked, and that entry must carry the fraction 0.02.
		assertEquals(0.02, set.getChAtags()[1].getFraction(), 1e-9);
	}

	@Test
	public void enumerationEndsAndStartsAgain() {
		GT668Dummy gt = new GT668Dummy();
		int[] boards = new int[5];
		for (int i = 0; i < boards.length; i++) {
			boards[i] = gt.enumerateBoard(false);
		}
		assertArrayEquals(new int[] { 0, 1, 2, 3, -1 }, boards);
		// Once -1 is returned, the counter stays exhausted. Passing true restarts it at 0, and the
		// next false call continues with 1.
		assertEquals(-1, gt.enumerateBoard(false));
		assertEquals(0, gt.enumerateBoard(true));
		assertEquals(1, gt.enumerateBoard(false));
	}

}
