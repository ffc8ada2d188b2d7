/*
 * Gives Java code control of a time-tagging board by forwarding each public method to a private
 * native method of the same name plus a C suffix, turning enum arguments into strings and passing
 * native return objects back unchanged. No Java-side state is kept between calls. Only initialize,
 * isInitialized, select, boardNumber and enumerateBoard take a board or reset argument, so the
 * other calls act on whatever board the native side currently holds. loadConfig and
 * readCurrentConfig first check isInitialized and then chain the per-input and per-channel setters
 * or getters, moving a whole Config to or from the hardware in one pass.
 */
package com.garridex.driver.gt668.core;

import com.garridex.driver.gt668.api.AbstractDriver;
import com.garridex.driver.gt668.api.IGT668Slr;
import com.garridex.driver.gt668.api.exceptions.CardNotInitializedException;
import com.garridex.driver.gt668.data.AmplitudeSet;
import com.garridex.driver.gt668.data.BlockArmSet;
import com.garridex.driver.gt668.data.ConvertedTimetagsSet;
import com.garridex.driver.gt668.data.MeasTagArmSet;
import com.garridex.driver.gt668.data.RawTimetagsSet;
import com.garridex.driver.gt668.data.RealTimetagsSet;
import com.garridex.driver.gt668.data.ReferenceClockSet;
import com.garridex.driver.gt668.data.T0ExSet;
import com.garridex.driver.gt668.data.T0ModeSet;
import com.garridex.driver.gt668.data.ThresholdSet;
import com.garridex.driver.gt668.data.TimetagsSet;
import com.garridex.driver.gt668.data.constants.ArmAuxOut;
import com.garridex.driver.gt668.data.constants.BlkArmSrc;
import com.garridex.driver.gt668.data.constants.Coupling;
import com.garridex.driver.gt668.data.constants.GtiOutSrc;
import com.garridex.driver.gt668.data.constants.Impedance;
import com.garridex.driver.gt668.data.constants.InputSel;
import com.garridex.driver.gt668.data.constants.Polarity;
import com.garridex.driver.gt668.data.constants.Prescale;
import com.garridex.driver.gt668.data.constants.RefClkSrc;
import com.garridex.driver.gt668.data.constants.Signal;
import com.garridex.driver.gt668.data.constants.TagArmSrc;
import com.garridex.driver.gt668.data.constants.ThresholdMode;
import com.garridex.driver.gt668.data.utils.Config;

import java.util.logging.Logger;

/**
 * Slr implementation of the communication with GT668 device,
 * delegating to native (JNI) methods.
 * */
public class GT668Slr extends AbstractDriver implements IGT668Slr {
	/**
	 * Used only for the uninitialized-board warnings in loadConfig and readCurrentConfig.
	 */
	private static final Logger LOG = Logger.getLogger(GT668Slr.class.getName());

	/**
	 * Every public method below delegates to one of these native methods. Enum arguments cross JNI
	 * as their toString() form, so renaming a constant or overriding toString changes what the
	 * native side receives. A null enum argument throws NullPointerException before any native
	 * call is made.
	 */
	private native boolean initializeC(
			int board);
	/**
	 * Backs the isInitialized check that loadConfig and readCurrentConfig run before touching any
	 * setting, so a false here makes both throw CardNotInitializedException.
	 */
	private native boolean isInitializedC(
			int board);

	private native void closeC();

	private native boolean selectC(int board);

	private native void initDefaultC(boolean resetReference);

	/**
	 * Unlike most calls, this one takes two ints: the board to address and the number to give it.
	 */
	private native boolean boardNumberC(int board, int number);

	private native int getSerialNumberC();

	private native int enumerateBoardC(boolean reset);

	/**
	 * The clock source crosses as its enum name, and the two flags are passed unchanged.
	 * getReferenceClockC hands the same three values back in one ReferenceClockSet, which
	 * loadConfig unpacks with getReferenceClock, isReference5MHz and isAuxOut.
	 */
	private native boolean setReferenceClockC(String refClkSrc, boolean reference5MHz, boolean auxOut);

	private native ReferenceClockSet getReferenceClockC();

	private native boolean setT0ModeC(boolean arm, boolean rel);

