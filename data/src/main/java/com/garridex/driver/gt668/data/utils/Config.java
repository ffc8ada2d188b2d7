/*
 * Carries one full set of GT668 board settings as a plain Serializable bean: arm aux output, block
 * arm, coupling, impedance and prescale for four inputs (channels A and B, CLK, ARM), thresholds
 * for channels A and B, reference clock, per-channel measurement enable, input, skip and tag arm,
 * memory wrap and T0 mode. Setters store values as given with no checks, so a caller can fill it
 * field by field in any order. Object fields stay null until set, booleans false and skip counts
 * 0.
 */
package com.garridex.driver.gt668.data.utils;

import com.garridex.driver.gt668.data.BlockArmSet;
import com.garridex.driver.gt668.data.MeasTagArmSet;
import com.garridex.driver.gt668.data.ReferenceClockSet;
import com.garridex.driver.gt668.data.T0ModeSet;
import com.garridex.driver.gt668.data.ThresholdSet;
import com.garridex.driver.gt668.data.constants.ArmAuxOut;
import com.garridex.driver.gt668.data.constants.Coupling;
import com.garridex.driver.gt668.data.constants.Impedance;
import com.garridex.driver.gt668.data.constants.InputSel;
import com.garridex.driver.gt668.data.constants.Prescale;

import java.io.Serializable;

/**
 * <strong>Config</strong> is data structure for
 * GT668 configuration management.
 * */
public class Config implements Serializable{

	/**
	 * Fixed version id: keep it unchanged while the serialized form stays compatible, since a
	 * different value makes earlier streams fail to read with InvalidClassException.
	 */
	private static final long serialVersionUID = 3761583751271266520L;
	
	/**
	 * Serialization writes every non-transient field, so each non-null value held here must itself
	 * be Serializable or writeObject throws NotSerializableException.
	 */
	private ArmAuxOut armAuxOut;
	/**
	 * Held as a BlockArmSet object; its accessors are named BlockArmOut, not BlockArm.
	 */
	private BlockArmSet blockArmOut;
	/**
	 * Coupling, impedance and prescale each come as four fields, one per input: channel A, channel
	 * B, CLK and ARM.
	 */
	private Coupling channelACoupling;
	private Coupling channelBCoupling;
	private Coupling CLKCoupling;
	private Coupling ARMCoupling;
	private Impedance channelAImpedance;
	private Impedance channelBImpedance;
	private Impedance CLKImpedance;
	private Impedance ARMImpedance;
	private Prescale channelAInputPrescale;
	private Prescale channelBInputPrescale;
	private Prescale CLKInputPrescale;
	private Prescale ARMInputPrescale;
	/**
	 * Thresholds exist only for channels A and B; the CLK and ARM inputs have no threshold here.
	 */
	private ThresholdSet channelAThreshold;
	private ThresholdSet channelBThreshold;
	
	/**
	 * One reference clock setting shared by all inputs, not split per channel.
	 */
	private ReferenceClockSet referenceClock;
	
	/**
	 * Primitive flags default to false, so a new Config reports measurement disabled on both
	 * channels until set.
	 */
	private boolean channelAMeasEnabled;
	private boolean channelBMeasEnabled;
	
	/**
	 * Measurement input choice per channel, stored as InputSel values and null until set.
	 */
	private InputSel channelAMeasInput;
	private InputSel channelBMeasInput;
	
	/**
	 * Skip counts start at 0 and accept any int, negative included; nothing here limits the range.
	 */
	private int channelAMeasSkip;
	private int channelBMeasSkip;
	
	/**
	 * Tag arm settings per channel, each a MeasTagArmSet object, null until set.
	 */
	private MeasTagArmSet channelAMeasTagArmSet;
	private MeasTagArmSet channelBMeasTagArmSet;
	
	/**
	 * Primitive, so memory wrap reads false on a fresh Config rather than null.
	 */
	private boolean memoryWrap;
	
	/**
	 * Null until setT0Mode is called; the getter does not replace null with a default.
	 */
	private T0ModeSet t0Mode;
	
	
	
