/*
 * Collects per-channel tags into two fixed-capacity RealTimetag arrays, sized in the constructor,
 * and fills them across repeated addTags calls. chAtot and chBtot count the filled slots and mark
 * where the next batch is written. isSetFull reports when both channels reach capacity.
 */
package com.garridex.driver.gt668.data;

public class RealTimetagsSet {
	private RealTimetag[] ch_A_tags;
	private RealTimetag[] ch_B_tags;
	private int chAtot 		= 0;
	private int chBtot 		= 0;
	private int chAlastTagsRead = 0;
	private int chBlastTagsRead = 0;
	
	private int chAsize;
	private int chBsize;
	
	
	public int tagsReadOnChannelA()
	{
		return chAtot;
	}
	
	/**
	 * Adds to the channel A total and last-read count without storing any tag, so the slots it
	 * counts stay null and the next addTags writes past them.
	 */
	public void INC_TAGS_READ_ON_A(int read)
	{
		chAlastTagsRead = read;
		chAtot+=read;
	}
	public int tagsReadOnChannelB()
	{
		return chBtot;
	}
	
	public int channelASize()
	{
		return chAsize;
	}
	
	public int channelBSize()
	{
		return chBsize;
	}
	
	/**
	 * @return the ch_A_tags
	 */
	public RealTimetag[] getChAtags() {
		return ch_A_tags;
	}
	/**
	 * @return the ch_B_tags
	 */
	public RealTimetag[] getChBtags() {
		return ch_B_tags;
	}
	/**
	 * @return the chAlastTagsRead
	 */
	public int lastChAtagsRead() {
		return chAlastTagsRead;
	}

	/**
	 * @return the chBlastTagsRead
	 */
	public int lastChBtagsRead() {
		return chBlastTagsRead;
	}
	
	/**
	 * Clamps each batch to the free room so writes never pass the array end. For example, chAsize
	 * 10, chAtot 8 and read0 5 gives read0 2. The source arrays must hold at least the clamped
	 * count, and any extra entries are dropped.
	 */
	protected void addTags(int[] sec0, double[] frac0, int read0, int[] sec1, double[] frac1, int read1)
	{
		//Detect too many tags
		if (read0+chAtot>chAsize)
		{
			read0 = chAsize-chAtot;
		}
		if (read1+chBtot>chBsize)
		{
			read1 = chBsize-chBtot;
		}
		this.chAlastTagsRead = read0;
		this.chBlastTagsRead = read1;
		//Do channel A
		if (read0>0)
		{
			for (int i=0;i<read0;i++)
			{
				ch_A_tags[chAtot+i] = new RealTimetag(sec0[i], frac0[i]);
			}
			chAtot+=read0;
		}
		
		//Do channel B
		if (read1>0)
		{
			for (int i=0;i<read1;i++)
			{
				ch_B_tags[chBtot+i] = new RealTimetag(sec1[i], frac1[i]);
			}
			chBtot+=read1;
		}
	}
	
	public boolean isSetFull()
	{
		return ((chAsize == chAtot) && (chBsize == chBtot));
	}

	public RealTimetagsSet(int chAtoRead, int chBtoRead)
	{
		chAsize = chAtoRead;
		chBsize = chBtoRead;
		ch_A_tags = new RealTimetag[chAsize];
		ch_B_tags = new RealTimetag[chBsize];
	}
	
}
