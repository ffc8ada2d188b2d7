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
	private native boolean isInitializedC(
			int board);

	private native void closeC();

	private native boolean selectC(int board);

	private native void initDefaultC(boolean resetReference);

	private native boolean boardNumberC(int board, int number);

	private native int getSerialNumberC();

	private native int enumerateBoardC(boolean asSource);

	private native boolean setReferenceClockC(String string, boolean asTrigger, boolean base);

	private native ReferenceClockSet getReferenceClockC();

	private native boolean setT0ModeC(boolean fixed, boolean withStart);

	private native T0ModeSet getT0ModeC();

	private native double getT0C();

	private native boolean setInputCouplingC(String string, String dc);

	private native Coupling getInputCouplingC(String string);

	private native boolean setInputPrescaleC(String string, String n10);

	private native Prescale getInputPrescaleC(String string);

	private native Prescale autoPrescaleC(int minTime);

	private native int getTotalPrescaleC(int n);

	private native boolean setInputImpedanceC(String string, String ohm50);

	private native Impedance getInputImpedanceC(String string);

	private native boolean setInputThresholdC(String string, String pos, double volt);

	private native ThresholdSet getInputThresholdC(String string);

	private native int getMeasSkipC(int ch1);

	private native boolean setMeasSkipC(int ch1, int skip);

	private native boolean setMeasInputC(int ch1, String string);

	private native InputSel getMeasInputC(int ch1);

	private native boolean setMeasEnableC(int ch1, boolean enb);

	private native boolean getMeasEnableC(int ch1);

	private native boolean setMeasTagArmC(int ch1, String string, String pos);

	private native MeasTagArmSet getMeasTagArmC(int ch1);

	private native boolean startMeasurementsC();

	private native boolean stopMeasurementsC();

	private native boolean setArmAuxOutC(String string);

	private native ArmAuxOut getArmAuxOutC();

	private native boolean setBlockArmC(String string, String neg, boolean gt10);

	private native BlockArmSet getBlockArmC();

	private native AmplitudeSet measureAmplitudeC(String string, double d);

	private native String getErrorMessageC(int n);

	private native TimetagsSet readTimetagsC(int currentRead, int measSkip);

	private native RawTimetagsSet readRawC(int number2read, int size);

	private native ConvertedTimetagsSet convertRawToTimetagsC(int[] rawData, int extraCHN, int measSkip, int as0_isCH1);

	private native double readSysTimeC();

	private native T0ExSet getT0ExC();

	private native int getRealTimeC();

	private native int getBaseSecondsC();

	private native boolean setBaseSecondsC(int d);

	private native boolean tagArmCommandC(boolean HW, boolean SW);

	private native boolean blockArmCommandC(boolean state);

	private native int getErrorC();

	private native boolean getMemoryWrapModeC();

	private native boolean setMemoryWrapModeC(boolean wrap);

	private native boolean selfCalC();
	
	private native boolean setOutputC(int i, String outSig, String signal, double width,	double delay);

	private native boolean realTimeOutputC(int out, int seconds, double frac);
	
	private native boolean isRealTimeSetC();
	
	private native boolean setRealTimeC(int out, boolean syncReference2NextGtiPulse);

	private native int getMeasGateC(int channel);

	private native boolean setMeasGateC(int channel,int setTime);

	@Override
	public boolean setRealTime(int seconds, boolean first){
		return setRealTimeC(seconds, first);
	}

	public boolean setOutput(int width, GtiOutSrc outSig, Polarity signal, double start, double delay){
		return setOutputC(width, outSig.toString(), signal.toString(), start,delay);
	}

	public boolean realTimeOutput(int out, int seconds, double frac){
		return realTimeOutputC(out, seconds, frac);
	}
	
	public boolean isRealTimeSet(){
		return isRealTimeSetC();
	}

	public int getMeasGate(int channel){
		return getMeasGateC(channel);
	}
	
	public boolean setMeasGate(int channel,int setTime){
		return setMeasGateC(channel,setTime);
	}
	
	public int getRealTime(){
		return getRealTimeC();
	}
	
	public Prescale autoPrescale(int minTime) {
		return autoPrescaleC(minTime); 
	}

	public boolean blockArmCommand(boolean state) {
		return blockArmCommandC(state); 
	}

	public boolean boardNumber(int board, int number) {
		return boardNumberC(board,number); 
	}

	public void close() {
		closeC(); 
	}

	public int enumerateBoard(boolean asSource) {
		return enumerateBoardC(asSource);  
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

	public int getError() {
		return getErrorC();  
	}

	public Coupling getInputCoupling(Signal string) {
		return getInputCouplingC(string.toString());
	}

	public Impedance getInputImpedance(Signal string) {
		return getInputImpedanceC(string.toString());
	}

	public Prescale getInputPrescale(Signal string) {
		return getInputPrescaleC(string.toString()); 
	}

	public ThresholdSet getInputThreshold(Signal string) {
		return getInputThresholdC(string.toString());

	}

	public ReferenceClockSet getReferenceClock() {
		return getReferenceClockC(); 
	}

	/**
	 * The int argument is passed on as the native ch1 parameter. loadConfig and readCurrentConfig
	 * call the per-channel methods with 0 for channel A and 1 for channel B.
	 */
	public boolean getMeasEnable(int board) {
		return getMeasEnableC(board); 
	}

	@Override
	public InputSel getMeasInput(int board) {
		return getMeasInputC(board);  
	}

	public int getMeasSkip(int board) {
		return getMeasSkipC(board); 
	}

	public MeasTagArmSet getMeasTagArm(int board) {
		return getMeasTagArmC(board);  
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

	public int getTotalPrescale(int board) {
		return getTotalPrescaleC(board); 
	}

	public void initDefault(boolean resetReference) {
		initDefaultC(resetReference);
	}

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

	public boolean setArmAuxOut(ArmAuxOut arm) {
		return setArmAuxOutC(arm.toString()); 
	}

	public boolean setBlockArm(BlkArmSrc blk, Polarity polarity, boolean gt10) {
		return setBlockArmC(blk.toString(), polarity.toString(), gt10); 
	}

	public boolean setBaseSeconds(int d) {
		return setBaseSecondsC(d); 
	}

	public boolean setInputCoupling(Signal string, Coupling dc) {
		return setInputCouplingC(string.toString(), dc.toString()); 
	}

	public boolean setInputImpedance(Signal string, Impedance ohm50) {
		return setInputImpedanceC(string.toString(), ohm50.toString()); 
	}

	public boolean setInputPrescale(Signal string, Prescale prescale) {
		boolean result = setInputPrescaleC(string.toString(), prescale.toString());
		 
		return result;
	}

	public boolean setInputThreshold(Signal string, ThresholdMode pos,
			double volt) {
		return setInputThresholdC(string.toString(), pos.toString(), volt); 
	}

	@Override
	public boolean setMeasEnable(int board, boolean enb) {
		return setMeasEnableC(board, enb); 
	}

	@Override
	public boolean setMeasInput(int board, InputSel inputSel) {
		return setMeasInputC(board, inputSel.toString()); 
	}

	public boolean setMeasSkip(int board, int skip) {
		return setMeasSkipC(board, skip); 
	}

	public boolean setMeasTagArm(int board, TagArmSrc tagArmSrc,
			Polarity setPar) {
		return setMeasTagArmC(board, tagArmSrc.toString(), setPar.toString()); 
	}

	public boolean setMemoryWrapMode(boolean wrap) {
		return setMemoryWrapModeC(wrap); 
	}

	public boolean setReferenceClock(RefClkSrc refClkSrc, boolean asTrigger,
			boolean base) {
		return setReferenceClockC(refClkSrc.toString(), asTrigger, base); 
	}

	@Override
	public boolean setT0Mode(boolean fixed, boolean withStart) {
		return setT0ModeC(fixed, withStart); 
	}

	@Override
	public boolean startMeasurements() {
		return startMeasurementsC(); 
	}

	@Override
	public boolean stopMeasurements() {
		return stopMeasurementsC();  
	}

	public boolean tagArmCommand(boolean HW, boolean SW) {
		return tagArmCommandC(HW,SW); 
	}

	public AmplitudeSet measureAmplitude(Signal string, double d) {
		return measureAmplitudeC(string.toString(), d);  
	}

	public String getErrorMessage(int n) {
		return getErrorMessageC(n); 
	}

	@Override
	public TimetagsSet readTimetags(int currentRead, int measSkip) {
		return readTimetagsC(currentRead, measSkip); 
	}

	public RawTimetagsSet readRaw(int number2read, int size) {
		return readRawC(number2read, size); 
	}

	public ConvertedTimetagsSet convertRawToTimetags(int[] rawData,
			int extraCHN, int measSkip, int as0_isCH1) {
		return convertRawToTimetagsC(rawData, extraCHN, measSkip, as0_isCH1);

	}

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
			throw new CardNotInitializedException();
		} else {
			// Setter return values are discarded here and below. A false from one setting does not
			// stop the remaining ones from being applied.
			if (null != data.getArmAuxOut()) {
				setArmAuxOut(data.getArmAuxOut());
			}
			if (null != data.getBlockArmOut()) {
				setBlockArm(data.getBlockArmOut().getBlkArmSrc(), data
						.getBlockArmOut().getPolarity(), data.getBlockArmOut()
						.getLevel());
			}
			// Coupling, impedance and prescale are applied to all four inputs: A, B, CLK and ARM.
			if (null != data.getChannelACoupling()) {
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
				setInputThreshold(Signal.GT_SIG_A, data.getChannelAThreshold()
						.getMode(), data.getChannelAThreshold().getValue());
			}
			if (null != data.getChannelBThreshold()) {
				setInputThreshold(Signal.GT_SIG_B, data.getChannelBThreshold()
						.getMode(), data.getChannelBThreshold().getValue());
			}
			// The ReferenceClockSet fields map by position: isReference5MHz goes to the asTrigger
			// argument and isAuxOut to base.
			if (null != data.getReferenceClock()) {
				setReferenceClock(data.getReferenceClock()
						.getReferenceClock(), data.getReferenceClock()
						.isReference5MHz(), data.getReferenceClock().isAuxOut());
			}
			// Channel indices follow the Config naming: 0 is channel A and 1 is channel B.
			// readCurrentConfig uses the same mapping, so a Config read back and loaded again
			// targets the same channels.
			setMeasEnable(0, data.isChannelAMeasEnabled());
			setMeasEnable(1, data.isChannelBMeasEnabled());
			if (null != data.getChannelAMeasInput()) {
				setMeasInput(0, data.getChannelAMeasInput());
			}
			if (null != data.getChannelBMeasInput()) {
				setMeasInput(1, data.getChannelBMeasInput());
			}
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
			setMemoryWrapMode(data.isMemoryWrap());
			// isArm is passed as the fixed argument and isRel as withStart.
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
			LOG.warning("Board with number: " + boardNo + " not initialized!");
			throw new CardNotInitializedException();
		} else {
			// A getter that returns null leaves the matching Config field unset. A later
			// loadConfig with this Config then skips that field rather than passing null on.
			Config result = new Config();

			ArmAuxOut armAuxOut = getArmAuxOut();
			if(null != armAuxOut){
				result.setArmAuxOut(armAuxOut);
			}

			BlockArmSet blockArmSet = getBlockArm();
			if(null != blockArmSet){
				result.setBlockArmOut(blockArmSet);
			}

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

			ThresholdSet channelAThreshold = getInputThreshold(Signal.GT_SIG_A);
			if(null != channelAThreshold){
				result.setChannelAThreshold(channelAThreshold);
			}

			ThresholdSet channelBThreshold = getInputThreshold(Signal.GT_SIG_B);
			if(null != channelBThreshold){
				result.setChannelBThreshold(channelBThreshold);
			}

			ReferenceClockSet referenceClock = getReferenceClock();
			if(null != referenceClock){
				result.setReferenceClock(referenceClock);
			}

			// Boolean and int values have no null case and are copied unconditionally.
			boolean channelAMeasEnabled = getMeasEnable(0);
			result.setChannelAMeasEnabled(channelAMeasEnabled);

			boolean channelBMeasEnabled = getMeasEnable(1);
			result.setChannelBMeasEnabled(channelBMeasEnabled);

			InputSel channelAInputSel = getMeasInput(0);
			if(null != channelAInputSel){
				result.setChannelAMeasInput(channelAInputSel);
			}

			InputSel channelBInputSel = getMeasInput(1);
			if(null != channelBInputSel){
				result.setChannelBMeasInput(channelBInputSel);
			}

			int channelAMeasSkip = getMeasSkip(0);
			result.setChannelAMeasSkip(channelAMeasSkip);

			int channelBMeasSkip = getMeasSkip(1);
			result.setChannelBMeasSkip(channelBMeasSkip);

			MeasTagArmSet channelAMeasTagArmSet = getMeasTagArm(0);
			if(null != channelAMeasTagArmSet){
				result.setChannelAMeasTagArmSet(channelAMeasTagArmSet);
			}

			MeasTagArmSet channelBMeasTagArmSet = getMeasTagArm(1);
			if(null != channelBMeasTagArmSet){
				result.setChannelBMeasTagArmSet(channelBMeasTagArmSet);
			}

			boolean memoryWrap = getMemoryWrapMode();
			result.setMemoryWrap(memoryWrap);

			T0ModeSet t0Mode = getT0Mode();
			if(null != t0Mode){
				result.setT0Mode(t0Mode);
			}
			return result;
		}
	}
	
	public T0ExSet getT0Ex(){
		return getT0ExC();
	}
}
