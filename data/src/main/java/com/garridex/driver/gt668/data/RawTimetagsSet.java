/*
 * Holds a growing array of raw integer timetags together with a read count. It grows by appending
 * another set's array through addTags. Each append builds a fresh array, so the previous array
 * object is not modified.
 */
package com.garridex.driver.gt668.data;

import java.io.Serializable;

public class RawTimetagsSet implements Serializable {

	private static final long serialVersionUID = 1519064661800810403L;

	private int[] rawTimetags;
	
	private int tagsRead;
		

	/**
	 * @return the rawTimetags
	 */
	public int[] getRawTimetags() {
		return rawTimetags;
	}

	/**
	 * @param rawTimetags the rawTimetags to set
	 */
	public void setRawTimetags(int[] rawTimetags) {
		this.rawTimetags = rawTimetags;
	}
	
	/**
	 * @return the tagsRead
	 */
	public int getTagsRead() {
		return tagsRead;
	}

	/**
	 * @param tagsRead the tagsRead to set
	 */
	public void setTagsRead(int tagsRead) {
		this.tagsRead = tagsRead;
	}
	
	/**
	 * Allocates an array of old plus new length and copies the held tags first, then the new ones.
	 * For example, 3 held and 2 added gives 5 tags in arrival order. tagsRead becomes the array
	 * length, replacing any value set earlier. rawTags must not be null, since reading its length
	 * throws NullPointerException.
	 */
	private void addRawTags(int[] rawTags) {
		if (rawTimetags != null) {
			int currentTagsLen 	= rawTimetags.length;
			int newTagsLen 		= rawTags.length;
			int[] tags 			= new int[currentTagsLen+newTagsLen];
			System.arraycopy(rawTimetags, 0, tags, 0				, currentTagsLen);
			System.arraycopy(rawTags	, 0, tags, currentTagsLen	, newTagsLen);
			setRawTimetags( tags);
			setTagsRead( tags.length );
		} else {
			int newTagsLen 		= rawTags.length;
			int[] tags 			= new int[newTagsLen];
			System.arraycopy(rawTags	, 0, tags, 0	, newTagsLen);
			setRawTimetags( tags );
			setTagsRead( tags.length );
		}
	}
	
	public void addTags(RawTimetagsSet ts) {
		addRawTags(ts.getRawTimetags());
	}

	public RawTimetagsSet() {			
	}
	
	/**
	 * Keeps the given array reference and count as they are; nothing checks that tagsRead matches
	 * the array length.
	 */
	public RawTimetagsSet(int[] rawTimetags, int tagsRead) {
		this.rawTimetags 	= rawTimetags;
		this.tagsRead	 	= tagsRead;
	}	
}