	private native T0ModeSet getT0ModeC();

	private native double getT0C();

	private native boolean setInputCouplingC(String signal, String coupling);

	/**
	 * The native side builds and returns the Coupling enum itself rather than a string.
	 * readCurrentConfig treats a null result as "no value" and leaves the Config field unset.
	 */
	private native Coupling getInputCouplingC(String signal);

	private native boolean setInputPrescaleC(String signal, String prescale);

	private native Prescale getInputPrescaleC(String signal);

	private native Prescale autoPrescaleC(int minTime);

	private native int getTotalPrescaleC(int source);

	private native boolean setInputImpedanceC(String signal, String impedance);

	private native Impedance getInputImpedanceC(String signal);

	/**
	 * The threshold needs both a mode and a voltage. getInputThresholdC returns them together as a
	 * ThresholdSet, whose getMode and getValue loadConfig passes back into this call.
	 */
	private native boolean setInputThresholdC(String signal, String mode, double volt);

	private native ThresholdSet getInputThresholdC(String signal);

	private native int getMeasSkipC(int channel);

	private native boolean setMeasSkipC(int channel, int skip);

	private native boolean setMeasInputC(int channel, String inputSel);

	private native InputSel getMeasInputC(int channel);

	private native boolean setMeasEnableC(int channel, boolean enable);

	private native boolean getMeasEnableC(int channel);

	private native boolean setMeasTagArmC(int channel, String armSource, String armPolarity);

	private native MeasTagArmSet getMeasTagArmC(int channel);

	private native boolean startMeasurementsC();

	private native boolean stopMeasurementsC();

	private native boolean setArmAuxOutC(String armAuxOut);

	private native ArmAuxOut getArmAuxOutC();

	private native boolean setBlockArmC(String blkArmSrc, String polarity, boolean level);

	private native BlockArmSet getBlockArmC();

	private native AmplitudeSet measureAmplitudeC(String signal, double voltLevel);

	private native String getErrorMessageC(int errorCode);

	/**
	 * Takes a separate requested count for each of the two channels and returns the tags for both
	 * in one TimetagsSet.
	 */
	private native TimetagsSet readTimetagsC(int channel0Count, int channel1Count);

	private native RawTimetagsSet readRawC(int channel, int size);

	/**
	 * rawData and size are passed separately, so the native side is told how many entries to use.
	 * Nothing on the Java side checks that size fits within rawData.length.
	 */
	private native ConvertedTimetagsSet convertRawToTimetagsC(int[] rawData, int size, int baseSeconds, int resolution);

	private native double readSysTimeC();

	private native T0ExSet getT0ExC();

	private native int getRealTimeC();

	private native int getBaseSecondsC();

	private native boolean setBaseSecondsC(int baseSeconds);

	private native boolean tagArmCommandC(boolean triggerOnly, boolean enableArm);

	private native boolean blockArmCommandC(boolean enableArm);

	private native int getErrorC();

	private native boolean getMemoryWrapModeC();

	private native boolean setMemoryWrapModeC(boolean wrap);

	private native boolean selfCalC();
	
	/**
	 * The only native setter with two enum strings and two doubles. startTime and period cross
	 * unchanged, with no range check on the Java side.
	 */
	private native boolean setOutputC(int output, String source, String polarity, double startTime, double period);

	private native boolean realTimeOutputC(int out, int seconds, double frac);
	
	private native boolean isRealTimeSetC();
	
	private native boolean setRealTimeC(int seconds, boolean enable);

	/**
	 * Gate values cross as plain ints per channel, and setMeasGateC takes the same channel index
	 * and an int time.
	 */
	private native int getMeasGateC(int channel);

	private native boolean setMeasGateC(int channel,int setTime);

	@Override
	public boolean setRealTime(int seconds, boolean enable){
		return setRealTimeC(seconds, enable);
	}

	/**
	 * Both enums are turned into their toString form, so the native side sees the constant names
	 * of GtiOutSrc and Polarity and never the enum objects.
	 */
	public boolean setOutput(int output, GtiOutSrc source, Polarity polarity, double startTime, double period){
		return setOutputC(output, source.toString(), polarity.toString(), startTime, period);
	}

