/*
 * Turns the filter section of a custom tab XML element into a TabFilterCondInfo. Conditions are
 * built as nested lists: each condition element becomes one inner list. Within that list, each
 * attrMap becomes one TabFilterCondition holding its xpaths, value, source tab id and
 * source-to-target property name mapping. The filter type is resolved through a map supplied by
 * the caller.
 */
package com.huawei.vmf.qat.common.infomgr.util;

import com.huawei.vmf.qat.common.domain.tab.FilterType;
import com.huawei.vmf.qat.common.domain.tab.TabFilterCondInfo;
import com.huawei.vmf.qat.common.domain.tab.TabFilterCondition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.dom4j.Element;
import org.dom4j.Node;

public class CustomXMLInfoUtil {

    /**
     * Values starting with ./ are XPath expressions relative to the element they are applied to;
     * the bare names are child tags read with elementText.
     */
    private static final String TAG_FILTER = "./filter";
    private static final String TAG_TYPE = "type";
    private static final String TAG_FILTER_CONDITION = "./filter/conditions/condition";
    private static final String TAG_ATTRXPATH = "attrXpath";
    private static final String TAG_ATTRMAP = "./attrMaps/attrMap";
    private static final String TAG_VALUE = "value";
    private static final String TAG_SRCTABID = "srcTabId";
    private static final String TAG_SRCPROPNAME = "srcPropName";
    private static final String TAG_PROPNAME = "propName";
    private static final String TAG_SRCPROPMAP = "./srcPropMaps/srcPropMap";
    private static final String TAG_SRCATTRXPATH = "srcAttrXpath";

    /**
     * Obtaining Tab Filtering Conditions
     */
    @SuppressWarnings("unchecked")
    public static TabFilterCondInfo parseFilterCondition(Element customTabInfoElement,
            Map<String, FilterType> filterTypeMap) {
        // Only the first filter child supplies the type; with no filter child the method returns
        // null rather than an empty condition.
        Element filterElement = (Element) customTabInfoElement.selectSingleNode(TAG_FILTER);

        TabFilterCondInfo filterCondition = null;
        if (null != filterElement) {
            filterCondition = new TabFilterCondInfo();
            String filterType = filterElement.elementText(TAG_TYPE);
            // A missing or empty type falls back to the DEV description, so the map needs that key
            // for a non-null filter type; any type absent from the map sets a null type.
            if (StringUtils.isEmpty(filterType)) {
                filterType = FilterType.DEV.getDescription();
            }
            filterCondition.setFilterType(filterTypeMap.get(filterType));
            // Selected from the tab element, not from filterElement, so condition elements under
            // every filter/conditions child are gathered.
            List<Node> orConditionsEles = customTabInfoElement.selectNodes(TAG_FILTER_CONDITION);
            List<List<TabFilterCondition>> orConditions = new ArrayList<List<TabFilterCondition>>(
                    orConditionsEles.size());
            for (Node orConditionsEleNode : orConditionsEles) {
                Element orConditionsEle = (Element) orConditionsEleNode;
                List<Node> andConditionEles = orConditionsEle.selectNodes(TAG_ATTRMAP);
                List<TabFilterCondition> andConditions = new ArrayList<TabFilterCondition>(andConditionEles.size());
                for (Node condNode : andConditionEles) {
                    Element condElement = (Element) condNode;
                    TabFilterCondition condition = new TabFilterCondition();
                    // elementText gives null for an absent child, so missing fields stay null on
                    // the condition.
                    condition.setAttrXpath(condElement.elementText(TAG_ATTRXPATH));
                    condition.setValue(condElement.elementText(TAG_VALUE));
                    condition.setSrcAttrXpath(condElement.elementText(TAG_SRCATTRXPATH));
                    condition.setSrcTabId(condElement.elementText(TAG_SRCTABID));

                    Map<String, String> srcPropMap = new HashMap<String, String>();

                    List<Node> srcPropMapEles = condElement.selectNodes(TAG_SRCPROPMAP);

                    for (Node srcPropMapEleNode : srcPropMapEles) {
                        Element srcPropMapEle = (Element) srcPropMapEleNode;
                        String srcPropName = srcPropMapEle.elementText(TAG_SRCPROPNAME);
                        String propName = srcPropMapEle.elementText(TAG_PROPNAME);
                        // Pairs lacking either name are dropped, and a repeated srcPropName keeps
                        // the last propName. Example: pairs (a,b), (a,c), (d,missing) give {a=c}.
                        if (null != srcPropName && null != propName) {
                            srcPropMap.put(srcPropName, propName);

                        }
                    }
                    condition.setSrcPropMap(srcPropMap);
                    andConditions.add(condition);
                }
                // Example: two condition elements holding two attrMaps and one attrMap give [[c1,
                // c2], [c3]].
                orConditions.add(andConditions);
            }
            filterCondition.setConditions(orConditions);
        }
        return filterCondition;
    }
}
