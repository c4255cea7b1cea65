package com.huawei.nglct.cbb.xmlinterpreter;

import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.core.communication.DebugTracer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * 
 * Static description model parse xml file.
 * 
 */
public class StaticDescXMLParser {

	/** The XML_FILE_CONTAIN_NO_TAG. */
	public static final int XML_FILE_CONTAIN_NO_TAG = -1;

	/**
	 * Instantiates a new static description xml parser.
	 * 
	 * @param fileName
	 *            the file name
	 */
	public StaticDescXMLParser(String fileName) {
		// Parses and interprets the file at once; the result code from onPostParse is discarded.
		Document doc = TEParseXMLFile.parseFile(fileName);

		onPostParse(doc);
	}

	/**
	 * On post parse.
	 * 
	 * @param doc
	 *            the doc
	 * @return the int
	 */
	protected final int onPostParse(Document doc) {
		String interperterName = "";
		XMLInterpreter interpreter = null;

		NodeList nodes = doc.getElementsByTagName("root");
		if (nodes != null && nodes.getLength() > 0) {
			// Only the first root element is consulted; the whole Document is passed to the
			// interpreter, not that element.
			Element element = (Element) (nodes.item(0));
			interperterName = element.getAttribute("interpreter");
		}

		if ("".equals(interperterName)) {
			return XML_FILE_CONTAIN_NO_TAG;
		}

		interpreter = SDXMLInterpreterMgr.getInstance().getInterpreter(interperterName);
		if (interpreter == null) {
			DebugTracer.trace(String.format("the root tag have no parser: root_tag=\"%s\"\n", interperterName));
			return XML_FILE_CONTAIN_NO_TAG;
		}

		return interpreter.interpretXMLTag(doc);

	}

}
