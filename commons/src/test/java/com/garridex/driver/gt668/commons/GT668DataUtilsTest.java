/*
 * Checks each export and import routine of GT668DataUtils by writing tags built in memory into a
 * JUnit temporary folder, then comparing the written text, the names of the files left behind, or
 * a read-back copy with fixed expectations. Three helpers are shared by all tests: tags builds a
 * set whose counts equal the array lengths, read loads one file from the folder, and fileNames
 * lists the folder so that splitting into several files can be checked.
 */
package com.garridex.driver.gt668.commons;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.garridex.driver.gt668.api.exceptions.NoCellsDefinedException;
import com.garridex.driver.gt668.api.exceptions.RowNotDefinedException;
import com.garridex.driver.gt668.data.TimetagsSet;
import com.garridex.driver.gt668.data.utils.Cell;
import com.garridex.driver.gt668.data.utils.DataFormatFactory;
import com.garridex.driver.gt668.data.utils.Row;
import com.garridex.driver.gt668.data.utils.Var;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class GT668DataUtilsTest {

	/**
	 * JUnit creates and injects a new folder for each test method, so the file listing only sees
	 * files written by that test.
	 */
	@TempDir
	Path dir;

	private static TimetagsSet tags(double[] ch0, double[] ch1) {
		return new TimetagsSet(ch0, ch0.length, ch1, ch1.length);
	}

	private String read(String name) throws IOException {
		return Files.readString(dir.resolve(name));
	}

	private String fileNames() throws IOException {
		try (Stream<Path> files = Files.list(dir)) {
			// The names are sorted and joined with single spaces so the listing compares as one
			// string whatever order Files.list returns.
			return files.map(p -> p.getFileName().toString()).sorted().collect(Collectors.joining(" "));
		}
	}

	@Test
	public void timeAlignedCsvSortsBothChannelsByValue() throws IOException {
		String path = dir.resolve("aligned.csv").toString();
		GT668DataUtils.saveTagsToTimeAlignedTwoColumnsCSV(tags(new double[] { 1.0, 3.0 }, new double[] { 2.0, 4.5 }),
				';', "A", "B", path);

		// The first line holds the values of both channels in ascending order. The second line
		// holds the label of the channel each value came from, so 2.0 and 4.5 are marked B.
		assertEquals("1.0;2.0;3.0;4.5\nA;B;A;B", read("aligned.csv"));
	}

	@Test
	public void formattedExportWritesHeaderCellsAndSplitsFiles() throws Exception {
		// The cell order gives the columns: channel-0 tag after "<", channel-1 tag before " s",
		// then fixed text. The expected output also starts each row with an index that no cell
		// defines.
		DataFormatFactory dfs = new DataFormatFactory().setHeader("# tags").setEmptyTagRepresentation("none")
				.setMaxTagsPerFile(2).setRowDefinition(new Row().addCell(new Cell("<", Var.CH_0_TAG))
						.addCell(new Cell(Var.CH_1_TAG, " s")).addCell(new Cell("text")));

		// Three channel-0 tags and one channel-1 tag make three rows. With two rows per file, the
		// third row goes to a second file named with _1 and keeps its index 2. The header appears
		// only in the first file, and missing channel-1 tags print as "none".
		GT668DataUtils.saveTagsWithFormatting(dfs, tags(new double[] { 1.0, 2.0, 3.0 }, new double[] { 4.0 }),
				dir.toString() + "/");

		assertEquals("GT668_tags.CSV GT668_tags_1.CSV", fileNames());
		assertEquals("# tags\n0,<1.0,4.0 s,text\n1,<2.0,none s,text\n", read("GT668_tags.CSV"));
		assertEquals("2,<3.0,none s,text\n", read("GT668_tags_1.CSV"));
	}

	@Test
	public void formattedExportWritesNoEmptyFileWhenTheTagsFillTheLast() throws Exception {
		DataFormatFactory dfs = new DataFormatFactory().setMaxTagsPerFile(2)
				.setRowDefinition(new Row().addCell(new Cell("", Var.CH_0_TAG)));

		// Four tags at two per file fill exactly two files, and the listing proves no third, empty
		// file is created. With no header set, the second file holds rows only.
		GT668DataUtils.saveTagsWithFormatting(dfs, tags(new double[] { 1.0, 2.0, 3.0, 4.0 }, new double[0]),
				dir.toString() + "/");

		assertEquals("GT668_tags.CSV GT668_tags_1.CSV", fileNames());
		assertEquals("2,3.0\n3,4.0\n", read("GT668_tags_1.CSV"));
	}

	@Test
	public void formattedExportNeedsARowWithCells() {
		TimetagsSet tts = tags(new double[] { 1.0 }, new double[0]);
		String path = dir.toString() + "/";

		// A factory with no row definition is refused with RowNotDefinedException, and a row with
		// no cells is refused with NoCellsDefinedException.
		assertThrows(RowNotDefinedException.class,
				() -> GT668DataUtils.saveTagsWithFormatting(new DataFormatFactory(), tts, path));
		assertThrows(NoCellsDefinedException.class, () -> GT668DataUtils.saveTagsWithFormatting(
				new DataFormatFactory().setRowDefinition(new Row()), tts, path));
	}

	@Test
	public void simpleExportsMarkMissingTags() throws IOException {
		TimetagsSet tts = tags(new double[] { 1.0, 3.0 }, new double[] { 2.0 });

		// The CSV call with true produces a header line of column names, and the text call with
		// false has none. Channel 1 has one tag fewer, so its second row shows --- in both files.
		GT668DataUtils.saveTagsAsSimpleCSV(tts, true, dir.resolve("simple.csv").toString(), ";");
		GT668DataUtils.saveTagsAsSimpleText(tts, false, dir.resolve("simple.txt").toString());

		assertEquals("#;ch_0_tag;ch_1_tag\n0;1.0;2.0\n1;3.0;---\n", read("simple.csv"));
		assertEquals("0\t1.0\t2.0\n1\t3.0\t---\n", read("simple.txt"));
	}

	@Test
	public void tagsComeBackFromBytes() throws Exception {
		TimetagsSet tts = tags(new double[] { 0.5, 1.25 }, new double[] { 0.75 });
		String path = dir.resolve("tags.bin").toString();

		GT668DataUtils.saveTagsAsBytes(tts, path);

		// Comparing printed forms checks that both channels and their counts survive the byte
		// round trip.
		assertEquals(tts.toString(), GT668DataUtils.readTagsFromBytes(path).toString());
	}

}