	/**
	 * The time is split into whole seconds and a double fraction, which are passed unchanged.
	 */
	public boolean realTimeOutput(int out, int seconds, double frac){
		return realTimeOutputC(out, seconds, frac);
	}
	
	public boolean isRealTimeSet(){
		return isRealTimeSetC();
	}

	/**
	 * The channel index is not checked here, so an out-of-range value goes straight to the native
	 * side.
	 */
	public int getMeasGate(int channel){
		return getMeasGateC(channel);
	}
	
	public boolean setMeasGate(int channel,int setTime){
		return setMeasGateC(channel,setTime);
	}
	
	public int getRealTime(){
		return getRealTimeC();
	}
	
	/**
	 * minTime is the only input, and the native side chooses the Prescale it returns.
	 */
	public Prescale autoPrescale(int minTime) {
		return autoPrescaleC(minTime); 
	}

	public boolean blockArmCommand(boolean enableArm) {
		return blockArmCommandC(enableArm); 
	}

	public boolean boardNumber(int board, int number) {
		return boardNumberC(board,number); 
	}

	/**
	 * Delegates to closeC, which takes no board number, so it acts on whatever board the native
	 * side currently holds.
	 */
	public void close() {
		closeC(); 
	}

	public int enumerateBoard(boolean reset) {
		return enumerateBoardC(reset);  
	}

	public int getBaseSeconds() {
		return getBaseSecondsC(); 
	}

	public ArmAuxOut getArmAuxOut() {
		return getArmAuxOutC();   
	}

	public BlockArmSet getBlockArm() {
		return getBlockArmC(); 
	}

	/**
	 * Returns the native error code as a plain int. Nothing in this class reads it on its own.
	 */
	public int getError() {
		return getErrorC();  
	}

	public Coupling getInputCoupling(Signal signal) {
		return getInputCouplingC(signal.toString());
	}

	public Impedance getInputImpedance(Signal signal) {
		return getInputImpedanceC(signal.toString());
	}

	public Prescale getInputPrescale(Signal signal) {
		return getInputPrescaleC(signal.toString()); 
	}

	/**
	 * Returns mode and voltage together. This is the object readCurrentConfig stores as a channel
	 * threshold.
	 */
	public ThresholdSet getInputThreshold(Signal signal) {
		return getInputThresholdC(signal.toString());

	}

	/**
	 * The returned ReferenceClockSet is stored as-is by readCurrentConfig and unpacked field by
	 * field in loadConfig.
	 */
	public ReferenceClockSet getReferenceClock() {
		return getReferenceClockC(); 
	}

	/**
	 * loadConfig and readCurrentConfig call the per-channel methods with 0 for channel A and 1 for
	 * channel B.
	 */
	public boolean getMeasEnable(int channel) {
		// Returns a primitive, so unlike the enum getters there is no null case for
		// readCurrentConfig to skip.
		return getMeasEnableC(channel); 
	}

	@Override
	public InputSel getMeasInput(int channel) {
		return getMeasInputC(channel);  
	}

	public int getMeasSkip(int channel) {
		return getMeasSkipC(channel); 
	}

	public MeasTagArmSet getMeasTagArm(int channel) {
		return getMeasTagArmC(channel);  
	}

	public boolean getMemoryWrapMode() {
		return getMemoryWrapModeC(); 
	}

	public int getSerialNumber() {
		return getSerialNumberC(); 
	}

	public double getT0() {
		return getT0C();
	}

	public T0ModeSet getT0Mode() {
		return getT0ModeC(); 
	}

	/**
	 * Takes a plain int source rather than a Signal, unlike the other per-input getters, so no
	 * enum conversion happens.
	 */
	public int getTotalPrescale(int source) {
		return getTotalPrescaleC(source); 
	}

	public void initDefault(boolean resetReference) {
		initDefaultC(resetReference);
	}

	/**
	 * Returns the native success flag. isInitialized with the same board number is what the two
	 * Config methods check afterwards.
	 */
	public boolean initialize(int board) {
		return initializeC(board); 
	}

	public boolean isInitialized(int board) {
		return isInitializedC(board); 
	}

	public boolean select(int board) {
		return selectC(board);  
	}

	public boolean selfCal() {
		return selfCalC();  
	}

