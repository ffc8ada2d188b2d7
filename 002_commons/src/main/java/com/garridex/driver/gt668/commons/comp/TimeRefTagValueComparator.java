package com.garridex.driver.gt668.commons.comp;

import com.garridex.driver.gt668.commons.GT668TimeUtils;
import com.garridex.driver.gt668.data.utils.TimeRefTag;

import java.util.Comparator;

/**
 * Orders by parseTag text character by character, which matches numeric order only for equal-width
 * strings.
 */
public class TimeRefTagValueComparator implements Comparator<TimeRefTag> {

	@Override
	public int compare(TimeRefTag arg0, TimeRefTag arg1) {
		final String tag1 = GT668TimeUtils.parseTag(arg0);
		final String tag2 = GT668TimeUtils.parseTag(arg1);
		return tag1.compareTo(tag2);
	}

}
