/*
 * Holds one time-reference tag: the channel it came from, seconds and frac as doubles, and an
 * integer baseSeconds.
 */
package com.garridex.driver.gt668.data.utils;

public class TimeRefTag {
private double seconds;
private double frac;
/**
 * Defaults to 0, which the three-argument constructor leaves in place.
 */
private int baseSeconds = 0;

private Channel channel;

public double getSeconds() {
	return seconds;
}
public void setSeconds(double seconds) {
	this.seconds = seconds;
}
public double getFrac() {
	return frac;
}
public void setFrac(double frac) {
	this.frac = frac;
}
public int getBaseSeconds() {
	return baseSeconds;
}
public void setBaseSeconds(int baseSeconds) {
	this.baseSeconds = baseSeconds;
}

public Channel getChannel() {
	return channel;
}
public void setChannel(Channel channel) {
	this.channel = channel;
}
/**
 * No no-argument constructor exists, so every instance gets channel, seconds and frac at creation;
 * channel may still be null.
 */
public TimeRefTag(Channel channel, double seconds, double frac,
		int baseSeconds) {
	super();
	this.channel = channel;
	this.seconds = seconds;
	this.frac = frac;
	this.baseSeconds = baseSeconds;
}
public TimeRefTag(Channel channel, double seconds, double frac) {
	super();
	this.channel = channel;
	this.seconds = seconds;
	this.frac = frac;
}



}
