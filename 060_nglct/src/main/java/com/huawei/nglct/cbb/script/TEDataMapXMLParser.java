/*
 * Reads the datamap XML file at a fixed path under the IMAP directory into a map keyed by
 * TEDataMapKey, where each key maps to the board names listed under it. connect swaps dataMap for
 * a caller's map, so a following parse fills that shared map in place; calling parse first fills
 * the parser's own map instead. parse walks Cmd elements, then their Devicetype elements, then
 * their Board elements, building one key and one list for each Devicetype.
 */
package com.huawei.nglct.cbb.script;

import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.util.system.TESystemUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 解析datamap.xml文件,建立Map.<br>
 * 
 */
public class TEDataMapXMLParser {
	/**
	 * datamap.xml文件位置.<br>
	 */
	public static String SCRIPT_ENUM_FILE_NAME = TESystemUtil.getIMAPPath() + "rtsp"
			+ File.separator + "cbb_trans/cbb/trans/core/conf/xml/script/datamap.xml";

	/**
	 * dataMap用于存储XML文件解析得到的配置数据.<br>
	 */
	public Map<TEDataMapKey, List<TEBDName>> dataMap = new HashMap<TEDataMapKey, List<TEBDName>>();

	/**
	 * connect用于将解析得到的配置数据存入传入的MAP.直接引用传入的MAP
	 * 
	 * @param dataMap1
	 *            系统中存储datamap.xml数据的MAP
	 **/
	public void connect(Map<TEDataMapKey, List<TEBDName>> dataMap1) {
		// Keeps the caller's reference rather than copying it, so entries added by parse are
		// visible to the caller.
		dataMap = dataMap1;
	}

	/**
	 * 解析XML文件.读取datamap.xml文件的信息<br>
	 */
	public void parse() {

		// A missing or unparsable file leaves the map unchanged and returns without error.
		Document document = TEParseXMLFile.parseFile(TEDataMapXMLParser.SCRIPT_ENUM_FILE_NAME);
		if (null == document) {
			return;
		}

		// Matches Cmd elements at any depth. Their own attributes are not read; they only group
		// Devicetype elements.
		NodeList typeNodeList = document.getElementsByTagName("Cmd");

		if (typeNodeList == null || typeNodeList.getLength() == 0) {
			return;
		}
		for (int i = 0; i < typeNodeList.getLength(); i++) {
			Element cmdelement = (Element) typeNodeList.item(i);
			NodeList devicetyList = cmdelement.getElementsByTagName("Devicetype");
			if (devicetyList == null || devicetyList.getLength() == 0) {
				continue;
			}

			int leng = devicetyList.getLength();

			for (int j = 0; j < leng; j++) {

				Element devicetyelement = (Element) devicetyList.item(j);
				TEDataMapKey key = new TEDataMapKey();
				Node cmdnode = null;
				Node devicenode = null;
				NamedNodeMap attriType = devicetyelement.getAttributes();
				cmdnode = attriType.getNamedItem("num");
				if (cmdnode != null) {
					// A num value that is not an integer after trimming throws
					// NumberFormatException out of parse, which stops the remaining elements. A
					// missing num leaves deviceID as constructed.
					key.deviceID = Integer.parseInt(cmdnode.getNodeValue().trim());
				}

				devicenode = attriType.getNamedItem("type");
				if (devicenode != null) {
					// Takes cmdName from the trimmed value of the "type" attribute.
					key.cmdName = devicenode.getNodeValue().trim();
				}

				NodeList boardList = devicetyelement.getElementsByTagName("Board");
				int kLeng = boardList.getLength();
				// The empty list is put into the map before it is filled. Adding to the same
				// reference fills the map entry. If TEDataMapKey treats two keys as equal, the
				// later Devicetype's list replaces the earlier one.
				List<TEBDName> value = new ArrayList<TEBDName>(kLeng);
				dataMap.put(key, value);

				for (int k = 0; k < kLeng; k++) {

					Node boardnode = boardList.item(k);
					attriType = boardnode.getAttributes();
					TEBDName bdName = new TEBDName();
					// A missing v1name or v2name attribute becomes an empty string. Unlike the key
					// attributes, these values are not trimmed.
					bdName.v1name = null == attriType.getNamedItem("v1name") ? ""
							: attriType.getNamedItem("v1name").getNodeValue();
					bdName.v2name = null == attriType.getNamedItem("v2name") ? ""
							: attriType.getNamedItem("v2name").getNodeValue();
					value.add(bdName);
				}
			}
		}

	}

}
