package com.garridex.driver.gt668.commons;

import com.garridex.driver.gt668.api.exceptions.NoCellsDefinedException;
import com.garridex.driver.gt668.api.exceptions.RowNotDefinedException;
import com.garridex.driver.gt668.commons.comp.TagComparator;
import com.garridex.driver.gt668.data.TimetagsSet;
import com.garridex.driver.gt668.data.utils.Cell;
import com.garridex.driver.gt668.data.utils.Channel;
import com.garridex.driver.gt668.data.utils.DataFormatFactory;
import com.garridex.driver.gt668.data.utils.Tag;
import com.garridex.driver.gt668.data.utils.Var;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Contains tools to transform and save RAW data from GT668 device. Contains
 * methods to format data for different output formats.
 */
public class GT668DataUtils {

	/**
	 * Save RAW data from uploading into two column CSV file. Column delimiter
	 * can be defined. Tags are recorded in time-sequence, so two columns are
	 * not aligned with same tag in same row, but tags are sorted in order of
	 * their acquire time.
	 * 
	 * @param tts
	 *            - the GT668 Timetags set o tags uploaded from device.
	 * @param delimiter
	 *            - delimiter for separation of columns in CSV.
	 * @param ch0representation
	 *            - String representation of CH0 in output.
	 * @param ch1representation
	 *            - String representation of CH1 in output.
	 * @param path
	 *            - path of file where set will be saved.
	 * @throws IOException
	 *             - if stream cannot be written.
	 */
	public static void saveTagsToTimeAlignedTwoColumnsCSV(TimetagsSet tts, char delimiter,
			String ch0representation, String ch1representation, String path) throws IOException {
		int index = (tts.getChannel0Tags().length > tts.getChannel1Tags().length ? tts
				.getChannel0Tags().length : tts.getChannel1Tags().length);

		List<Tag> tags = new ArrayList<Tag>();
		for (int i = 0; i < index; i++) {
			if (tts.getChannel0Tags().length > i)
				tags.add(new Tag(Channel.CHANNEL_0, tts.getChannel0Tags()[i]));
			if (tts.getChannel1Tags().length > i)
				tags.add(new Tag(Channel.CHANNEL_1, tts.getChannel1Tags()[i]));
		}
		Collections.sort(tags, new TagComparator());
		FileWriter writer = new FileWriter(path);
		try {
			StringBuilder tagLine = new StringBuilder();
			StringBuilder channelLine = new StringBuilder();
			channelLine.append("\n");

			for (int i = 0; i < tags.size(); i++) {
				tagLine.append(tags.get(i).getTagValue());
				channelLine.append(tags.get(i).getChannel().equals(Channel.CHANNEL_0) ? ch0representation
						: ch1representation);
				if (i < tags.size() - 1) {
					tagLine.append(delimiter);
					channelLine.append(delimiter);
				}
			}

			String content = tagLine.toString() + channelLine.toString();

			writer.append(content);
			writer.flush();
		} finally {
			writer.close();
		}
	}

