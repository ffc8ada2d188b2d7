/*
 * Stands in for a device driver so callers can run with no device access: queries return fixed
 * values, configuration setters do nothing and return false, and lifecycle calls print a line to
 * standard output. The only state kept is the enumeration cursor over a short fixed board list.
 * Two read paths produce synthetic data: readTimetags returns the same fixed arrays on every call,
 * while readRealTimetags extends a caller-owned RealTimetagsSet by one tag per call, paced by a
 * short sleep. Several reads return null, so callers must handle that.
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
import com.garridex.driver.gt668.data.RealTimetag;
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

/**
 * Hardware-free driver: each method returns a fixed value, only logs, or does both, and reads
 * none of the arguments it is given but enumerateBoard's reset flag. Setters report false, while
 * initialize, isInitialized, startMeasurements and stopMeasurements report true.
 */
public class GT668Dummy extends AbstractDriver implements IGT668Slr
{
    /**
     * minTime is ignored, and divide-by-one is chosen, the same prescale that getInputPrescale
     * reports.
     */
    public Prescale autoPrescale(int minTime)
    {
        return Prescale.GT_DIV_1;
    }

    public boolean blockArmCommand(boolean enable)
    {
        return false;
    }

    public boolean boardNumber(int deviceNumber, int boardNumber)
    {
        return false;
    }

    public void close()
    {
        // Only prints; the enumeration cursor is left as it is, so a later enumerateBoard without
        // reset continues where it stopped.
        System.out.println("Close() invoked.");
    }

    /**
     * The -1 entry is the sentinel that ends enumeration, so exactly four boards, numbered 0 to 3,
     * are reported before it.
     */
    private int boards[] = new int[] {0, 1, 2, 3, -1};

    /**
     * Index into boards of the entry the next enumerateBoard call returns; it stops at 4, the
     * sentinel's index.
     */
    private int boardCount = 0;

    /**
     * Each call returns the next entry in boards, giving 0, 1, 2, 3 and then -1, which later calls
     * repeat. The reset flag starts the enumeration again from the first board.
     */
    public int enumerateBoard(boolean reset)
    {
        if (reset)
        {
            boardCount = 0;
        }
        int b = boards[boardCount];
        // The cursor advances only past real boards, so it parks on the sentinel and never indexes
        // beyond the array: the fifth call reads boards[4], gets -1 and leaves boardCount at 4.
        if (b >= 0)
        {
            boardCount++;
        }
        return b;
    }

    public int getBaseSeconds()
    {
        return 1;
    }

    public ArmAuxOut getArmAuxOut()
    {
        return ArmAuxOut.GT_AUX_OUT_BA;
    }

    public BlockArmSet getBlockArm()
    {
        return new BlockArmSet(BlkArmSrc.GT_BA_AUX, Polarity.GT_POL_NEG, true);
    }

    public int getError()
    {
        // Fixed at 1 whatever was called before, and getErrorMessage gives the same text for any
        // code.
        return 1;
    }

    public Coupling getInputCoupling(Signal signal)
    {
        return Coupling.GT_CPL_AC;
    }

    public Impedance getInputImpedance(Signal signal)
    {
        return Impedance.GT_IMP_HI;
    }

    public Prescale getInputPrescale(Signal signal)
    {
        return Prescale.GT_DIV_1;
    }

    public ThresholdSet getInputThreshold(Signal signal)
    {
        return new ThresholdSet(ThresholdMode.GT_THR_PERCENTS, 1.0);
    }

    public ReferenceClockSet getReferenceClock()
    {
        return new ReferenceClockSet(RefClkSrc.GT_REF_AUX, true, false);
    }

    public boolean getMeasEnable(int channel)
    {
        return false;
    }

    @Override
    public InputSel getMeasInput(int channel)
    {
        return InputSel.GT_ARM_NEG;
    }

    public int getMeasSkip(int channel)
    {
        return 1;
    }

