/*
 * Extends the base card interface with real-time clock, output pulse, T0 and real-time timetag
 * operations. Each method carries a GT668Method id, numbered from 53 with a gap after 58.
 */
package com.garridex.driver.gt668.api;

import com.garridex.driver.gt668.api.annotations.GT668Method;
import com.garridex.driver.gt668.data.RealTimetagsSet;
import com.garridex.driver.gt668.data.T0ExSet;
import com.garridex.driver.gt668.data.constants.GtiOutSrc;
import com.garridex.driver.gt668.data.constants.Polarity;

public interface IGT668Slr extends IGT668 {

	@GT668Method(id = 53)
	T0ExSet getT0Ex();

	@GT668Method(id = 54)
	boolean realTimeOutput(int index, int mode, double periodOrWidth);

	@GT668Method(id = 55)
	boolean isRealTimeSet();

	@GT668Method(id = 56)
	boolean setRealTime(int seconds, boolean enable);

	@GT668Method(id = 57)
	int getRealTime();

	@GT668Method(id = 58)
	boolean setOutput(int output, GtiOutSrc source, Polarity polarity, double startTime, double period);

	/**
	 * The caller passes in the set, and the method returns only a boolean.
	 */
	@GT668Method(id = 63)
	boolean readRealTimetags(RealTimetagsSet timetagSet);

}
