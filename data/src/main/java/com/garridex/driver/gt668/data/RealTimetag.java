package com.garridex.driver.gt668.data;

/**
 * A timestamp split into whole seconds and a fraction, stored as given with no range check. Unlike
 * most sets here, it is not Serializable.
 */
public class RealTimetag {
	private int seconds;
	private double fraction;
	/**
	 * @return the seconds
	 */
	public int getSeconds() {
		return seconds;
	}
	/**
	 * @param seconds the seconds to set
	 */
	public void setSeconds(int seconds) {
		this.seconds = seconds;
	}
	/**
	 * @return the fraction
	 */
	public double getFraction() {
		return fraction;
	}
	/**
	 * @param fraction the fraction to set
	 */
	public void setFraction(double fraction) {
		this.fraction = fraction;
	}
	
	public RealTimetag(int seconds, double fraction)
	{
		this.seconds = seconds;
		this.fraction = fraction;
	}
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return "RealTimetag [seconds=" + seconds + ", fraction=" + fraction
				+ "]";
	}
	
	
}
