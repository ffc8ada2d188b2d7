package com.garridex.driver.gt668.data;

import com.garridex.driver.gt668.data.constants.Polarity;
import com.garridex.driver.gt668.data.constants.TagArmSrc;

import java.io.Serializable;

/**
 * Per-channel tag arming settings. The no-argument constructor leaves channel at 0 and both enums
 * null.
 */
public class MeasTagArmSet implements Serializable {

	private static final long serialVersionUID = 6380592720709411612L;
	
	private int channel;
	/**
	 * @return the channel
	 */
	public int getChannel() {
		return channel;
	}

	/**
	 * @param channel the channel to set
	 */
	public void setChannel(int channel) {
		this.channel = channel;
	}

	private Polarity polarity;
	
	private TagArmSrc tagArm;

	/**
	 * @return the polarity
	 */
	public Polarity getPolarity() {
		return polarity;
	}

	/**
	 * @param polarity the polarity to set
	 */
	public void setPolarity(Polarity polarity) {
		this.polarity = polarity;
	}

	/**
	 * @return the tagArm
	 */
	public TagArmSrc getTagArm() {
		return tagArm;
	}

	/**
	 * @param tagArm the tagArm to set
	 */
	public void setTagArm(TagArmSrc tagArm) {
		this.tagArm = tagArm;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return "MeasTagArmSet [channel=" + channel + ", polarity=" + polarity
				+ ", tagArm=" + tagArm + "]";
	}

	public MeasTagArmSet() {		
	}

	/**
	 * The arguments run source, polarity, channel, the reverse of the toString order. The channel
	 * is stored with no range check.
	 */
	public MeasTagArmSet(TagArmSrc tagArm, Polarity polarity, int channel) {
		this.polarity	 = polarity;
		this.tagArm 	 = tagArm;
		this.channel	 = channel;
	}
	
	
	
}
