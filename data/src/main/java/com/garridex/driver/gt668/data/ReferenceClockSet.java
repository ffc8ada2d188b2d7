package com.garridex.driver.gt668.data;

import com.garridex.driver.gt668.data.constants.RefClkSrc;

import java.io.Serializable;

/**
 * Reference clock settings. serialVersionUID must stay fixed so that instances serialized earlier
 * still deserialize.
 */
public class ReferenceClockSet implements Serializable{
	
	private static final long serialVersionUID = -7664784449309694258L;

	private RefClkSrc referenceClock;
	
	private boolean reference5MHz;
	
	private boolean auxOut;

	/**
	 * @return the referenceClock
	 */
	public RefClkSrc getReferenceClock() {
		return referenceClock;
	}

	/**
	 * @param referenceClock the referenceClock to set
	 */
	public void setReferenceClock(RefClkSrc referenceClock) {
		this.referenceClock = referenceClock;
	}

	/**
	 * @return the reference5MHz
	 */
	public boolean isReference5MHz() {
		return reference5MHz;
	}

	/**
	 * @param reference5mHz the reference5MHz to set
	 */
	public void setReference5MHz(boolean reference5mHz) {
		// The parameter name differs from the field only in case, so no this. qualifier is needed.
		reference5MHz = reference5mHz;
	}

	/**
	 * @return the auxOut
	 */
	public boolean isAuxOut() {
		return auxOut;
	}

	/**
	 * @param auxOut the auxOut to set
	 */
	public void setAuxOut(boolean auxOut) {
		this.auxOut = auxOut;
	}
	
	public ReferenceClockSet() {		
	}
	
	/**
	 * The two booleans sit side by side, so swapping them still compiles and silently changes the
	 * setting.
	 */
	public ReferenceClockSet(RefClkSrc referenceClock, boolean reference5MHz, boolean auxOut) {
		this.reference5MHz 		= reference5MHz;
		this.auxOut				= auxOut;
		this.referenceClock 	= referenceClock;					
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return "ReferenceClockSet [referenceClock=" + referenceClock
				+ ", reference5MHz=" + reference5MHz + ", auxOut=" + auxOut
				+ "]";
	}			
	
	
}
