/*
 * Checks the appending and capacity rules of the tag containers. TimetagsSet and RawTimetagsSet
 * concatenate the sets added to them and sum their counts. RealTimetagsSet keeps no more tags per
 * channel than the sizes given to its constructor. Channel maps 0 and 1 to its two constants, and
 * any other number to UNDEFINED.
 */
package com.garridex.driver.gt668.data;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garridex.driver.gt668.data.utils.Channel;

import org.junit.jupiter.api.Test;

public class DataSetsTest {

	@Test
	public void timetagsSetAppendsBothChannels() {
		TimetagsSet set = new TimetagsSet();
		set.addTags(new TimetagsSet(new double[] { 1.0, 2.0 }, 2, new double[0], 0));
		set.addTags(new TimetagsSet(new double[] { 3.0 }, 1, new double[] { 4.0 }, 1));

		assertArrayEquals(new double[] { 1.0, 2.0, 3.0 }, set.getChannel0Tags());
		assertArrayEquals(new double[] { 4.0 }, set.getChannel1Tags());
		assertEquals(3, set.getChannel0Count());
		assertEquals(1, set.getChannel1Count());
	}

	@Test
	public void rawTimetagsSetAppends() {
		RawTimetagsSet set = new RawTimetagsSet();
		set.addTags(new RawTimetagsSet(new int[] { 10, 20 }, 2));
		set.addTags(new RawTimetagsSet(new int[] { 30 }, 1));

		assertArrayEquals(new int[] { 10, 20, 30 }, set.getRawTimetags());
		assertEquals(3, set.getTagsRead());
	}

	@Test
	public void realTimetagsSetCapsAtItsSizes() {
		RealTimetagsSet set = new RealTimetagsSet(3, 1);
		// Channel A has room for 3 tags and channel B for 1, so two A tags leave the set not yet
		// full.
		set.addTags(new int[] { 1, 2 }, new double[] { 0.1, 0.2 }, 2, new int[0], new double[0], 0);
		assertFalse(set.isSetFull());

		// Only one of the next two A tags fits, and only one of the two B tags. The last-read
		// counts are therefore 1 and 1, the third A tag is second 3, and the B slot holds 0.7, the
		// first one offered.
		set.addTags(new int[] { 3, 4 }, new double[] { 0.3, 0.4 }, 2, new int[] { 7, 8 }, new double[] { 0.7, 0.8 }, 2);

		assertTrue(set.isSetFull());
		assertEquals(3, set.tagsReadOnChannelA());
		assertEquals(1, set.lastChAtagsRead());
		assertEquals(1, set.lastChBtagsRead());
		assertEquals(3, set.getChAtags()[2].getSeconds());
		assertEquals(0.7, set.getChBtags()[0].getFraction());
	}

	@Test
	public void channelFromNumber() {
		assertEquals(Channel.CHANNEL_0, Channel.getChannel(0));
		assertEquals(Channel.CHANNEL_1, Channel.getChannel(1));
		// Numbers other than 0 and 1 give UNDEFINED rather than an exception.
		assertEquals(Channel.UNDEFINED, Channel.getChannel(2));
	}

}