	public ArmAuxOut getArmAuxOut() {
		return armAuxOut;
	}
	public void setArmAuxOut(ArmAuxOut armAuxOut) {
		this.armAuxOut = armAuxOut;
	}
	public BlockArmSet getBlockArmOut() {
		return blockArmOut;
	}
	public void setBlockArmOut(BlockArmSet blockArmOut) {
		this.blockArmOut = blockArmOut;
	}
	public Coupling getChannelACoupling() {
		return channelACoupling;
	}
	public void setChannelACoupling(Coupling channelACoupling) {
		this.channelACoupling = channelACoupling;
	}
	public Coupling getChannelBCoupling() {
		return channelBCoupling;
	}
	public void setChannelBCoupling(Coupling channelBCoupling) {
		this.channelBCoupling = channelBCoupling;
	}
	public Coupling getCLKCoupling() {
		return CLKCoupling;
	}
	/**
	 * Fields with capitalised names are assigned without this, since the parameter name differs
	 * from the field only in case.
	 */
	public void setCLKCoupling(Coupling cLKCoupling) {
		CLKCoupling = cLKCoupling;
	}
	public Coupling getARMCoupling() {
		return ARMCoupling;
	}
	public void setARMCoupling(Coupling aRMCoupling) {
		ARMCoupling = aRMCoupling;
	}
	public Impedance getChannelAImpedance() {
		return channelAImpedance;
	}
	public void setChannelAImpedance(Impedance channelAImpedance) {
		this.channelAImpedance = channelAImpedance;
	}
	public Impedance getChannelBImpedance() {
		return channelBImpedance;
	}
	public void setChannelBImpedance(Impedance channelBImpedance) {
		this.channelBImpedance = channelBImpedance;
	}
	public Impedance getCLKImpedance() {
		return CLKImpedance;
	}
	public void setCLKImpedance(Impedance cLKImpedance) {
		CLKImpedance = cLKImpedance;
	}
	public Impedance getARMImpedance() {
		return ARMImpedance;
	}
	public void setARMImpedance(Impedance aRMImpedance) {
		ARMImpedance = aRMImpedance;
	}
	public Prescale getChannelAInputPrescale() {
		return channelAInputPrescale;
	}
	public void setChannelAInputPrescale(Prescale channelAInputPrescale) {
		this.channelAInputPrescale = channelAInputPrescale;
	}
	public Prescale getChannelBInputPrescale() {
		return channelBInputPrescale;
	}
	public void setChannelBInputPrescale(Prescale channelBInputPrescale) {
		this.channelBInputPrescale = channelBInputPrescale;
	}
	public Prescale getCLKInputPrescale() {
		return CLKInputPrescale;
	}
	public void setCLKInputPrescale(Prescale cLKInputPrescale) {
		CLKInputPrescale = cLKInputPrescale;
	}
	public Prescale getARMInputPrescale() {
		return ARMInputPrescale;
	}
	public void setARMInputPrescale(Prescale aRMInputPrescale) {
		ARMInputPrescale = aRMInputPrescale;
	}
	public ThresholdSet getChannelAThreshold() {
		return channelAThreshold;
	}
	public void setChannelAThreshold(ThresholdSet channelAThreshold) {
		this.channelAThreshold = channelAThreshold;
	}
	public ThresholdSet getChannelBThreshold() {
		return channelBThreshold;
	}
	public void setChannelBThreshold(ThresholdSet channelBThreshold) {
		this.channelBThreshold = channelBThreshold;
	}
	public ReferenceClockSet getReferenceClock() {
		return referenceClock;
	}
	public void setReferenceClock(ReferenceClockSet referenceClock) {
		this.referenceClock = referenceClock;
	}
	/**
	 * Boolean accessors use the is prefix, as bean tools expect for primitive boolean properties.
	 */
	public boolean isChannelAMeasEnabled() {
		return channelAMeasEnabled;
	}
	public void setChannelAMeasEnabled(boolean channelAMeasEnabled) {
		this.channelAMeasEnabled = channelAMeasEnabled;
	}
	public boolean isChannelBMeasEnabled() {
		return channelBMeasEnabled;
	}
	public void setChannelBMeasEnabled(boolean channelBMeasEnabled) {
		this.channelBMeasEnabled = channelBMeasEnabled;
	}
	public InputSel getChannelAMeasInput() {
		return channelAMeasInput;
	}
	public void setChannelAMeasInput(InputSel channelAMeasInput) {
		this.channelAMeasInput = channelAMeasInput;
	}
	public InputSel getChannelBMeasInput() {
		return channelBMeasInput;
	}
	public void setChannelBMeasInput(InputSel channelBMeasInput) {
		this.channelBMeasInput = channelBMeasInput;
	}
	public int getChannelAMeasSkip() {
		return channelAMeasSkip;
	}
	/**
	 * Stored as given; a caller that needs a valid hardware range must check it before calling.
	 */
	public void setChannelAMeasSkip(int channelAMeasSkip) {
		this.channelAMeasSkip = channelAMeasSkip;
	}
	public int getChannelBMeasSkip() {
		return channelBMeasSkip;
	}
	public void setChannelBMeasSkip(int channelBMeasSkip) {
		this.channelBMeasSkip = channelBMeasSkip;
	}
	public MeasTagArmSet getChannelAMeasTagArmSet() {
		return channelAMeasTagArmSet;
	}
	public void setChannelAMeasTagArmSet(MeasTagArmSet channelAMeasTagArmSet) {
		this.channelAMeasTagArmSet = channelAMeasTagArmSet;
	}
	public MeasTagArmSet getChannelBMeasTagArmSet() {
		return channelBMeasTagArmSet;
	}
	public void setChannelBMeasTagArmSet(MeasTagArmSet channelBMeasTagArmSet) {
		this.channelBMeasTagArmSet = channelBMeasTagArmSet;
	}
	public boolean isMemoryWrap() {
		return memoryWrap;
	}
	public void setMemoryWrap(boolean memoryWrap) {
		this.memoryWrap = memoryWrap;
	}
	public T0ModeSet getT0Mode() {
		return t0Mode;
	}
	public void setT0Mode(T0ModeSet t0Mode) {
		this.t0Mode = t0Mode;
	}
	/**
	 * Builds a readable dump with a line break before each field except ARMCoupling, which stays
	 * on CLKCoupling's line; null fields print as the text null through string concatenation.
	 */
	@Override
	public String toString() {
		return "Config [armAuxOut=" + armAuxOut + ", \nblockArmOut=" + blockArmOut + ", \nchannelACoupling="
				+ channelACoupling + ", \nchannelBCoupling=" + channelBCoupling + ", \nCLKCoupling=" + CLKCoupling
				+ ", ARMCoupling=" + ARMCoupling + ", \nchannelAImpedance=" + channelAImpedance
				+ ", \nchannelBImpedance=" + channelBImpedance + ", \nCLKImpedance=" + CLKImpedance
				+ ", \nARMImpedance=" + ARMImpedance + ", \nchannelAInputPrescale=" + channelAInputPrescale
				+ ", \nchannelBInputPrescale=" + channelBInputPrescale + ", \nCLKInputPrescale=" + CLKInputPrescale
				+ ", \nARMInputPrescale=" + ARMInputPrescale + ", \nchannelAThreshold=" + channelAThreshold
				+ ", \nchannelBThreshold=" + channelBThreshold + ", \nreferenceClock=" + referenceClock
				+ ", \nchannelAMeasEnabled=" + channelAMeasEnabled + ", \nchannelBMeasEnabled=" + channelBMeasEnabled
				+ ", \nchannelAMeasInput=" + channelAMeasInput + ", \nchannelBMeasInput=" + channelBMeasInput
				+ ", \nchannelAMeasSkip=" + channelAMeasSkip + ", \nchannelBMeasSkip=" + channelBMeasSkip
				+ ", \nchannelAMeasTagArmSet=" + channelAMeasTagArmSet + ", \nchannelBMeasTagArmSet="
				+ channelBMeasTagArmSet + ", \nmemoryWrap=" + memoryWrap + ", \nt0Mode=" + t0Mode + "]";
	}

}
