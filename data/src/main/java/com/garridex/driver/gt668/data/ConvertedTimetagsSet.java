/*
 * Extends the two-channel timetag container with a count of converted tags. The full constructor
 * hands the arrays and counts to the parent and keeps only tagsConverted itself.
 */
package com.garridex.driver.gt668.data;

import java.io.Serializable;

public class ConvertedTimetagsSet extends TimetagsSet implements Serializable  {

	private static final long serialVersionUID = -8316200069076386262L;
	
	private int tagsConverted;	
	/**
	 * @return the tagsConverted
	 */
	public int getTagsConverted() {
		return tagsConverted;
	}

	/**
	 * @param tagsConverted the tagsConverted to set
	 */
	public void setTagsConverted(int tagsConverted) {
		this.tagsConverted = tagsConverted;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Only tagsConverted is printed; the inherited channel arrays and counts do not appear in
		// this text.
		return "ConvertedTimetagsSet [tagsConverted=" + tagsConverted + "]";
	}

	public ConvertedTimetagsSet(int tagsConverted, double[] channel0Tags, long channel0Count, double[] channel1Tags, long channel1Count) {
		super(channel0Tags, channel0Count, channel1Tags, channel1Count);
		this.tagsConverted = tagsConverted;
	}

	public ConvertedTimetagsSet() {
	}

}
