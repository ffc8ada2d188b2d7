/*
 * Declares the operations an IGT668 implementation must provide, each tagged with a GT668Method
 * id, and IGT668Slr extends it with more. Every set method here returns a boolean, while the
 * getters return a primitive, an enum constant or one of the data Set types that groups several
 * values. Per-input settings are keyed by a Signal constant and per-channel ones by an int
 * channel.
 */
package com.garridex.driver.gt668.api;

import com.garridex.driver.gt668.api.annotations.GT668Method;
import com.garridex.driver.gt668.api.exceptions.CardNotInitializedException;
import com.garridex.driver.gt668.data.AmplitudeSet;
import com.garridex.driver.gt668.data.BlockArmSet;
import com.garridex.driver.gt668.data.ConvertedTimetagsSet;
import com.garridex.driver.gt668.data.MeasTagArmSet;
import com.garridex.driver.gt668.data.RawTimetagsSet;
import com.garridex.driver.gt668.data.ReferenceClockSet;
import com.garridex.driver.gt668.data.T0ModeSet;
import com.garridex.driver.gt668.data.ThresholdSet;
import com.garridex.driver.gt668.data.TimetagsSet;
import com.garridex.driver.gt668.data.constants.ArmAuxOut;
import com.garridex.driver.gt668.data.constants.BlkArmSrc;
import com.garridex.driver.gt668.data.constants.Coupling;
import com.garridex.driver.gt668.data.constants.Impedance;
import com.garridex.driver.gt668.data.constants.InputSel;
import com.garridex.driver.gt668.data.constants.Polarity;
import com.garridex.driver.gt668.data.constants.Prescale;
import com.garridex.driver.gt668.data.constants.RefClkSrc;
import com.garridex.driver.gt668.data.constants.Signal;
import com.garridex.driver.gt668.data.constants.TagArmSrc;
import com.garridex.driver.gt668.data.constants.ThresholdMode;
import com.garridex.driver.gt668.data.utils.Config;

/**
 * Each method carries a distinct GT668Method id, 0 to 52 here, and IGT668Slr continues from 53. A
 * new method needs an id that no method in either interface uses.
 */
public interface IGT668 {

	/**
	 * Returns a Prescale, the same type that setInputPrescale takes, so its result can be passed
	 * there for a chosen Signal.
	 */
	@GT668Method(id = 0)
	Prescale autoPrescale(int minTime);

	@GT668Method(id = 1)
	boolean blockArmCommand(boolean enableArm);

	@GT668Method(id = 2)
	boolean boardNumber(int index, int number);
	
	@GT668Method(id = 3)
	void close();

	@GT668Method(id = 4)
	int enumerateBoard(boolean reset);

	@GT668Method(id = 5)
	int getBaseSeconds();

	@GT668Method(id = 6)
	ArmAuxOut getArmAuxOut();

	/**
	 * Returns the block arm settings as one BlockArmSet, whereas setBlockArm takes them as three
	 * separate arguments: source, polarity and level.
	 */
	@GT668Method(id = 7)
	BlockArmSet getBlockArm();

	@GT668Method(id = 8)
	int getError();

	@GT668Method(id = 9)
	Coupling getInputCoupling(Signal signal);

	@GT668Method(id = 10)
	Impedance getInputImpedance(Signal signal);

	@GT668Method(id = 11)
	Prescale getInputPrescale(Signal signal);

	/**
	 * The ThresholdSet is read per Signal, while setInputThreshold writes the same input from a
	 * ThresholdMode and a voltage given as a double.
	 */
	@GT668Method(id = 12)
	ThresholdSet getInputThreshold(Signal signal);

	@GT668Method(id = 13)
	ReferenceClockSet getReferenceClock();

	@GT668Method(id = 14)
	boolean getMeasEnable(int channel);

	@GT668Method(id = 15)
	InputSel getMeasInput(int channel);

	@GT668Method(id = 16)
	int getMeasSkip(int channel);

	@GT668Method(id = 17)
	MeasTagArmSet getMeasTagArm(int channel);

	@GT668Method(id = 18)
	boolean getMemoryWrapMode();

	@GT668Method(id = 19)
	int getSerialNumber();

	@GT668Method(id = 20)
	double getT0();

