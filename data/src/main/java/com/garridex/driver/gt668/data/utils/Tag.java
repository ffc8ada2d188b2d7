package com.garridex.driver.gt668.data.utils;

/**
 * <strong>Tag</strong> is Java bean, which
 * represents GT668 tag (which could be FRAC, SAC or COUNT,
 * could be even differential)
 * */
public class Tag {
	private Channel channel;
	/**
	 * Boxed Double, so it may be null. The no-argument constructor leaves both channel and
	 * tagValue null.
	 */
	private Double tagValue;
	public Channel getChannel() {
		return channel;
	}
	public void setChannel(Channel channel) {
		this.channel = channel;
	}
	public Double getTagValue() {
		return tagValue;
	}
	public void setTagValue(Double tagValue) {
		this.tagValue = tagValue;
	}
	
	public Tag(Channel channel, Double tagValue) {
		super();
		this.channel = channel;
		this.tagValue = tagValue;
	}

	public Tag() {
		super();
	}

	@Override
	public String toString() {
		return "Tag [channel=" + channel + ", tagValue=" + tagValue + "]";
	}
	
}
