/*
 * Holds timetags for two channels as double arrays, each with its own count, and grows them by
 * appending another set through addTags. Each channel is handled separately by its own private
 * helper. That helper allocates a new array and leaves the old one untouched. Counts from the
 * constructor or setters are stored as given; after an append they equal the array length.
 */
package com.garridex.driver.gt668.data;

import java.io.Serializable;
import java.util.Arrays;

public class TimetagsSet implements Serializable {

	private static final long serialVersionUID = 8660526061875615462L;

	private double[] channel0Tags;
	
	private double[] channel1Tags;
	
	private long channel0Count;
	
	private long channel1Count;

	/**
	 * @return the channel0Tags
	 */
	public double[] getChannel0Tags() {
		return channel0Tags;
	}

	/**
	 * @param channel0Tags the channel0Tags to set
	 */
	public void setChannel0Tags(double[] channel0Tags) {
		this.channel0Tags = channel0Tags;
	}

	/**
	 * @return the channel1Tags
	 */
	public double[] getChannel1Tags() {
		return channel1Tags;
	}

	/**
	 * @param channel1Tags the channel1Tags to set
	 */
	public void setChannel1Tags(double[] channel1Tags) {
		this.channel1Tags = channel1Tags;
	}

	/**
	 * @return the channel0Count
	 */
	public long getChannel0Count() {
		return channel0Count;
	}

	/**
	 * @param channel0Count the channel0Count to set
	 */
	public void setChannel0Count(long channel0Count) {
		this.channel0Count = channel0Count;
	}

	/**
	 * @return the channel1Count
	 */
	public long getChannel1Count() {
		return channel1Count;
	}

	/**
	 * @param channel1Count the channel1Count to set
	 */
	public void setChannel1Count(long channel1Count) {
		this.channel1Count = channel1Count;
	}
		
	/**
	 * Appends channel 0 and then channel 1 of ts onto this set; each channel changes independently
	 * of the other.
	 */
	public void addTags(TimetagsSet ts) {
		addCh0Tags(ts.getChannel0Tags());
		addCh1Tags(ts.getChannel1Tags());
	}
	
	/**
	 * With tags already held, builds an array of old plus new length, old tags first. For example,
	 * 4 held and 3 added gives 7 tags and a count of 7. In that case ch0tags must not be null, or
	 * reading its length throws NullPointerException. With none held, it copies ch0tags. If both
	 * are null, nothing changes and the count is kept.
	 */
	private void addCh0Tags(double[] ch0tags) {
		if (channel0Tags != null) {
			int currentTagsLen 	= channel0Tags.length;
			int newTagsLen 		= ch0tags.length;
			double[] tags 		= new double[currentTagsLen+newTagsLen];
			System.arraycopy(channel0Tags	, 0, tags, 0				, currentTagsLen);
			System.arraycopy(ch0tags		, 0, tags, currentTagsLen	, newTagsLen);
			setChannel0Tags( tags);
			setChannel0Count( tags.length );
		} else if (ch0tags != null) {
			int newTagsLen 		= ch0tags.length;
			double[] tags 		= new double[newTagsLen];
			System.arraycopy(ch0tags	, 0, tags, 0	, newTagsLen);
			setChannel0Tags( tags );
			setChannel0Count( ch0tags.length );
		}
	}
	
	/**
	 * Same steps as addCh0Tags, applied to channel 1 and its count.
	 */
	private void addCh1Tags(double[] ch1tags) {
		if (channel1Tags != null) {
			int currentTagsLen 	= channel1Tags.length;
			int newTagsLen 		= ch1tags.length;
			double[] tags 		= new double[currentTagsLen+newTagsLen];
			System.arraycopy(channel1Tags	, 0, tags, 0				, currentTagsLen);
			System.arraycopy(ch1tags		, 0, tags, currentTagsLen	, newTagsLen);
			setChannel1Tags( tags);
			setChannel1Count( tags.length );
		} else if (ch1tags != null) {
			int newTagsLen 		= ch1tags.length;
			double[] tags 		= new double[newTagsLen];
			System.arraycopy(ch1tags	, 0, tags, 0	, newTagsLen);
			setChannel1Tags( tags );
			setChannel1Count( ch1tags.length );
		}
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Prints every tag value of both arrays, one field per line, so large sets give long text.
		return "TimetagsSet \n[channel0Tags=" + Arrays.toString(channel0Tags)
				+ ", \nchannel1Tags=" + Arrays.toString(channel1Tags)
				+ ", \nchannel0Count=" + channel0Count + ", \nchannel1Count="
				+ channel1Count + "]";
	}

	public TimetagsSet() {		
	}
	
	/**
	 * Stores the array references and counts as given; nothing checks that a count matches its
	 * array length.
	 */
	public TimetagsSet(double[] channel0Tags, long channel0Count,
			double[] channel1Tags, long channel1Count) {
		this.channel0Tags  = channel0Tags;
		this.channel1Tags  = channel1Tags;
		this.channel0Count = channel0Count;
		this.channel1Count = channel1Count;
	}
	
	
}
