/*
 * Orders time-reference tags by channel alone, using the channel's compareTo, so tags on the same
 * channel compare as equal.
 */
package com.garridex.driver.gt668.commons.comp;

import com.garridex.driver.gt668.data.utils.TimeRefTag;

import java.util.Comparator;

public class TimeRefTagChannelComparator implements Comparator<TimeRefTag> {

	@Override
	public int compare(TimeRefTag o1, TimeRefTag o2) {
		return o1.getChannel().compareTo(o2.getChannel());
	}

}
