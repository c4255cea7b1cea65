/*
 * Groups the DESC entries found under one AREADESC element into a map keyed by each entry's
 * descname attribute; CommStyleInfo.unmarshal builds one per AREADESC and files it under its
 * areaname.
 */
package com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.ssl.util;

import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Holds the DESC entries of an AREADESC element, keyed by their descname.
 **/
public class AreaDescContainer {

    public static final String TAGNAME = "AREADESC";

    public static final String AREA_NAME_ATTR_NAME = "areaname";

    private Map<String, DescContainer> descMap = new HashMap<String, DescContainer>(10);

    public DescContainer getDescContainer(String descname) {
        return descMap.get(descname);
    }

    public void addDescContainer(String descname, DescContainer descContainer) {
        // A null container is not stored, so a later lookup of that name returns null or whatever
        // was stored before.
        if (descContainer == null) {
            return;
        }
        descMap.put(descname, descContainer);
    }

    static AreaDescContainer unmarshal(Element element) {
        if (null == element) {
            return null;
        }
        AreaDescContainer areaDescContainer = new AreaDescContainer();

        // getElementsByTagName searches all descendants, not just direct children, so nested DESC
        // elements are collected too, in document order, and a later repeated descname replaces
        // the earlier entry.
        NodeList descNodeList = element.getElementsByTagName("DESC");
        int len = descNodeList.getLength();
        Element descElement = null;
        for (int i = 0; i < len; i++) {
            descElement = (Element) descNodeList.item(i);
            areaDescContainer.addDescContainer(descElement.getAttribute("descname"),
                    DescContainer.unmarshal(descElement));
        }

        return areaDescContainer;
    }
}
