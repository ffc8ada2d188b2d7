/*
 * Runs one full session on GT668Slr in order: enumerate, initialize board 0, load and read back a
 * configuration, measure, stop, export and close. The configuration read back, not the XML file,
 * decides which channels the loop waits for. That read-back is also saved, so a run records what
 * the board reported holding.
 */
package com.garridex.driver.gt668.example;

import com.garridex.driver.gt668.commons.GT668DataUtils;
import com.garridex.driver.gt668.commons.GT668Utils;
import com.garridex.driver.gt668.core.GT668Slr;
import com.garridex.driver.gt668.data.TimetagsSet;
import com.garridex.driver.gt668.data.utils.Cell;
import com.garridex.driver.gt668.data.utils.Config;
import com.garridex.driver.gt668.data.utils.DataFormatFactory;
import com.garridex.driver.gt668.data.utils.Row;
import com.garridex.driver.gt668.data.utils.Var;

import java.io.File;

/**
 * Loads a configuration onto board 0, measures until each enabled channel has tags and saves
 * them. Arguments: a configuration XML file (as GT668Utils.saveConfigAsXML writes it) and an
 * output folder.
 */
public class GT668Example {

	public static void main(String[] args) throws Exception {
		if (args.length != 2) {
			System.err.println("Usage: GT668Example <configuration XML> <output folder>");
			System.exit(2);
		}
		File out = new File(args[1]);
		// mkdirs also creates missing parent folders. Its result is ignored, so an existing folder
		// causes no problem.
		out.mkdirs();

		GT668Slr gt = new GT668Slr();
		System.out.println("enumerateBoard: " + gt.enumerateBoard(true));
		System.out.println("initialize(0): " + gt.initialize(0));
		System.out.println("serial number: " + gt.getSerialNumber());

		// loadConfig throws CardNotInitializedException if board 0 did not initialize, which stops
		// the run here.
		gt.loadConfig(0, GT668Utils.readConfigFromXml(args[0]));
		Config current = gt.readCurrentConfig(0);
		System.out.println("configuration read back:\n" + current);
		String xml = new File(out, "current-config.xml").getPath();
		GT668Utils.saveConfigAsXML(current, xml);
		System.out.println("configuration saved in " + xml);

		System.out.println("startMeasurements: " + gt.startMeasurements());
		TimetagsSet tags = new TimetagsSet();
		// Reads with arguments 5 and 5 repeat until each enabled channel holds at least one tag. A
		// disabled channel is not waited for, and if neither channel is enabled the loop does not
		// run at all.
		while ((current.isChannelAMeasEnabled() && tags.getChannel0Count() == 0)
				|| (current.isChannelBMeasEnabled() && tags.getChannel1Count() == 0)) {
			tags.addTags(gt.readTimetags(5, 5));
		}
		System.out.println("stopMeasurements: " + gt.stopMeasurements());
		System.out.println(tags);

		// Two tags per file means more tags continue into further numbered files. Each row holds
		// the channel-0 and channel-1 tag after the row index the exporter adds.
		DataFormatFactory dfs = new DataFormatFactory().setHeader("#,channel 0,channel 1").setMaxTagsPerFile(2)
				.setRowDefinition(new Row().addCell(new Cell("", Var.CH_0_TAG)).addCell(new Cell("", Var.CH_1_TAG)));
		GT668DataUtils.saveTagsWithFormatting(dfs, tags, out.getPath() + File.separator);
		// The printed pattern uses the factory's file name and type, followed by * to cover split
		// files such as the one ending in _1.
		System.out.println("tags saved in " + out.getPath() + File.separator + dfs.getFileName() + "*."
				+ dfs.getFileType());

		gt.close();
		System.out.println("closed");
	}

}
