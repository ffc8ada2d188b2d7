package com.garridex.driver.gt668.data.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * <strong>Row</strong> represents one row(line) definition
 * within the export system. It is aggregation of <strong>Cell</strong>
 * units.
 * */
public class Row {

	/**
	 * getCells returns this live list, so changes made through it alter the row. addCell accepts
	 * null.
	 */
	List<Cell> cells = new ArrayList<>();
	
	public Row addCell(Cell arg){
		cells.add(arg);
		return this;
	}
	
	public int getCellCount(){
		return cells.size();
	}

	public List<Cell> getCells() {
		return cells;
	}
	
}