	public boolean setArmAuxOut(ArmAuxOut armAuxOut) {
		return setArmAuxOutC(armAuxOut.toString()); 
	}

	/**
	 * loadConfig feeds this from a BlockArmSet via getBlkArmSrc, getPolarity and getLevel, the
	 * same type getBlockArm returns, so a read-back block-arm setting can be applied again
	 * unchanged.
	 */
	public boolean setBlockArm(BlkArmSrc blkArmSrc, Polarity polarity, boolean level) {
		return setBlockArmC(blkArmSrc.toString(), polarity.toString(), level); 
	}

	public boolean setBaseSeconds(int baseSeconds) {
		return setBaseSecondsC(baseSeconds); 
	}

	public boolean setInputCoupling(Signal signal, Coupling coupling) {
		return setInputCouplingC(signal.toString(), coupling.toString()); 
	}

	public boolean setInputImpedance(Signal signal, Impedance impedance) {
		return setInputImpedanceC(signal.toString(), impedance.toString()); 
	}

	public boolean setInputPrescale(Signal signal, Prescale prescale) {
		return setInputPrescaleC(signal.toString(), prescale.toString());
	}

	public boolean setInputThreshold(Signal signal, ThresholdMode mode,
			double volt) {
		// Mode and voltage travel together, so changing only the voltage still needs the current
		// mode.
		return setInputThresholdC(signal.toString(), mode.toString(), volt); 
	}

	@Override
	public boolean setMeasEnable(int channel, boolean enable) {
		return setMeasEnableC(channel, enable); 
	}

	@Override
	public boolean setMeasInput(int channel, InputSel inputSel) {
		return setMeasInputC(channel, inputSel.toString()); 
	}

	public boolean setMeasSkip(int channel, int skip) {
		return setMeasSkipC(channel, skip); 
	}

	public boolean setMeasTagArm(int channel, TagArmSrc armSource,
			Polarity armPolarity) {
		// Source and polarity are converted separately. loadConfig takes them from a MeasTagArmSet
		// via getTagArm and getPolarity.
		return setMeasTagArmC(channel, armSource.toString(), armPolarity.toString()); 
	}

	public boolean setMemoryWrapMode(boolean wrap) {
		return setMemoryWrapModeC(wrap); 
	}

	public boolean setReferenceClock(RefClkSrc refClkSrc, boolean reference5MHz,
			boolean auxOut) {
		// Only the clock source needs conversion, and the two booleans pass through unchanged.
		return setReferenceClockC(refClkSrc.toString(), reference5MHz, auxOut); 
	}

	@Override
	public boolean setT0Mode(boolean arm, boolean rel) {
		return setT0ModeC(arm, rel); 
	}

	@Override
	public boolean startMeasurements() {
		return startMeasurementsC(); 
	}

	@Override
	public boolean stopMeasurements() {
		return stopMeasurementsC();  
	}

	public boolean tagArmCommand(boolean triggerOnly, boolean enableArm) {
		return tagArmCommandC(triggerOnly, enableArm); 
	}

	public AmplitudeSet measureAmplitude(Signal signal, double voltLevel) {
		return measureAmplitudeC(signal.toString(), voltLevel);  
	}

	public String getErrorMessage(int errorCode) {
		return getErrorMessageC(errorCode); 
	}

	@Override
	public TimetagsSet readTimetags(int channel0Count, int channel1Count) {
		return readTimetagsC(channel0Count, channel1Count); 
	}

	public RawTimetagsSet readRaw(int channel, int size) {
		return readRawC(channel, size); 
	}

	/**
	 * A pure pass-through. The result depends on baseSeconds and resolution as given by the
	 * caller, not on any value held by this class.
	 */
	public ConvertedTimetagsSet convertRawToTimetags(int[] rawData,
			int size, int baseSeconds, int resolution) {
		return convertRawToTimetagsC(rawData, size, baseSeconds, resolution);

	}

	/**
	 * Returns the native time value as a double without conversion.
	 */
	public double readSysTime() {
		return readSysTimeC(); 
	}

