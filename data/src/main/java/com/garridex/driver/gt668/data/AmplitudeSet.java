package com.garridex.driver.gt668.data;

import java.io.Serializable;

/**
 * Holds a positive and a negative value as a pair. The no-argument constructor leaves both at 0.0.
 */
public class AmplitudeSet implements Serializable{

	private static final long serialVersionUID = 6502812881017558226L;
	
	/**
	 * These fields are package-private, so classes in this package can bypass the setters.
	 */
	double posv;
	double negv;	
		
	/**
	 * @return the posv
	 */
	public double getPosv() {
		return posv;
	}
	/**
	 * @param posv the posv to set
	 */
	public void setPosv(double posv) {
		this.posv = posv;
	}
	/**
	 * @return the negv
	 */
	public double getNegv() {
		return negv;
	}
	/**
	 * @param negv the negv to set
	 */
	public void setNegv(double negv) {
		this.negv = negv;
	}
		
	
	public AmplitudeSet() {
		
	}

	public AmplitudeSet(double posv, double negv) {
		this.posv = posv;
		this.negv = negv;
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return "AmplitudeSet [posv=" + posv + ", negv=" + negv + "]";
	}
	
	

}
