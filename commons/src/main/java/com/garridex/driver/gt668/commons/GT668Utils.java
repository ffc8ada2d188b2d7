package com.garridex.driver.gt668.commons;

import com.garridex.driver.gt668.data.utils.Config;
import com.thoughtworks.xstream.XStream;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.logging.Logger;

/**
 * Contains tools for configuration for GT668 device data convertors.<br/>
 * XML "toolset" is using XStream library.
 */
public class GT668Utils {

	private final static Logger LOG = Logger.getLogger(GT668Utils.class.getName());

	/**
	 * Saves GT668 Object Configuration into XML format - human readable with
	 * tags.
	 * 
	 * @param config
	 *            - valid {@link Config} object configuration to be saved in
	 *            XML.
	 * @param path
	 *            - path of resulting XML.
	 * @throws IOException
	 *             - if output could not be written into path.
	 */
	public static void saveConfigAsXML(Config config, String path) throws IOException {
		XStream xstream = new XStream();
		xstream.alias("GT668Configuration", Config.class);

		String xml = xstream.toXML(config);
		Files.write(Paths.get(path), xml.getBytes());

		LOG.info("XML config is saved in " + path);
	}
	


	/**
	 * Converts {@link Config} to its XML string.
	 * 
	 * @param config
	 *            - valid {@link Config} object configuration to be converted
	 *            to XML.
	 * @return XML string of the configuration.
	 */
	public static String getConfigXML(Config config) {
		XStream xstream = new XStream();
		xstream.alias("GT668Configuration", Config.class);

		return xstream.toXML(config);
	}
	/**
	 * Loads GT668 Object Configuration from XML string and returns
	 * {@link Config} object.
	 * 
	 * @param xml
	 *            - xml String object for loading configuration.
	 * @return - {@link Config} object if everything was loaded successfully, or
	 *         <code>null</code>.
	 */
	public static Config readConfigFromXmlString(String xml) {
		XStream xstream = createReadingXStream();
		Config cfg = (Config) xstream.fromXML(xml);

		LOG.info("Config loaded.");
		LOG.info(cfg.toString());

		return cfg;

	}

	/**
	 * Loads GT668 Object Configuration from saved XML file and returns
	 * {@link Config} object.
	 * 
	 * @param path
	 *            - path of XML file where object configuration will be loaded.
	 * @return - {@link Config} object if everything was loaded successfully, or
	 *         <code>null</code>.
	 * @throws IOException
	 *             - if configuration could not be loaded.
	 */
	public static Config readConfigFromXml(String path) throws IOException {
		byte[] bytes = Files.readAllBytes(Paths.get(path));
		String xml = new String(bytes);

		XStream xstream = createReadingXStream();
		Config cfg = (Config) xstream.fromXML(xml);

		LOG.info("Config loaded.");
		LOG.info(cfg.toString());
		return cfg;
	}

	/**
	 * Creates XStream instance for reading configuration, limited to the
	 * standard types and the types of this driver.
	 * 
	 * @return configured {@link XStream} instance.
	 */
	private static XStream createReadingXStream() {
		XStream xstream = new XStream();
		XStream.setupDefaultSecurity(xstream);
		xstream.allowTypesByWildcard(new String[] { "com.garridex.driver.gt668.**" });
		xstream.alias("GT668Configuration", Config.class);
		return xstream;
	}

	/**
	 * Saves GT668 Object Configuration into Serialized object format. Will
	 * generate binary file. Content of this file is not human readable.
	 * 
	 * @param config
	 *            - valid {@link Config} object configuration to be saved.
	 * @param path
	 *            - path of resulting file.
	 * @throws IOException
	 *             - if output could not be written into path.
	 */
	public static void saveConfigAsBytes(Config config, String path) throws IOException {
		FileOutputStream fileOut = new FileOutputStream(path);
		try {
			ObjectOutputStream out = new ObjectOutputStream(fileOut);
			out.writeObject(config);
			out.close();
		} finally {
			fileOut.close();
		}
		LOG.info("Serialized config is saved in " + path);
	}

	/**
	 * Reads GT668 Object Configuration from Serialized object format.
	 * 
	 * @param path
	 *            - path for Serialized object for loading.
	 * @return - valid {@link Config} object if loaded, otherwise
	 *         <code>null</code>.
	 * @throws IOException
	 *             - if path could not be read.
	 */

	public static Config readConfigFromBytes(String path) throws IOException,
			ClassNotFoundException {
		Config cfg = null;
		FileInputStream fileIn = new FileInputStream(path);
		try {
			ObjectInputStream in = new ObjectInputStream(fileIn);
			cfg = (Config) in.readObject();
			in.close();
		} finally {
			fileIn.close();
		}

		return cfg;
	}

}
