/*
 * Checked exception with a fixed message, for a board that is not initialized.
 */
package com.garridex.driver.gt668.api.exceptions;

public class CardNotInitializedException extends Exception {

	private static final long serialVersionUID = 1586447818128366465L;
	
	public CardNotInitializedException(){
		super("Board not initialized!");
	}

}
