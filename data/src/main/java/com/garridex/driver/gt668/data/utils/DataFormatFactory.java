/*
 * Holds export format settings through chained setters that each return this, e.g. new
 * DataFormatFactory().setFileName("run1").setDelimiter(';'). It only stores values and produces no
 * output. Defaults: CSV, comma delimiter, "---" for empty tags, file name GT668_tags, row
 * numbering on, no restart of numbering per file, header not repeated per file.
 */
package com.garridex.driver.gt668.data.utils;

public class DataFormatFactory {
    private FileType fileType = FileType.CSV;
    /**
     * Starts at -1; the setter accepts any int without checks.
     */
    private int tagsPerFile = -1;
    private char delimiter = ',';
    private String emptyTagRepresentation = "---";
    private String fileName = "GT668_tags";
    private boolean restartNumberingInNewFile = false;
    private boolean includeRowNumbering = true;
    /**
     * Row definition and header stay null until set, and no getter substitutes a default.
     */
    private Row row;
    private String header;
    private boolean storeHeaderInEachFile = false;
	
    
	/**
	 * Returns this so calls can chain; each setter overwrites the previous value, so the last call
	 * wins.
	 */
	public DataFormatFactory setStoreHeaderInEachFile(boolean headerToFile) {
		this.storeHeaderInEachFile = headerToFile;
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
	public DataFormatFactory setOutputFileType(FileType type) {
		this.fileType = type;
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
	public DataFormatFactory setRowDefinition(Row row) {
		this.row = row;
		return this;
	}
	
	/**
	 * There is no setFileType; setOutputFileType writes this field.
	 */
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
	/**
	 * Labels the output DataFormatEngine and lists every setting except header and
	 * storeHeaderInEachFile; a null row prints as null.
	 */
	@Override
	public String toString() {
		return "DataFormatEngine \n[fileType=" + fileType + ", \ntagsPerFile=" + tagsPerFile + ", \ndelimiter=" + delimiter
				+ ", \nemptyTagRepresentation=" + emptyTagRepresentation + ", \nfileName=" + fileName
				+ ", \nrestartNumberingInNewFile=" + restartNumberingInNewFile + ", \nincludeRowNumbering="
				+ includeRowNumbering + ", \nrow=" + row + "]";
	}
	
    

}
