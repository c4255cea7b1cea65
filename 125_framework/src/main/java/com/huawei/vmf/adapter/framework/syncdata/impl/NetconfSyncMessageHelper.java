/*
 * Builds XML text for NETCONF sync requests. addFix wraps a string in angle brackets.
 * getNetconfSyncFilterContent emits a self-closing schema element with the fixed namespace
 * attributes and an optional type attribute. toContent joins the per-feature filter snippets
 * chosen by root name. All members are static and keep no state.
 */
package com.huawei.vmf.adapter.framework.syncdata.impl;

import com.huawei.vmf.adapter.framework.syncdata.FullSyncInfo;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Method used to build the content and filter for synchronizing packets. 
 *
 */
public class NetconfSyncMessageHelper {
    
    /**
     * Matches a default-namespace attribute whose quoted value holds only word characters, colons,
     * slashes and dots.
     */
    public static final Pattern NAMESPACE_PATTERN = Pattern.compile("xmlns=\\\"[\\w:/\\.]*\\\"");
    
    /**
     * The leading and trailing spaces let this text sit right after an element name and before
     * further attributes or the closing slash.
     */
    public static final String NETCONF_NAMESPACE = " xmlns=\"http://www.huawei.com/netconf/vrp\" format-version=\"1.0\" content-version=\"1.0\" ";
    
    public static final String YANG_NETCONF_NAMESPACE = " xmlns=\"urn:huawei:yang:huawei-netconf-sync\"";
    
    public static final String SLASH = "/";
    
    public static final String XML_ELEMENT_POSTFIX = ">";
    
    public static final String XML_ELEMENT_PREFIX = "<";
    
    /**
     * Example: addFix("/cfg") gives "</cfg>", which is how closing tags are built.
     */
    public static String addFix(String string) {
        return XML_ELEMENT_PREFIX + string + XML_ELEMENT_POSTFIX;
    }
    
    /**
     *  Retrieve all configurations and status filter under specific schema
     * @param schemaName      schema name
     * @return  schema filter
     */
    public static String getNetconfSyncFilterContent(String schemaName, String netconfType) {
        StringBuffer schemaFilterContentBuffer = new StringBuffer();
        schemaFilterContentBuffer.append('<')
                .append(schemaName)
                .append(NETCONF_NAMESPACE);
        // With schema "ifm" and type "cfg", the result is "<ifm", then the namespace text, then
        // type="cfg", then "/>". A null type leaves the attribute out.
        if (netconfType != null) {
            schemaFilterContentBuffer.append(" type=\"");
            schemaFilterContentBuffer.append(netconfType);
            schemaFilterContentBuffer.append("\" ");
        }
        schemaFilterContentBuffer.append(SLASH).append('>');
        return schemaFilterContentBuffer.toString();
    }
    
    /**
     * 根据Feature上下文获取同步的内容
     * @param fullSyncInfo
     * @param featureNames
     * @return 同步的过滤内容
     */
    public static String toContent(FullSyncInfo fullSyncInfo, Set<String> featureNames) {
        StringBuilder filterContent = new StringBuilder();
        Map<FeatureName, String> syncFeatureInfos = fullSyncInfo.getSyncFeatureInfos();
        for (Map.Entry<FeatureName, String> syncFeatureInfosEntry : syncFeatureInfos.entrySet()) { 
            FeatureName featureName = syncFeatureInfosEntry.getKey();
            String featureFilterContent = syncFeatureInfosEntry.getValue();
            // Snippets are appended in the map's iteration order. Features whose root name is not
            // in featureNames are skipped, and an empty set yields an empty string.
            if (featureNames.contains(featureName.getFeatureRootName())) {
                filterContent.append(featureFilterContent);
            }
        }
        return filterContent.toString();
    }
    
}
