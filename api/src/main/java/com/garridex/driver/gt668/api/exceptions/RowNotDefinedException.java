/*
 * Checked exception with a fixed message, for a row pattern that is not defined.
 */
package com.garridex.driver.gt668.api.exceptions;

public class RowNotDefinedException extends Exception {
	
	private static final long serialVersionUID = 7857502566506296524L;

	public RowNotDefinedException(){
		super("Row pattern not defined!");
	}

}
