/*
 * Builds, from a feature XML file read at construction, each feature's full list of dependencies.
 * Direct dependencies come from a comma-separated depends attribute. parseIndirectFeatureRelation
 * then extends every list with its dependencies' dependencies. Finally, removeCircuFeatureRelation
 * drops any feature from its own list, which happens when a cycle leads back to it.
 */
package com.huawei.vmf.adapter.mediation.impl;

import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.common.tool.XmlUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.dom4j.Document;
import org.dom4j.Element;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

class FeatureRelationMgr {
    private static final Logger LOGGER = LoggerFactory.getLogger(FeatureRelationMgr.class);

    private static final String SYMBOL_SEPARATOR = ",";

    private static final String XML_TAG_DEPENDS = "depends";

    private static final String XML_TAG_ID = "id";

    private Map<String, List<String>> featureRelyInfos = new HashMap<>();

    FeatureRelationMgr(File featureRelationFile) {
        parseFeatureRelation(featureRelationFile);
    }

    Map<String, List<String>> getFeatureRelyInfos() {
        return featureRelyInfos;
    }

    private void parseFeatureRelation(File featureRelationFile) {
        try {
            Document doc = XmlUtil.newSAXReader().read(featureRelationFile);
            List<Element> featureElements = doc.getRootElement().elements();
            for (Element featureElement : featureElements) {
                String featureID = featureElement.attributeValue(XML_TAG_ID);
                List<String> relyFeatures = new ArrayList<>();
                // Every id gets an entry, with an empty list when depends is missing, so each
                // feature appears as a key even without dependencies.
                featureRelyInfos.put(featureID, relyFeatures);
                String depends = featureElement.attributeValue(XML_TAG_DEPENDS);
                if (StringUtil.isEmpty(depends)) {
                    continue;
                }
                // Parts are not trimmed, so "A, B" yields "A" and " B".
                String[] dependFeatures = depends.split(SYMBOL_SEPARATOR);
                relyFeatures.addAll(Arrays.asList(dependFeatures));
            }
            parseIndirectFeatureRelation();
            removeCircuFeatureRelation();
        }
        catch (Exception e) {
            // A failure is only logged. The map may then hold direct dependencies that were never
            // expanded.
            LOGGER.error("can't load feature relation file :" + featureRelationFile.getName(), e);
        }
    }

    private void parseIndirectFeatureRelation() {
        for (Map.Entry<String, List<String>> featureRelyInfo : featureRelyInfos.entrySet()) {
            if (CollectionUtils.isEmpty(featureRelyInfo.getValue())) {
                continue;
            }
            // The loop runs over a copy because the recursive call appends to this same list, and
            // appending to a list while iterating over it would break the iteration.
            List<String> tmpDepends = new ArrayList<>(featureRelyInfo.getValue());
            for (String tmpDepend : tmpDepends) {
                parseIndirectFeatureRelation(featureRelyInfo.getValue(), tmpDepend);
            }
        }
    }

    private void parseIndirectFeatureRelation(List<String> relyFeatures, String featureID) {
        List<String> indirectRelyFeatures = featureRelyInfos.get(featureID);
        if (CollectionUtils.isEmpty(indirectRelyFeatures)) {
            return;
        }
        for (String indirectRelyFeature : indirectRelyFeatures) {
            // Skipping features already in the list keeps each name once and stops the recursion
            // on cycles. Example: A depends on B, B on C, and C on A. Expanding A adds C and then
            // A itself, giving [B, C, A], and the cycle ends there.
            if (relyFeatures.contains(indirectRelyFeature)) {
                continue;
            }
            relyFeatures.add(indirectRelyFeature);
            parseIndirectFeatureRelation(relyFeatures, indirectRelyFeature);
        }
    }

    private void removeCircuFeatureRelation() {
        for (Map.Entry<String, List<String>> featureRelyInfo : featureRelyInfos.entrySet()) {
            if (CollectionUtils.isEmpty(featureRelyInfo.getValue())) {
                continue;
            }
            Iterator<String> iterator = featureRelyInfo.getValue().iterator();
            while (iterator.hasNext()) {
                // In the cycle example, A's list [B, C, A] becomes [B, C].
                if (Objects.equals(featureRelyInfo.getKey(), iterator.next())) {
                    iterator.remove();
                }
            }
        }
    }
}
