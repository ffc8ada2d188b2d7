package com.garridex.driver.gt668.data.utils;

/** <strong>Channel</strong> is enumeration that
 * represents 2 channels on GT668 board
 * */
public enum Channel {
	CHANNEL_0, CHANNEL_1, UNDEFINED;
	/**
	 * Any value other than 0 or 1, including negatives, yields UNDEFINED.
	 */
	public static Channel getChannel(int ch){
		if(ch==0) return CHANNEL_0;
		if(ch==1) return CHANNEL_1;
		return UNDEFINED;
	}
	
}
