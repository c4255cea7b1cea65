/*
 * Loads query_card.xml from the querymessage_default directory under the panel root path into a
 * static map when the class is initialised. getDocument returns the cached Document for a key, or
 * null if the file did not load.
 */
package com.huawei.vmf.adapter.panel.util;

import com.huawei.vmf.common.commonutil.CommonUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.dom4j.Document;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * get the XML content of the panelconfigfile/querymessage_default/file
 * 
 */
public final class DocumentProvider {

	private static final Logger logger = LoggerFactory
			.getLogger(DocumentProvider.class);

	/**
	 * filename as a key value，the Key value of querymessage_default/query_card.xml is query_card
	 */
	private static Map<String, Document> messageMap = new HashMap<String, Document>();
	/**
	 * Declared after messageMap, so the map already exists when this eager constructor puts the
	 * document into it.
	 */
	private static DocumentProvider messageProvider = new DocumentProvider();

	private DocumentProvider() {
		String configFileDir = "";
		configFileDir = FileUtil.getPanelRootPath() + File.separator 
				+ "querymessage_default" ;

		String filePath = configFileDir + File.separator
				+ "query_card" + ".xml";
		// A null document leaves the map empty, so getDocument("query_card") returns null.
		Document doc = FileUtil.getDocumentFile(filePath);

		if (null != doc) {
			logger.debug("start adding file "
					+ CommonUtil.getRelativePath(filePath)
					+ " to messageMap");
			messageMap.put("query_card", doc);
			logger.debug("finish adding file "
					+ CommonUtil.getRelativePath(filePath)
					+ " to messageMap");
		}
	}

	public static DocumentProvider getInstance() {
		return messageProvider;
	}

	/**
	 * get the cached document of the given key
	 */
	public static Document getDocument(String key) {
		return messageMap.get(key);
	}
}
