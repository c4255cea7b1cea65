/*
 * Reads a feature XML file at construction into a map from each root child's id attribute to its
 * itemid attribute, parsed as an Integer.
 */
package com.huawei.vmf.adapter.mediation.impl;

import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.common.tool.XmlUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.Element;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class FeatureIDMgr {
    private static final Logger LOGGER = LoggerFactory.getLogger(FeatureIDMgr.class);

    private static final String XML_TAG_ITEM = "itemid";

    private static final String XML_TAG_ID = "id";

    private Map<String, Integer> featureIDInfos = new HashMap<>();

    FeatureIDMgr(File featureRelationFile) {
        parseFeatureID(featureRelationFile);
    }

    /**
     * Returns the field itself, not a copy, so changes made by a caller show up here.
     */
    Map<String, Integer> getFeatureIDInfos() {
        return featureIDInfos;
    }

    private void parseFeatureID(File featureRelationFile) {
        try {
            Document doc = XmlUtil.newSAXReader().read(featureRelationFile);
            List<Element> featureElements = doc.getRootElement().elements();
            for (Element featureElement : featureElements) {
                String featureID = featureElement.attributeValue(XML_TAG_ID);
                String itemID = featureElement.attributeValue(XML_TAG_ITEM);
                // Features without an itemid get no entry.
                if (StringUtil.isEmpty(itemID)) {
                    continue;
                }
                featureIDInfos.put(featureID, Integer.valueOf(itemID));
            }
        }
        catch (Exception e) {
            // Any read or parse failure, including a non-numeric itemid rejected by
            // Integer.valueOf, is logged and ends the loop. The entries parsed before the failure
            // stay in place.
            LOGGER.error("can't load feature ID file :" + featureRelationFile.getName(), e);
        }
    }
}