    public MeasTagArmSet getMeasTagArm(int channel)
    {
        return new MeasTagArmSet(TagArmSrc.GT_TA_OTHER, Polarity.GT_POL_NEG, 0);
    }

    public boolean getMemoryWrapMode()
    {
        return false;
    }

    public int getSerialNumber()
    {
        return 123;
    }

    public double getT0()
    {
        // Fixed T0 of 1.5, independent of the mode getT0Mode reports.
        return 1.5;
    }

    public T0ModeSet getT0Mode()
    {
        return new T0ModeSet(true, false);
    }

    public int getTotalPrescale(int source)
    {
        // A total of 1 agrees with the divide-by-one prescale reported for every input.
        return 1;
    }

    public void initDefault(boolean reference)
    {
        System.out.println("initDefault(" + reference + ") invoked");
    }

    public boolean initialize(int deviceNumber)
    {
        System.out.println("initialize(" + deviceNumber + ") invoked");
        return true;
    }

    public boolean isInitialized(int deviceNumber)
    {
        System.out.println("isInitialized(" + deviceNumber + ") invoked");
        return true;
    }

    public boolean select(int deviceNumber)
    {
        System.out.println("select(" + deviceNumber + ") invoked");
        // Unlike initialize and isInitialized, select reports false, so callers that check its
        // result take their failure path.
        return false;
    }

    public boolean selfCal()
    {
        System.out.println("selfCal() invoked");
        return false;
    }

    public boolean setArmAuxOut(ArmAuxOut armAuxOut)
    {
        return false;
    }

    public boolean setBlockArm(BlkArmSrc blkArmSrc, Polarity polarity, boolean level)
    {
        return false;
    }

    public boolean setBaseSeconds(int baseSeconds)
    {
        return false;
    }

    public boolean setInputCoupling(Signal signal, Coupling coupling)
    {
        return false;
    }

    public boolean setInputImpedance(Signal signal, Impedance impedance)
    {
        return false;
    }

    public boolean setInputPrescale(Signal signal, Prescale prescale)
    {
        return false;
    }

    public boolean setInputThreshold(Signal signal, ThresholdMode thresholdMode, double threshold)
    {
        return false;
    }

    @Override
    public boolean setMeasEnable(int channel, boolean enable)
    {
        return false;
    }

    @Override
    public boolean setMeasInput(int channel, InputSel inputSelector)
    {
        return false;
    }

    public boolean setMeasSkip(int channel, int count)
    {
        return false;
    }

    public boolean setMeasTagArm(int channel, TagArmSrc armSource, Polarity armPolarity)
    {
        return false;
    }

    public boolean setMemoryWrapMode(boolean enable)
    {
        return false;
    }

    public boolean setReferenceClock(RefClkSrc source, boolean reference5MHz, boolean auxOut)
    {
        return false;
    }

    @Override
    public boolean setT0Mode(boolean arm, boolean rel)
    {
        return false;
    }

    @Override
    public boolean startMeasurements()
    {
        // Reports success without changing any state; readRealTimetags produces tags whether or
        // not this was called.
        return true;
    }

    @Override
    public boolean stopMeasurements()
    {
        return true;
    }

    public boolean tagArmCommand(boolean triggerOnly, boolean enableArm)
    {
        return false;
    }

    public AmplitudeSet measureAmplitude(Signal signal, double voltLevel)
    {
        // Returns null, so callers must check before reading an amplitude.
        return null;
    }

    public String getErrorMessage(int code)
    {
        return "Sample error message";
    }

    @Override
    public TimetagsSet readTimetags(int channel0Count, int channel1Count)
    {
        // Both arguments are ignored. Channel A gets ten tags 0.5 s apart, from 1.0 to
        // 5.5, and channel B gets ten tags 1.0 s apart, from 1.0 to 10. Each count matches its
        // array length.
        return new TimetagsSet(new double[] {1.0, 1.5, 2.0, 2.5, 3.0, 3.5, 4.0, 4.5, 5.0, 5.5}, 10L,
                new double[] {1.0, 2.0, 3.0, 4.0, 5.0, 6.0, 7.0, 8.0, 9.0, 10}, 10L);
    }

