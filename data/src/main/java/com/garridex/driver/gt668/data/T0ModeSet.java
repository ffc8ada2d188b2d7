package com.garridex.driver.gt668.data;

import java.io.Serializable;

/**
 * Two mode flags, both false after the no-argument constructor. The constructor takes arm then
 * rel, and swapping them still compiles.
 */
public class T0ModeSet implements Serializable{

	private static final long serialVersionUID = 8847485579692059245L;
	
	private boolean arm;
	
	private boolean rel;

	/**
	 * @return the arm
	 */
	public boolean isArm() {
		return arm;
	}

	/**
	 * @param arm the arm to set
	 */
	public void setArm(boolean arm) {
		this.arm = arm;
	}

	/**
	 * @return the rel
	 */
	public boolean isRel() {
		return rel;
	}

	/**
	 * @param rel the rel to set
	 */
	public void setRel(boolean rel) {
		this.rel = rel;
	}
	
	public T0ModeSet() {		
	}
	
	public T0ModeSet(boolean arm, boolean rel) {
		this.arm = arm;
		this.rel = rel;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return "T0ModeSet [arm=" + arm + ", rel=" + rel + "]";
	}
	
	
	
}
