/*
 * Orders tags by their tag values alone, using the values' own compareTo method.
 */
package com.garridex.driver.gt668.commons.comp;

import com.garridex.driver.gt668.data.utils.Tag;

import java.util.Comparator;

public class TagComparator implements Comparator<Tag> {

	@Override
	public int compare(Tag t1, Tag t2) {
		return t1.getTagValue().compareTo(t2.getTagValue());
	}

}
