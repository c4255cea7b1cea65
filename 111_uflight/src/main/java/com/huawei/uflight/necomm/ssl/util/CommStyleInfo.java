/*
 * Top of a three-level tree parsed from a CommStyle XML document. AREADESC elements are stored by
 * areaname, each holds DESC elements by descname, and each DESC holds PARA name and value pairs.
 * unmarshal builds the whole tree from the root element.
 */
package com.huawei.uflight.necomm.ssl.util;

import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * <p>
 * CommStyle.xml 的内容描述,缓存用于其他引用<br/>
 */
public class CommStyleInfo {

	private final Map<String, AreaDescContainer> areaDescMap = new HashMap<String, AreaDescContainer>();

	public AreaDescContainer getAreaDescContainer(String areaDescName) {
		return areaDescMap.get(areaDescName);
	}

	public void addAreaDescContainer(String areaname, AreaDescContainer areadesccontainer) {
		// Null containers are ignored, and a repeated area name replaces the earlier entry.
		if (areadesccontainer == null) {
			return;
		}
		areaDescMap.put(areaname, areadesccontainer);
	}

	static CommStyleInfo unmarshal(Element element) {
		if (element == null) {
			return null;
		}
		CommStyleInfo commstyleinfo = new CommStyleInfo();

		// This is a descendant search, so an AREADESC nested in another is also collected. The
		// outer area's DESC search then takes in the inner area's DESC elements too.
		NodeList areaDescNodeList = element.getElementsByTagName(AreaDescContainer.TAGNAME);
		int len = areaDescNodeList.getLength();

		Element areaDescEle = null;
		for (int i = 0; i < len; i++) {
			areaDescEle = (Element) areaDescNodeList.item(i);
			commstyleinfo.addAreaDescContainer(areaDescEle.getAttribute(AreaDescContainer.AREA_NAME_ATTR_NAME), AreaDescContainer.unmarshal(areaDescEle));
		}
		return commstyleinfo;
	}

}