    public static void main(String[] args)
    {
    }

    /**
     * Returns null for any channel and size; callers must check before use.
     */
    public RawTimetagsSet readRaw(int channel, int size)
    {
        return null;
    }

    /**
     * The raw tags are not converted; the result is null.
     */
    public ConvertedTimetagsSet convertRawToTimetags(int[] rawTags, int size, int baseSeconds, int resolution)
    {
        return null;
    }

    public double readSysTime()
    {
        return 0;
    }

    /**
     * Does nothing and never throws the declared exception.
     */
    public void loadConfig(int deviceNumber, Config config) throws CardNotInitializedException
    {
    }

    /**
     * Returns null rather than a Config, so callers must check before reading it.
     */
    public Config readCurrentConfig(int deviceNumber) throws CardNotInitializedException
    {
        return null;
    }

    public T0ExSet getT0Ex()
    {
        return null;
    }

    public boolean realTimeOutput(int currentSecond, int nextSecond, double currentWhole)
    {
        return false;
    }

    public boolean isRealTimeSet()
    {
        return false;
    }

    @Override
    public boolean setRealTime(int seconds, boolean enable)
    {
        return false;
    }

    public int getRealTime()
    {
        return 0;
    }

    public boolean setOutput(int output, GtiOutSrc source, Polarity polarity, double startTime, double period)
    {
        return false;
    }

    /**
     * Appends simulated tags on channel A, spaced by the period of a fixed test frequency.
     */
    public boolean readRealTimetags(RealTimetagsSet gt668TagsData)
    {
        // Ch0-Tag Fre in Hz
        double chAfreq = 100.0;
        // Tag spacing is one period of chAfreq. At 100 Hz that is 0.01 s.
        double periodA = 1.0 / chAfreq;

        // Used both as the loop span and as the increment of the read count, so the tags written
        // and the count recorded stay equal.
        int tagsPerCall = 1;

        // The bound is re-read on every pass, but the count only changes after the loop, so the
        // loop runs tagsPerCall times starting at the current count. The channel A array must have
        // room for that index, or an ArrayIndexOutOfBoundsException is thrown.
        for (int i = gt668TagsData.tagsReadOnChannelA(); i < gt668TagsData.tagsReadOnChannelA() + tagsPerCall; i++)
        {
            // Using i + 1 puts the first tag one period after zero: i = 0 gives 0.01 s and i = 149
            // gives 1.5 s.
            double dataA = (i + 1) * periodA;
            // The cast truncates, and since the time is positive this is the whole-second part:
            // 1.5 gives 1.
            int dataA_sec = (int) dataA;
            // The remainder is the fraction of a second: 1.5 gives 0.5 here, and 0.01 gives 0 and
            // 0.01.
            double dataA_frac = dataA - dataA_sec;

            // Each tag is stored as whole seconds plus fraction, the two parts split above.
            gt668TagsData.getChAtags()[i] = new RealTimetag(dataA_sec, dataA_frac);
        }
        // Advancing the count after writing makes the next call continue at the following index,
        // so repeated calls build a rising sequence 0.01, 0.02, 0.03 and so on.
        gt668TagsData.INC_TAGS_READ_ON_A(tagsPerCall);
        try
        {
            // Ten milliseconds equals one period at 100 Hz, so tags arrive at roughly their
            // simulated rate; the delay is fixed and does not follow a change to chAfreq.
            Thread.sleep(10);
        }
        catch (InterruptedException e)
        {
            // After an interruption the method still returns true, and keeps the interrupt status
            // for the caller to see.
            e.printStackTrace();
            Thread.currentThread().interrupt();
        }
        return true;
    }
}
