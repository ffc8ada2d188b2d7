/*
 * Holds output settings as mutable fields: file type, delimiter, file name, row layout, header,
 * numbering options and tags per file. Each setter stores its argument unchanged and returns this,
 * so calls can be chained, and the getters read the values back. No value is checked or copied
 * here, and the class itself writes nothing.
 */
package com.garridex.driver.gt668.commons.data;

import com.garridex.driver.gt668.data.utils.FileType;
import com.garridex.driver.gt668.data.utils.Row;

public class DataFormatFactory {

	/**
	 * FILE TYPE
	 */
	private FileType fileType = FileType.CSV;
	/**
	 * Starts at -1, and setMaxTagsPerFile stores any int, including zero or negatives, as given.
	 */
	private int tagsPerFile = -1;
	private char delimiter = ',';
	private String emptyTagRepresentation = "---";
	private String fileName = "GT668_tags";
	private boolean restartNumberingInNewFile = false;
	private boolean includeRowNumbering = true;
	/**
	 * Stays null until setRowDefinition is called, so getRow can return null.
	 */
	private Row row;
	/**
	 * Stays null until setHeader is called.
	 */
	private String header;
	private boolean storeHeaderInEachFile = false;

	public DataFormatFactory setStoreHeaderInEachFile(boolean storeHeaderInEachFile) {
		this.storeHeaderInEachFile = storeHeaderInEachFile;
		return this;
	}

	public boolean isStoreHeaderInEachFile() {
		return storeHeaderInEachFile;
	}

	public DataFormatFactory setHeader(String header) {
			this.header = header;
			return this;
	}

	public String getHeader() {
		return header;
	}

	public DataFormatFactory setOutputFileType(FileType f) {
		this.fileType = f;
		return this;
	}

	public DataFormatFactory setIncludeRowNumbering(boolean includeRowNumbering) {
		this.includeRowNumbering = includeRowNumbering;
		return this;
	}

	public DataFormatFactory setMaxTagsPerFile(int tagsPerFile) {
			this.tagsPerFile = tagsPerFile;
		return this;
	}

	public DataFormatFactory setDelimiter(char delimiter) {
		this.delimiter = delimiter;
		return this;
	}

	public DataFormatFactory setEmptyTagRepresentation(String emptyTagRep) {
		this.emptyTagRepresentation = emptyTagRep;
		return this;
	}

	public DataFormatFactory setFileName(String fileName) {
		this.fileName = fileName;
		return this;
	}

	public DataFormatFactory setRestartNumberingInNewFile(boolean restartNumberingInNewFile) {
		this.restartNumberingInNewFile = restartNumberingInNewFile;
		return this;
	}

	/**
	 * Keeps the caller's reference, so later changes to that Row object show through getRow.
	 */
	public DataFormatFactory setRowDefinition(Row row) {
		this.row = row;
		return this;
	}

	public FileType getFileType() {
		return fileType;
	}

	public int getMaxTagsPerFile() {
		return tagsPerFile;
	}

	public char getDelimiter() {
		return delimiter;
	}

	public String getEmptyTagRepresentation() {
		return emptyTagRepresentation;
	}

	public String getFileName() {
		return fileName;
	}

	public boolean isRestartNumberingInNewFile() {
		return restartNumberingInNewFile;
	}

	public boolean isIncludeRowNumbering() {
		return includeRowNumbering;
	}

	public Row getRow() {
		return row;
	}

	@Override
	public String toString() {
		// Labels the text DataFormatEngine and starts each field on a new line.
		return "DataFormatEngine \n[fileType=" + fileType + ", \ntagsPerFile=" + tagsPerFile + ", \ndelimiter=" + delimiter
				+ ", \nemptyTagRepresentation=" + emptyTagRepresentation + ", \nfileName=" + fileName + ", \nrestartNumberingInNewFile="
				+ restartNumberingInNewFile + ", \nincludeRowNumbering=" + includeRowNumbering + ", \nrow=" + row + "]";
	}

}
