/*
 * Drives an IGT668Slr board to capture a reference tag, derives a small error value from that tag,
 * and turns raw tag sets into absolute-time TimeRefTag lists. The usual order is
 * measureReference1ppsPulse to get the tag, then calculateReferenceError on it, then
 * refTagsToRealTime with that error as the correction. The board handle gt is the only state, is
 * shared by all three methods and can be replaced through the setter. Subclasses supply
 * getEpochTime.
 */
package com.garridex.driver.gt668.core.slr;

import com.garridex.driver.gt668.api.IGT668Slr;
import com.garridex.driver.gt668.commons.GT668TimeUtils;
import com.garridex.driver.gt668.commons.comp.TimeRefTagChannelComparator;
import com.garridex.driver.gt668.commons.comp.TimeRefTagValueComparator;
import com.garridex.driver.gt668.data.T0ExSet;
import com.garridex.driver.gt668.data.TimetagsSet;
import com.garridex.driver.gt668.data.constants.InputSel;
import com.garridex.driver.gt668.data.constants.Sort;
import com.garridex.driver.gt668.data.utils.Channel;
import com.garridex.driver.gt668.data.utils.TimeRefTag;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class AbstractGT668TimeReferencer {

	protected IGT668Slr gt;

	public IGT668Slr getGT668() {
		return gt;
	}

	public void setGT668(IGT668Slr gt) {
		this.gt = gt;
	}

	public AbstractGT668TimeReferencer(IGT668Slr gt) {
		this.gt = gt;
	}

	/**
	 * Sets T0 mode with the given t0 and arms on the chosen channel with the other channel
	 * disabled, then restores the arm input and re-enables the other channel; that channel is left
	 * enabled even if it was disabled before the call.
	 */
	public TimetagsSet measureReference1ppsPulse(int t0, int armChannel) {
		gt.setT0Mode(true, false);
		gt.setRealTime(t0, true);

		// Saved so the arm channel's previous input can be put back after measuring.
		InputSel input = gt.getMeasInput(armChannel);

		gt.setMeasInput(armChannel, InputSel.GT_ARM_POS);
		// An armChannel of 0 gives 1; any other value gives 0.
		int otherChannel = armChannel == 0 ? 1 : 0;
		gt.setMeasEnable(otherChannel, false);
		gt.startMeasurements();

		TimetagsSet refTag = new TimetagsSet();

		// Blocks until the arm channel holds at least one tag, reading one at a time: readTimetags
		// takes the channel-0 count, then the channel-1 count.
		while ((armChannel == 0 ? refTag.getChannel0Count() : refTag.getChannel1Count()) < 1) {
			refTag.addTags(gt.readTimetags(otherChannel, armChannel));
		}

		gt.stopMeasurements();

		gt.setMeasInput(armChannel, input);

		gt.setMeasEnable(otherChannel, true);

		return refTag;
	}

	/**
	 * Uses only the first tag of the channel that holds the reference: channel 0 if it has a tag,
	 * else channel 1.
	 */
	public double calculateReferenceError(TimetagsSet refTag) {
		return getFraction(refTag.getChannel0Count() > 0 ? refTag.getChannel0Tags()[0] : refTag.getChannel1Tags()[0]);
	}

	/**
	 * For each raw tag, the whole seconds get t0sec and baseSeconds added and the fraction gets
	 * t0frac added, with a carry of one second when the fraction reaches 1. For example, a tag of
	 * 2.7 with t0sec 100, t0frac 0.5 and baseSeconds 10 gives 112 and 1.2, which becomes 113 and
	 * about 0.2.
	 */
	public List<TimeRefTag> refTagsToRealTime(TimetagsSet tts, T0ExSet t0set, int baseSeconds, double errorCorrection,
			Sort sort) {
		List<TimeRefTag> refTags = new ArrayList<TimeRefTag>();

		// The longer channel's length, so the loop takes channel 0 then channel 1 at each index
		// until both run out, leaving the list interleaved.
		int index = tts.getChannel0Tags().length > tts.getChannel1Tags().length ? tts.getChannel0Tags().length : tts
				.getChannel1Tags().length;

		for (int i = 0; i < index; i++) {
			if (tts.getChannel0Tags().length > i) {
				double[] refTagSplit = GT668TimeUtils.splitDecimal(tts.getChannel0Tags()[i]);
				double frac = refTagSplit[1] + t0set.getT0frac();
				double seconds = t0set.getT0sec() + refTagSplit[0] + baseSeconds;

				if (frac >= 1.0d) {
					seconds = seconds + 1;
					frac = GT668TimeUtils.splitDecimal(frac)[1];
				}

				TimeRefTag tag = new TimeRefTag(Channel.CHANNEL_0, seconds, frac, baseSeconds);
				GT668TimeUtils.applyErrorCorrection(tag, errorCorrection);
				refTags.add(tag);
			}

			if (tts.getChannel1Tags().length > i) {
				double[] refTagSplit = GT668TimeUtils.splitDecimal(tts.getChannel1Tags()[i]);
				double frac = refTagSplit[1] + t0set.getT0frac();
				double seconds = t0set.getT0sec() + refTagSplit[0] + baseSeconds;

				if (frac >= 1.0d) {
					seconds = seconds + 1;
					frac = GT668TimeUtils.splitDecimal(frac)[1];
				}

				TimeRefTag tag = new TimeRefTag(Channel.CHANNEL_1, seconds, frac, baseSeconds);
				GT668TimeUtils.applyErrorCorrection(tag, errorCorrection);
				refTags.add(tag);
			}
		}

		// A Sort value not named here leaves the list in that interleaved order.
		switch (sort) {
		case CHANNEL_A_FIRST:
			Collections.sort(refTags, new TimeRefTagChannelComparator());
			break;
		case CHANNEL_B_FIRST:
			// Reverses whatever order the channel comparator gives, so the channel grouping comes
			// out the other way round.
			Collections.sort(refTags, Collections.reverseOrder(new TimeRefTagChannelComparator()));
			break;
		case TIME_SORTED:
			Collections.sort(refTags, new TimeRefTagValueComparator());
			break;
		}
		return refTags;
	}

	/**
	 * No method here calls this.
	 */
	public abstract int getEpochTime() throws Exception;

	// Keeps only the decimal digits after the eighth place, as a value below 1e-8
	protected static double getFraction(double value) {
		// For example, 5.123456789012 keeps "9012" and returns 0.000000009012. A tag with eight
		// decimal digits or fewer has nothing past the eighth, so it returns 0.
		String decimals = Double.toString(value).split("\\.")[1];
		if (decimals.length() <= 8) {
			return 0;
		}
		String fracPart = decimals.substring(8);
		String fracDoubleStr = "0.";
		for (int i = 0; i < 8; i++) {
			fracDoubleStr += "0";
		}
		fracDoubleStr += fracPart;
		return Double.parseDouble(fracDoubleStr);
	}

}
