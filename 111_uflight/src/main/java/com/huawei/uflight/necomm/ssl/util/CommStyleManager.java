/*
 * Single shared instance that reads a CommStyle XML file from a path and returns its parsed
 * CommStyleInfo tree, or null when the file is missing or parsing fails. Before the document is
 * read, the parser is set to turn off external general and parameter entities, turn on secure
 * processing and leave entity references unexpanded. Each call reads the file again, and nothing
 * is cached.
 */
package com.huawei.uflight.necomm.ssl.util;

import java.io.File;
import java.io.IOException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.SAXException;

/**
 * 
 * CommStyleManager is used to manage the PF's Security Parasitics <br>
 *
 * 
 */

public final class CommStyleManager {
	private static final Logger LOGGER = LoggerFactory.getLogger(CommStyleManager.class);

	/**
	 * 单例实例
	 */
	private static CommStyleManager instance = new CommStyleManager();

	private CommStyleManager() {
	}

	public static CommStyleManager getInstance() {
		return instance;
	}

	/**
	 * <p>
	 * 取得路径所对应的comstyle 文件
	 * </p>
	 * 
	 * @param configFile
	 * @return
	 */
	public CommStyleInfo getAbsCommStyleFile(String configFile) {

		File conFile = new File(configFile);
		String absolutePath = "";
		try {
			absolutePath = conFile.getCanonicalPath();
		} catch (IOException ex) {
			LOGGER.debug("Failed in getting CanonicalPath in getAbsCommStyleFile");
		}
		// A missing file gives null, so callers must handle a null result.
		if (!conFile.exists()) {
			LOGGER.error("File not fount, absolutePath is {} ", absolutePath);
			return null;
		}
		
		CommStyleInfo commStyleInfo = null;
		DocumentBuilderFactory builderFactory = null;
		DocumentBuilder builder = null;
		Document doc = null;

		try {
			builderFactory = DocumentBuilderFactory.newInstance();
			builderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			builderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			builderFactory.setFeature("http://javax.xml.XMLConstants/feature/secure-processing", true);
			builderFactory.setExpandEntityReferences(false);
			builder = builderFactory.newDocumentBuilder();
			doc = builder.parse(absolutePath);
			Element rootEllement = doc.getDocumentElement();
			commStyleInfo = CommStyleInfo.unmarshal(rootEllement);

		} catch (ParserConfigurationException | SAXException | IOException e) {
			LOGGER.error("getAbsCommStyleFile fail!", e);
		} catch (Exception e) {
			LOGGER.error("getAbsCommStyleFile fail!", e);
		}
		
		return commStyleInfo;
	}

}
