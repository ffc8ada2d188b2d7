/*
 * Checked exception with a fixed message, for a row definition with no cells.
 */
package com.garridex.driver.gt668.api.exceptions;

public class NoCellsDefinedException extends Exception {
	
	private static final long serialVersionUID = -6231948963517845408L;

	public NoCellsDefinedException(){
		super("No cells defined in row definition!");
	}

}
