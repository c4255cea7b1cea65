/*
 * Holds the DESC sections of one AREADESC element, keyed by their descname attribute. unmarshal
 * builds it from a DOM element.
 */
package com.huawei.uflight.necomm.ssl.util;

import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * 
 * 来源于DESC 元素的内容，但实现方式上与其不同，用于汇聚所在区域的多个描述(DESC)
 * 
 */
public class AreaDescContainer {

	public static final String TAGNAME = "AREADESC";
	public static final String AREA_NAME_ATTR_NAME = "areaname";

	private final Map<String, DescContainer> descMap = new HashMap<String, DescContainer>();

	public DescContainer getDescContainer(String descname) {
		return descMap.get(descname);
	}

	public void addDescContainer(String descname, DescContainer descContainer) {
		// Null containers are ignored. A repeated name replaces the earlier entry, so the last
		// DESC with that name in document order wins.
		if (descContainer == null) {
			return;
		}
		descMap.put(descname, descContainer);
	}

	static AreaDescContainer unmarshal(Element element) {
		if (element == null) {
			return null;
		}
		AreaDescContainer areaDescContainer = new AreaDescContainer();

		// getElementsByTagName searches all descendants, not only direct children, so DESC
		// elements nested at any depth are collected.
		NodeList descNodeList = element.getElementsByTagName(DescContainer.TAGNAME);
		int len = descNodeList.getLength();

		Element descElement = null;
		for (int i = 0; i < len; i++) {
			descElement = (Element) descNodeList.item(i);
			areaDescContainer.addDescContainer(descElement.getAttribute(DescContainer.DESC_NAME_ATTR_NAME), DescContainer.unmarshal(descElement));
		}
		return areaDescContainer;
	}

}
