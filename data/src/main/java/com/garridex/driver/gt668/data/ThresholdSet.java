package com.garridex.driver.gt668.data;

import com.garridex.driver.gt668.data.constants.ThresholdMode;

import java.io.Serializable;

/**
 * A threshold mode with a value. The no-argument constructor leaves mode null and value at 0.0,
 * and no range check is applied.
 */
public class ThresholdSet implements Serializable {

	private static final long serialVersionUID = -1972229136837320139L;
	
	private ThresholdMode mode;
	
	private double value;

	/**
	 * @return the mode
	 */
	public ThresholdMode getMode() {
		return mode;
	}

	/**
	 * @param mode the mode to set
	 */
	public void setMode(ThresholdMode mode) {
		this.mode = mode;
	}

	/**
	 * @return the value
	 */
	public double getValue() {
		return value;
	}

	/**
	 * @param value the value to set
	 */
	public void setValue(double value) {
		this.value = value;
	}
		
	public ThresholdSet() {		
	}
	
	public ThresholdSet(ThresholdMode mode, double value) {
		this.mode = mode;
		this.value = value;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return "ThresholdSet [mode=" + mode + ", value=" + value + "]";
	}
	
	
}