	/**
	 * Saves tags to file with specified formatting factory. This factory is
	 * used to format output of tags to desired state.
	 * 
	 * @param dfs
	 *            - {@link DataFormatFactory} factory for formatting output.
	 * @param tts
	 *            - {@link TimetagsSet} set of tags to write to the file.
	 * @param path
	 *            - file path for target file on disk.
	 * @param writeIndex
	 *            - starting index for writing tags (needed for splitted files).
	 * @param iteration
	 *            - iteration of splitted files.
	 * @throws RowNotDefinedException
	 * @throws IOException
	 * @throws NoCellsDefinedException
	 */
	private static void saveTagsWithFormatting(DataFormatFactory dfs, TimetagsSet tts, String path,
			int writeIndex, int iteration) throws RowNotDefinedException, IOException,
			NoCellsDefinedException {
		if (dfs.getRow() == null)
			throw new RowNotDefinedException();

		if (dfs.getRow().getCellCount() <= 0)
			throw new NoCellsDefinedException();

		String filePath = "";
		if (iteration > 0)
			filePath = path + dfs.getFileName() + "_" + iteration + "." + dfs.getFileType().toString();
		else
			filePath = path + dfs.getFileName() + "." + dfs.getFileType().toString();

		FileWriter writer = new FileWriter(filePath);
		try {
			int maxTags = (tts.getChannel0Tags().length > tts.getChannel1Tags().length ? tts
					.getChannel0Tags().length : tts.getChannel1Tags().length);
			int index = maxTags;

			if (index + writeIndex > maxTags)
				index = maxTags;
			else
				index = index + writeIndex;

			if (dfs.getHeader() != null && (dfs.isStoreHeaderInEachFile() || iteration == 0))
				writer.append(dfs.getHeader() + "\n");

			List<Cell> cells = dfs.getRow().getCells();

			StringBuilder content = new StringBuilder();

			int tagsSaved = 0;

			int restartedLineNumbering = 0;
			for (int i = writeIndex; i < index; i++) {
				if (dfs.isIncludeRowNumbering()) {
					if (dfs.isRestartNumberingInNewFile()) {
						content.append(restartedLineNumbering);
					} else {
						content.append(i);
					}
					content.append(dfs.getDelimiter());
					restartedLineNumbering++;
				}
				for (int j = 0; j < cells.size(); j++) {
					content.append(cells.get(j).getPrefix());

					if (cells.get(j).getVar() == Var.CH_0_TAG) {
						if (tts.getChannel0Tags().length > i)
							content.append(tts.getChannel0Tags()[i]);
						else
							content.append(dfs.getEmptyTagRepresentation());
					} else if (cells.get(j).getVar() == Var.CH_1_TAG) {
						if (tts.getChannel1Tags().length > i)
							content.append(tts.getChannel1Tags()[i]);
						else
							content.append(dfs.getEmptyTagRepresentation());
					}
					content.append(cells.get(j).getSufix());

					if (j < cells.size() - 1)
						content.append(dfs.getDelimiter());
				}
				content.append("\n");
				tagsSaved = tagsSaved + 1;
				if (tagsSaved == dfs.getMaxTagsPerFile())
					break;
			}

			writer.append(content.toString());
			writer.flush();
		} finally {
			writer.close();
		}
	}

	/**
	 * Saves tags to file with specified formatting factory. This factory is
	 * used to format output of tags to desired state.
	 * This is only a wrapper for
	 * {@link #saveTagsWithFormatting(DataFormatFactory, TimetagsSet, String, int, int)},
	 * splitting the output into several files when the maximum tags per file is exceeded.
	 * 
	 * @param dfs
	 *            - {@link DataFormatFactory} factory for formatting output.
	 * @param tts
	 *            - {@link TimetagsSet} set of tags to write to the file.
	 * @param path
	 *            - file path for target file on disk.
	 * @throws RowNotDefinedException
	 * @throws IOException
	 * @throws NoCellsDefinedException
	 */
	public static void saveTagsWithFormatting(DataFormatFactory dfs, TimetagsSet tts, String path)
			throws RowNotDefinedException, IOException, NoCellsDefinedException {
		int index = (tts.getChannel0Tags().length > tts.getChannel1Tags().length ? tts
				.getChannel0Tags().length : tts.getChannel1Tags().length);

		if (dfs.getMaxTagsPerFile() < index && dfs.getMaxTagsPerFile() != -1) {
			int numOfFile = (index + dfs.getMaxTagsPerFile() - 1) / dfs.getMaxTagsPerFile();
			for (int i = 0; i < numOfFile; i++) {
				saveTagsWithFormatting(dfs, tts, path, i * dfs.getMaxTagsPerFile(), i);
			}
		} else {
			saveTagsWithFormatting(dfs, tts, path, 0, 0);
		}

	}

