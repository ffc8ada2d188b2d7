package com.garridex.driver.gt668.commons.comp;

import com.garridex.driver.gt668.data.utils.TimeRefTag;

import java.util.Comparator;

/**
 * Orders by time value: whole seconds first, then the fraction.
 */
public class TimeRefTagValueComparator implements Comparator<TimeRefTag> {

	@Override
	public int compare(TimeRefTag o1, TimeRefTag o2) {
		final int seconds = Double.compare(o1.getSeconds(), o2.getSeconds());
		return seconds != 0 ? seconds : Double.compare(o1.getFrac(), o2.getFrac());
	}

}
