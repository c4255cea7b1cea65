/*
 * Translates board names in both directions using the board elements of conf/boardnameconvert.xml
 * under the resource path. In each element, the name attribute holds one form and the convert
 * attribute holds the other. One lazily created shared instance is reached through getInstance;
 * neType and hostVersion are only stored and returned here. Every conversion reads and parses the
 * file again. If parsing fails, both conversions return their input unchanged.
 */
package com.huawei.nglct.tl1;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.util.xml.TEResourceManager;

import java.io.File;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.FactoryConfigurationError;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class TEBoardNameConvertUtil {

	private int neType;

	private String hostVersion;

	private static TEBoardNameConvertUtil instance = null;

	/**
	 * The method is synchronized so that concurrent first calls cannot create two instances.
	 */
	public static synchronized TEBoardNameConvertUtil getInstance() {
		if (instance == null) {
			instance = new TEBoardNameConvertUtil();
		}
		return instance;
	}

	/**
	 * @return Returns the neType.
	 */
	public int getNeType() {
		return this.neType;
	}

	/**
	 * @param neType
	 *            The neType to set.
	 */
	public void setNeType(int neType) {
		this.neType = neType;
	}

	/**
	 * @return Returns the hostVersion.
	 */
	public String getHostVersion() {
		return this.hostVersion;
	}

	/**
	 * @param hostVersion
	 *            The hostVersion to set.
	 */
	public void setHostVersion(String hostVersion) {
		this.hostVersion = hostVersion;
	}

	/**
	 * name to NM
	 * 
	 * @param devName
	 * @return
	 */
	public String nameToNM(String devName) {
		// When no element matches, the input name comes back unchanged.
		String nmName = devName;
		NodeList list = parseXML();
		if (list == null) {
			return devName;
		}

		int n = list.getLength();
		for (int i = 0; i < n; i++) {
			Element element = (Element) list.item(i);
			String elementName = element.getAttribute("name");
			String elementValue = element.getAttribute("convert");

			// The first element in document order whose convert attribute equals devName wins, and
			// its name attribute is returned.
			if (elementValue.equals(devName)) {
				return elementName;
			}

		}

		return nmName;
	}

	/**
	 * name to dev
	 * 
	 * @param NMName
	 * @return
	 */
	public String nameToDev(String NMName) {
		// Unlike nameToNM, an unmatched name yields an empty string here, while a parse failure
		// still returns the input.
		String devName = "";
		NodeList list = parseXML();
		if (list == null) {
			return NMName;
		}

		int n = list.getLength();
		for (int i = 0; i < n; i++) {
			Element element = (Element) list.item(i);
			String elementName = element.getAttribute("name");
			String elementValue = element.getAttribute("convert");

			// The first element whose name attribute matches returns its convert attribute. DOM
			// getAttribute returns an empty string for a missing attribute, so a matching element
			// without convert yields "".
			if (elementName.equals(NMName)) {
				return elementValue;
			}

		}

		return devName;
	}

	/**
	 * parse the local xml file
	 * 
	 * @return
	 */

	private NodeList parseXML() throws FactoryConfigurationError {
		NodeList list = null;
		DocumentBuilderFactory builderFactory = null;
		DocumentBuilder builder;
		builder = null;

		File file = TEResourceManager.getFileByName(TEResourceManager.getPath() + File.separator + "conf"
				+ File.separator + "boardnameconvert.xml");
		TELogFactory.getStartupLogger().info("start to load boardnameconvert file:" + file);

		Document doc = null;
		try {
			builderFactory = DocumentBuilderFactory.newInstance();

			builderFactory.setIgnoringComments(true);

			builderFactory.setIgnoringElementContentWhitespace(true);
			builderFactory.setCoalescing(true);

			// Entity expansion is off, DOCTYPE declarations are refused and external entities are
			// disabled. A file that contains a DOCTYPE therefore fails to parse, and the
			// conversions fall back to their input.
			builderFactory.setExpandEntityReferences(false);
			builderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			builderFactory.setFeature("http://xml.org/sax/features/external-general-entities",
					false);
			builderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities",
					false);

			builder = builderFactory.newDocumentBuilder();
			doc = builder.parse(file);
			// getElementsByTagName collects every "board" element at any depth, in document order.
			list = doc.getElementsByTagName("board");
		} catch (Exception exp) {
			TELogFactory.getStartupLogger().error("Parse System Config File Fail！", exp);
		}

		return list;
	}
}