	/**
	 * Save tags to simple CSV file (without number formatting and some
	 * decoration).
	 * 
	 * @param tts
	 *            - {@link TimetagsSet} set of tags to write to the file.
	 * @param includeHeader
	 *            - True to include header line, False to exclude header line.
	 * @param path
	 *            - file path for target file on disk.
	 * @param delimiter
	 *            - value delimiter in CSV file.
	 * @throws IOException
	 *             - if file cannot be written.
	 */
	public static void saveTagsAsSimpleCSV(TimetagsSet tts, boolean includeHeader, String path,
			String delimiter) throws IOException {
		FileWriter writer = new FileWriter(path);
		try {
			if (includeHeader) {
				writer.append("#");
				writer.append(delimiter);
				writer.append("ch_0_tag");
				writer.append(delimiter);
				writer.append("ch_1_tag");
				writer.append('\n');
			}

			int index = (tts.getChannel0Tags().length > tts.getChannel1Tags().length ? tts
					.getChannel0Tags().length : tts.getChannel1Tags().length);

			for (int i = 0; i < index; i++) {
				writer.append(Integer.toString(i));
				writer.append(delimiter);

				if (tts.getChannel0Tags().length > i)
					writer.append(Double.toString(tts.getChannel0Tags()[i]));
				else
					writer.append("---");

				writer.append(delimiter);

				if (tts.getChannel1Tags().length > i)
					writer.append(Double.toString(tts.getChannel1Tags()[i]));
				else
					writer.append("---");

				writer.append("\n");
			}

			writer.flush();
		} finally {
			writer.close();
		}
	}

	/**
	 * Save tags to simple text CSV-like file, with TAB delimited columns
	 * (without number formatting and some decoration).
	 * 
	 * @param tts
	 *            - {@link TimetagsSet} set of tags to write to the file.
	 * @param includeHeader
	 *            - True to include header line, False to exclude header line.
	 * @param path
	 *            - file path for target file on disk.
	 * @throws IOException
	 *             - if file cannot be written.
	 */
	public static void saveTagsAsSimpleText(TimetagsSet tts, boolean includeHeader, String path)
			throws IOException {
		FileWriter writer = new FileWriter(path);
		try {
			if (includeHeader) {
				writer.append("#");
				writer.append("\t");
				writer.append("ch_0_tag");
				writer.append("\t");
				writer.append("ch_1_tag");
				writer.append('\n');
			}

			int index = (tts.getChannel0Tags().length > tts.getChannel1Tags().length ? tts
					.getChannel0Tags().length : tts.getChannel1Tags().length);

			for (int i = 0; i < index; i++) {
				writer.append(Integer.toString(i));
				writer.append("\t");

				if (tts.getChannel0Tags().length > i)
					writer.append(Double.toString(tts.getChannel0Tags()[i]));
				else
					writer.append("---");

				writer.append("\t");

				if (tts.getChannel1Tags().length > i)
					writer.append(Double.toString(tts.getChannel1Tags()[i]));
				else
					writer.append("---");

				writer.append("\n");
			}

			writer.flush();
		} finally {
			writer.close();
		}
	}

	/**
	 * Saves tags to binary object file. This file contains the complete
	 * serialized object.
	 * 
	 * @param tts
	 *            - {@link TimetagsSet} set of tags to write to the file.
	 * @param path
	 *            - file path for target file on disk (include file name).
	 * @throws IOException
	 *             - if file cannot be written.
	 */
	public static void saveTagsAsBytes(TimetagsSet tts, String path) throws IOException {
		FileOutputStream fileOut = new FileOutputStream(path);
		try {
			ObjectOutputStream out = new ObjectOutputStream(fileOut);
			out.writeObject(tts);
			out.close();
		} finally {
			fileOut.close();
		}
	}

	/**
	 * Reads previously saved Serialized {@link TimetagsSet} object.
	 * 
	 * @param path
	 *            - path of file where set will be loaded.
	 * @return {@link TimetagsSet} object if loaded.
	 * @throws IOException
	 *             - if stream cannot be read.
	 */
	public static TimetagsSet readTagsFromBytes(String path) throws IOException,
			ClassNotFoundException {
		TimetagsSet tts = null;
		FileInputStream fileIn = new FileInputStream(path);
		try {
			ObjectInputStream in = new ObjectInputStream(fileIn);
			tts = (TimetagsSet) in.readObject();
			in.close();
		} finally {
			fileIn.close();
		}
		return tts;
	}

}
