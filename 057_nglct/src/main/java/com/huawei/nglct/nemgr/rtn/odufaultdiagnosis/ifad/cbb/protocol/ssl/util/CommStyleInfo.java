package com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.ssl.util;

import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Holds the AREADESC entries parsed from a configuration file's root element,
 * keyed by their area name.
 *
 */
public class CommStyleInfo {

    /**
     * all areaDescs
     */
    private Map<String, AreaDescContainer> areaDescMap = new HashMap<String, AreaDescContainer>(10);

    /**
     * Gets the AreaDesc
     * 
     * @param areaDescName
     * @return specific AreaDesc
     */
    public AreaDescContainer getAreaDescContainer(String areaDescName) {
        // Returns null when no AREADESC carried this areaname.
        return areaDescMap.get(areaDescName);
    }

    /**
     * Add an AreaDesc
     * 
     * @param areaname
     * @param areadesccontainer
     */
    public void addAreaDescContainer(String areaname, AreaDescContainer areadesccontainer) {
        // Null containers are ignored, and a repeated areaname replaces the earlier entry.
        if (areadesccontainer == null) {
            return;
        }
        areaDescMap.put(areaname, areadesccontainer);
    }

    /**
     * Converts the root element from xml to CommStyleInfo.
     * 
     * @param element
     * @return
     */
    static CommStyleInfo unmarshal(Element element) {
        if (element == null) {
            return null;
        }
        CommStyleInfo commstyleinfo = new CommStyleInfo();

        // getElementsByTagName finds AREADESC elements at any depth below the root, in document
        // order. With duplicate areanames, the last one therefore wins.
        NodeList areaDescNodeList =
                element.getElementsByTagName(AreaDescContainer.TAGNAME);
        int len = areaDescNodeList.getLength();
        Element areaDescEle = null;
        for (int i = 0; i < len; i++) {
            areaDescEle = (Element) areaDescNodeList.item(i);
            commstyleinfo.addAreaDescContainer(
                    areaDescEle.getAttribute(AreaDescContainer.AREA_NAME_ATTR_NAME),
                    AreaDescContainer.unmarshal(areaDescEle));
        }

        return commstyleinfo;
    }
}