	/**
	 * Pushes a Config to the hardware, but only after the board is confirmed initialized. Any
	 * object-valued field left null is skipped, so the board keeps its current setting for it. The
	 * boolean and int fields (measurement enable, measurement skip, memory wrap) are always
	 * written, so their Config defaults apply when the caller never set them.
	 */
	public void loadConfig(int boardNo, Config data)
			throws CardNotInitializedException {
		//check if board is initialized
		if (!isInitialized(boardNo)) {
			// The exception is created without the board number, so this log line is the only
			// place it is recorded.
			LOG.warning("Board with number: " + boardNo + " not initialized!");
			// Thrown before any setter runs, so a failed check leaves the hardware untouched.
			throw new CardNotInitializedException();
		} else {
			// Setter return values are discarded here and below. A false from one setting does not
			// stop the remaining ones from being applied.
			if (null != data.getArmAuxOut()) {
				// Null checks like this one avoid the NullPointerException that toString would
				// throw on a null enum inside setArmAuxOut.
				setArmAuxOut(data.getArmAuxOut());
			}
			if (null != data.getBlockArmOut()) {
				// getBlockArmOut is called three times, so the three values come from whatever
				// that getter returns on each call.
				setBlockArm(data.getBlockArmOut().getBlkArmSrc(), data
						.getBlockArmOut().getPolarity(), data.getBlockArmOut()
						.getLevel());
			}
			// Coupling, impedance and prescale are applied to all four inputs: A, B, CLK and ARM.
			if (null != data.getChannelACoupling()) {
				// Each input gets its own check, so a Config can set coupling on A while leaving
				// B, CLK and ARM unchanged.
				setInputCoupling(Signal.GT_SIG_A, data.getChannelACoupling());
			}
			if (null != data.getChannelBCoupling()) {
				setInputCoupling(Signal.GT_SIG_B, data.getChannelBCoupling());
			}
			if (null != data.getCLKCoupling()) {
				setInputCoupling(Signal.GT_SIG_CLK, data.getCLKCoupling());
			}
			if (null != data.getARMCoupling()) {
				setInputCoupling(Signal.GT_SIG_ARM, data.getARMCoupling());
			}
			if (null != data.getChannelAImpedance()) {
				setInputImpedance(Signal.GT_SIG_A, data.getChannelAImpedance());
			}
			if (null != data.getChannelBImpedance()) {
				setInputImpedance(Signal.GT_SIG_B, data.getChannelBImpedance());
			}
			if (null != data.getCLKImpedance()) {
				setInputImpedance(Signal.GT_SIG_CLK, data.getCLKImpedance());
			}
			if (null != data.getARMImpedance()) {
				setInputImpedance(Signal.GT_SIG_ARM, data.getARMImpedance());
			}
			if (null != data.getChannelAInputPrescale()) {
				setInputPrescale(Signal.GT_SIG_A,
						data.getChannelAInputPrescale());
			}
			if (null != data.getChannelBInputPrescale()) {
				setInputPrescale(Signal.GT_SIG_B,
						data.getChannelBInputPrescale());
			}
			if (null != data.getCLKInputPrescale()) {
				setInputPrescale(Signal.GT_SIG_CLK, data.getCLKInputPrescale());
			}
			if (null != data.getARMInputPrescale()) {
				setInputPrescale(Signal.GT_SIG_ARM, data.getARMInputPrescale());
			}
			// Thresholds are configured only for A and B. CLK and ARM thresholds keep whatever the
			// board already has.
			if (null != data.getChannelAThreshold()) {
				// The ThresholdSet supplies both the mode and the voltage. A null mode inside a
				// non-null set would still reach setInputThreshold and throw there.
				setInputThreshold(Signal.GT_SIG_A, data.getChannelAThreshold()
						.getMode(), data.getChannelAThreshold().getValue());
			}
			if (null != data.getChannelBThreshold()) {
				setInputThreshold(Signal.GT_SIG_B, data.getChannelBThreshold()
						.getMode(), data.getChannelBThreshold().getValue());
			}
			if (null != data.getReferenceClock()) {
				// The three reference-clock values are read from one ReferenceClockSet and applied
				// in a single call.
				setReferenceClock(data.getReferenceClock()
						.getReferenceClock(), data.getReferenceClock()
						.isReference5MHz(), data.getReferenceClock().isAuxOut());
			}
			// Channel indices follow the Config naming: 0 is channel A and 1 is channel B.
			// readCurrentConfig uses the same mapping, so a Config read back and loaded again
			// targets the same channels.
			setMeasEnable(0, data.isChannelAMeasEnabled());
			// Channel B's enable flag is written even when only channel A was set, so it takes the
			// Config default.
			setMeasEnable(1, data.isChannelBMeasEnabled());
			if (null != data.getChannelAMeasInput()) {
				setMeasInput(0, data.getChannelAMeasInput());
			}
			if (null != data.getChannelBMeasInput()) {
				setMeasInput(1, data.getChannelBMeasInput());
			}
			// Written without a null check, so the Config's int value is always sent, even when no
			// skip was set.
			setMeasSkip(0, data.getChannelAMeasSkip());
			setMeasSkip(1, data.getChannelBMeasSkip());
			if (null != data.getChannelAMeasTagArmSet()) {
				setMeasTagArm(0, data.getChannelAMeasTagArmSet().getTagArm(),
						data.getChannelAMeasTagArmSet().getPolarity());
			}
			if (null != data.getChannelBMeasTagArmSet()) {
				setMeasTagArm(1, data.getChannelBMeasTagArmSet().getTagArm(),
						data.getChannelBMeasTagArmSet().getPolarity());
			}
			// The wrap flag is written on every load, so any earlier wrap setting on the board is
			// replaced by the Config value.
			setMemoryWrapMode(data.isMemoryWrap());
			// T0 mode is the last setting applied. Both of its flags come from the same T0ModeSet.
			if (null != data.getT0Mode()) {
				setT0Mode(data.getT0Mode().isArm(), data.getT0Mode().isRel());
			}
			
			
		}
	}
	
