package com.garridex.driver.gt668.data;

import java.io.Serializable;

/**
 * A T0 time as whole seconds plus a fraction. The fraction is not range-checked or carried into
 * t0sec.
 */
public class T0ExSet implements Serializable {
	
	private static final long serialVersionUID = 6605167627274945036L;
	
	private int t0sec;
	
	private double t0frac;
	/**
	 * @return the t0sec
	 */
	public int getT0sec() {
		return t0sec;
	}
	/**
	 * @param t0sec the t0sec to set
	 */
	public void setT0sec(int t0sec) {
		this.t0sec = t0sec;
	}
	/**
	 * @return the t0frac
	 */
	public double getT0frac() {
		return t0frac;
	}
	/**
	 * @param t0frac the t0frac to set
	 */
	public void setT0frac(double t0frac) {
		this.t0frac = t0frac;
	}
	
	public T0ExSet() {		
	}
	public T0ExSet(int t0sec, double t0frac) {
		this.t0sec = t0sec;
		this.t0frac = t0frac;
	}
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return "T0ExSet [t0sec=" + t0sec + ", t0frac=" + t0frac + "]";
	}
	
	
	
	
}
