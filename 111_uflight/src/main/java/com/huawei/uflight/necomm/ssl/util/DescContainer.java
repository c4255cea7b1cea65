/*
 * Stores the PARA descendants of one DESC element as a name-to-value map. unmarshal fills it from
 * each element's name and value attributes, and getParasItemValue returns null for an unknown
 * name.
 */
package com.huawei.uflight.necomm.ssl.util;

import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * 
 * 来源于DESC 元素的内容，用于汇聚其下的多个参数(PARA)
 * 
 */
public class DescContainer {

	public static final String TAGNAME = "DESC";
	public static final String DESC_NAME_ATTR_NAME = "descname";

	private final Map<String, String> paramMap = new HashMap<String, String>();

	public String getParasItemValue(String paramName) {
		return paramMap.get(paramName);
	}

	/**
	 * 
	 * @param name
	 *            param name
	 * @param value
	 *            param value
	 */
	public void addParaContainer(String name, String value) {
		// A repeated name overwrites the earlier value, so the last PARA with that name in
		// document order wins.
		paramMap.put(name, value);
	}

	/**
	 * 从xml元素里解析出 param key-value pairs
	 * 
	 * @param element
	 *            DESC element
	 * @return DescContainer
	 */
	static DescContainer unmarshal(Element element) {
		if (element == null) {
			return null;
		}

		DescContainer descContainer = new DescContainer();
		// PARA elements at any depth under DESC count, including ones inside a nested DESC, and
		// they are visited in document order.
		NodeList paraNodeList = element.getElementsByTagName("PARA");
		int len = paraNodeList.getLength();
		Element paraDescNode = null;
		for (int i = 0; i < len; i++) {
			paraDescNode = (Element) paraNodeList.item(i);
			String paraDescName = paraDescNode.getAttribute("name");
			String paraDescValue = paraDescNode.getAttribute("value");
			descContainer.addParaContainer(paraDescName, paraDescValue);
		}
		return descContainer;
	}

}