	/**
	 * The native call receives data together with both channel sizes taken from data itself, so
	 * the sizes always belong to the object passed in.
	 */
	public boolean readRealTimetags(RealTimetagsSet data){
		return readTimetagsEXC(data,data.channelASize(),data.channelBSize());
	}
	
	/**
	 * Receives the caller's RealTimetagsSet object. Its only return is a boolean, so tag data can
	 * reach the caller only through data.
	 */
	private native boolean readTimetagsEXC(RealTimetagsSet data, int channelASize, int channelBSize);

	/**
	 * Builds a Config from the current hardware state, mirroring loadConfig field for field.
	 * boardNo is used only for the initialization check, since none of the getters below take a
	 * board number.
	 */
	public Config readCurrentConfig(int boardNo)
			throws CardNotInitializedException {
		//check if board is initialized
		if (!isInitialized(boardNo)) {
			// Same message and exception as in loadConfig, so callers handle a missing board the
			// same way in both directions.
			LOG.warning("Board with number: " + boardNo + " not initialized!");
			throw new CardNotInitializedException();
		} else {
			// A getter that returns null leaves the matching Config field unset. A later
			// loadConfig with this Config then skips that field rather than passing null on.
			Config result = new Config();

			// Reads follow the order of the writes in loadConfig: arm aux output, block arm, then
			// coupling, impedance and prescale for A, B, CLK and ARM.
			ArmAuxOut armAuxOut = getArmAuxOut();
			if(null != armAuxOut){
				result.setArmAuxOut(armAuxOut);
			}

			BlockArmSet blockArmSet = getBlockArm();
			if(null != blockArmSet){
				result.setBlockArmOut(blockArmSet);
			}

			// Each input is read with its own getter call. A null for one input leaves only that
			// Config field unset.
			Coupling channelACoupling = getInputCoupling(Signal.GT_SIG_A);
			if(null != channelACoupling){
				result.setChannelACoupling(channelACoupling);
			}

			Coupling channelBCoupling = getInputCoupling(Signal.GT_SIG_B);
			if(null != channelBCoupling){
				result.setChannelBCoupling(channelBCoupling);
			}

			Coupling CLKCoupling = getInputCoupling(Signal.GT_SIG_CLK);
			if(null != CLKCoupling){
				result.setCLKCoupling(CLKCoupling);
			}

			Coupling ARMCoupling = getInputCoupling(Signal.GT_SIG_ARM);
			if(null != ARMCoupling){
				result.setARMCoupling(ARMCoupling);
			}

			Impedance channelAImpedance = getInputImpedance(Signal.GT_SIG_A);
			if(null != channelAImpedance){
				result.setChannelAImpedance(channelAImpedance);
			}

			Impedance channelBImpedance = getInputImpedance(Signal.GT_SIG_B);
			if(null != channelBImpedance){
				result.setChannelBImpedance(channelBImpedance);
			}

			Impedance CLKImpedance = getInputImpedance(Signal.GT_SIG_CLK);
			if(null != CLKImpedance){
				result.setCLKImpedance(CLKImpedance);
			}

			Impedance ARMImpedance = getInputImpedance(Signal.GT_SIG_ARM);
			if(null != ARMImpedance){
				result.setARMImpedance(ARMImpedance);
			}

			Prescale channelAPrescale = getInputPrescale(Signal.GT_SIG_A);
			if(null != channelAPrescale){
				result.setChannelAInputPrescale(channelAPrescale);
			}

			Prescale channelBPrescale = getInputPrescale(Signal.GT_SIG_B);
			if(null != channelBPrescale){
				result.setChannelBInputPrescale(channelBPrescale);
			}

			Prescale CLKPrescale = getInputPrescale(Signal.GT_SIG_CLK);
			if(null != CLKPrescale){
				result.setCLKInputPrescale(CLKPrescale);
			}
			Prescale ARMPrescale = getInputPrescale(Signal.GT_SIG_ARM);
			if(null != ARMPrescale){
				result.setARMInputPrescale(ARMPrescale);
			}

			// Only A and B thresholds are read back, matching loadConfig, which only writes those
			// two.
			ThresholdSet channelAThreshold = getInputThreshold(Signal.GT_SIG_A);
			if(null != channelAThreshold){
				result.setChannelAThreshold(channelAThreshold);
			}

			ThresholdSet channelBThreshold = getInputThreshold(Signal.GT_SIG_B);
			if(null != channelBThreshold){
				result.setChannelBThreshold(channelBThreshold);
			}

			// Stored as the same ReferenceClockSet object the native side returned, with no copy
			// made here.
			ReferenceClockSet referenceClock = getReferenceClock();
			if(null != referenceClock){
				result.setReferenceClock(referenceClock);
			}

			// Boolean and int values have no null case and are copied unconditionally.
			result.setChannelAMeasEnabled(getMeasEnable(0));

			// Index 1 maps to channel B, the same mapping loadConfig uses when writing.
			result.setChannelBMeasEnabled(getMeasEnable(1));

			InputSel channelAInputSel = getMeasInput(0);
			if(null != channelAInputSel){
				result.setChannelAMeasInput(channelAInputSel);
			}

			InputSel channelBInputSel = getMeasInput(1);
			if(null != channelBInputSel){
				result.setChannelBMeasInput(channelBInputSel);
			}

			// The skip counts are stored unconditionally, so a later loadConfig with this Config
			// writes them back as read.
			result.setChannelAMeasSkip(getMeasSkip(0));

			result.setChannelBMeasSkip(getMeasSkip(1));

			MeasTagArmSet channelAMeasTagArmSet = getMeasTagArm(0);
			if(null != channelAMeasTagArmSet){
				result.setChannelAMeasTagArmSet(channelAMeasTagArmSet);
			}

			MeasTagArmSet channelBMeasTagArmSet = getMeasTagArm(1);
			if(null != channelBMeasTagArmSet){
				result.setChannelBMeasTagArmSet(channelBMeasTagArmSet);
			}

			// The wrap mode is copied as a primitive and rewritten unconditionally on load.
			result.setMemoryWrap(getMemoryWrapMode());

			// The T0 mode is the last value read, matching its place as the last value written in
			// loadConfig.
			T0ModeSet t0Mode = getT0Mode();
			if(null != t0Mode){
				result.setT0Mode(t0Mode);
			}
			// The returned Config holds only what the getters reported. Fields whose getter gave
			// null keep their Config defaults.
			return result;
		}
	}
	
	/**
	 * Forwards to getT0ExC and returns its T0ExSet unchanged. Neither Config method reads it.
	 */
	public T0ExSet getT0Ex(){
		return getT0ExC();
	}
}
