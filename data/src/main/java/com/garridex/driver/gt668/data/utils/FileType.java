package com.garridex.driver.gt668.data.utils;

/**
 * <strong>File Type</strong> Defines available export file type
 *
 */
public enum FileType {

	/**CSV file type*/
	CSV, 
	/**Text file type*/
	TXT;
}