	/**
	 * getT0Mode returns one T0ModeSet, while setT0Mode takes the mode as two booleans, arm and
	 * rel.
	 */
	@GT668Method(id = 21)
	T0ModeSet getT0Mode();

	/**
	 * Unlike the other prescale methods, this one takes its source as a plain int rather than a
	 * Signal constant.
	 */
	@GT668Method(id = 22)
	int getTotalPrescale(int source);

	@GT668Method(id = 23)
	void initDefault(boolean resetReference);

	@GT668Method(id = 24)
	boolean initialize(int index);

	@GT668Method(id = 25)
	boolean isInitialized(int index);

	/**
	 * select names its argument boardNo, while initialize and isInitialized take an index, and
	 * boardNumber takes both an index and a number.
	 */
	@GT668Method(id = 26)
	boolean select(int boardNo);

	@GT668Method(id = 27)
	boolean selfCal();

	@GT668Method(id = 28)
	boolean setArmAuxOut(ArmAuxOut armAuxOut);

	@GT668Method(id = 29)
	boolean setBlockArm(BlkArmSrc blkArmSrc, Polarity polarity, boolean level);

	/**
	 * The int set here has the same type as the result of getBaseSeconds and the baseSeconds
	 * argument of convertRawToTimetags.
	 */
	@GT668Method(id = 30)
	boolean setBaseSeconds(int baseSeconds);

	@GT668Method(id = 31)
	boolean setInputCoupling(Signal signal, Coupling coupling);

	@GT668Method(id = 32)
	boolean setInputImpedance(Signal signal, Impedance impedance);

	@GT668Method(id = 33)
	boolean setInputPrescale(Signal signal, Prescale prescale);

	@GT668Method(id = 34)
	boolean setInputThreshold(Signal signal, ThresholdMode mode, double voltage);

	@GT668Method(id = 35)
	boolean setMeasEnable(int channel, boolean enable);

	@GT668Method(id = 36)
	boolean setMeasInput(int channel, InputSel inputSource);

	@GT668Method(id = 37)
	boolean setMeasSkip(int channel, int skip);

	@GT668Method(id = 38)
	boolean setMeasTagArm(int channel, TagArmSrc armSource, Polarity armPolarity);

	@GT668Method(id = 39)
	boolean setMemoryWrapMode(boolean memWrap);

	@GT668Method(id = 40)
	boolean setReferenceClock(RefClkSrc refClkSource, boolean reference5MHz, boolean auxOut);

	@GT668Method(id = 41)
	boolean setT0Mode(boolean arm, boolean rel);

	@GT668Method(id = 42)
	boolean startMeasurements();

	@GT668Method(id = 43)
	boolean stopMeasurements();

	@GT668Method(id = 44)
	boolean tagArmCommand(boolean triggerOnly, boolean enableArm);

	@GT668Method(id = 45)
	AmplitudeSet measureAmplitude(Signal signal, double voltLevel);

	/**
	 * This takes an int code, and getError is the method here that returns one.
	 */
	@GT668Method(id = 46)
	String getErrorMessage(int errorCode);

	@GT668Method(id = 47)
	TimetagsSet readTimetags(int channel0Count, int channel1Count);

	/**
	 * readRaw reads one channel per call with a size, while readTimetags takes a separate count
	 * for channel 0 and channel 1 in a single call.
	 */
	@GT668Method(id = 48)
	RawTimetagsSet readRaw(int channel, int size);

	/**
	 * The size is passed separately from the length of rawFactors.
	 */
	@GT668Method(id = 49)
	ConvertedTimetagsSet convertRawToTimetags(int[] rawFactors, int size, int baseSeconds, int resolution);

	@GT668Method(id = 50)
	double readSysTime();

	/**
	 * These two methods are the only ones here that declare CardNotInitializedException, so
	 * callers must catch it or declare it.
	 */
	@GT668Method(id = 51)
	void loadConfig(int boardNo, Config config) throws CardNotInitializedException;

	/**
	 * Returns a Config of the type loadConfig accepts, so settings read from one board number can
	 * be passed to loadConfig with a board number.
	 */
	@GT668Method(id = 52)
	Config readCurrentConfig(int boardNo) throws CardNotInitializedException;
}
