package com.garridex.driver.gt668.commons.comp;

import com.garridex.driver.gt668.data.utils.TimeRefTag;

import java.util.Comparator;

/**
 * Orders by time value: whole seconds first, then the fraction.
 */
public class TimeRefTagValueComparator implements Comparator<TimeRefTag> {

	@Override
	public int compare(TimeRefTag arg0, TimeRefTag arg1) {
		final int seconds = Double.compare(arg0.getSeconds(), arg1.getSeconds());
		return seconds != 0 ? seconds : Double.compare(arg0.getFrac(), arg1.getFrac());
	}

}
