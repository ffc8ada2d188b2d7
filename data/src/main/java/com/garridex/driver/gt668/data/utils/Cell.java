/*
 * Describes one cell of an export row as a literal prefix, a literal suffix and an optional Var
 * naming which channel's tags fill the cell; Row.addCell collects cells in order.
 */
package com.garridex.driver.gt668.data.utils;

/**
 * <strong>Cell</strong> is the smallest unit in the row definition
 * within the export system.
 * */
public class Cell {

	/**
	 * Prefix and suffix start as empty strings so the shorter constructors leave no null there;
	 * var stays null unless a constructor or setVar supplies it.
	 */
	private String prefix = "";
	private String sufix = "";
	private Var var;
	
	
	public String getPrefix() {
		return prefix;
	}
	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}
	public String getSufix() {
		return sufix;
	}
	public void setSufix(String sufix) {
		this.sufix = sufix;
	}
	public Var getVar() {
		return var;
	}
	public void setVar(Var var) {
		this.var = var;
	}
	
	
	public Cell(String prefix, String sufix, Var var) {
		super();
		this.prefix = prefix;
		this.sufix = sufix;
		this.var = var;
	}
	public Cell(String value) {
		this.prefix = value;
	}
	public Cell(Var var, String sufix) {
		this.var = var;
		this.sufix = sufix;
	}
	
	public Cell(String prefix, Var var) {
		super();
		this.prefix = prefix;
		this.var = var;
	}
	

}
