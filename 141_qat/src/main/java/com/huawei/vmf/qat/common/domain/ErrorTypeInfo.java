/*
 * Carries the device type, device version, feature name, xpath and key attribute values that place
 * an error, plus a prefix and an operated object that only the setters fill. An instance is either
 * built whole through the five-argument constructor or built empty and then filled through
 * setters.
 */
package com.huawei.vmf.qat.common.domain;

import com.huawei.vmf.qat.common.CommonUtil;

import java.util.LinkedHashMap;
import java.util.Map;

public class ErrorTypeInfo {
    private String pnpDeviceType;

    private String pnpDeviceVersion;

    private String featureName;

    private String prefix;

    private String xpath;

    private String operObject;

    /**
     * A LinkedHashMap, so entries keep the order in which they were copied in.
     */
    private Map<String, String> keyAttributeValues = new LinkedHashMap<String, String>();

    public ErrorTypeInfo(String pnpDeviceType, String pnpDeviceVersion, String featureName,
            String xpath, Map<String, String> keyAttributeValue) {
        this.pnpDeviceType = pnpDeviceType;
        this.pnpDeviceVersion = pnpDeviceVersion;
        this.featureName = featureName;
        this.xpath = xpath;
        // Entries are copied into this object's own map only when CommonUtil.isEmpty reports the
        // argument as non-empty; otherwise the map stays empty, never null. Later changes to the
        // caller's map do not reach this one.
        if (!CommonUtil.isEmpty(keyAttributeValue)) {
            this.keyAttributeValues.putAll(keyAttributeValue);
        }
    }

    /**
     * Leaves every string field null and the key map empty.
     */
    public ErrorTypeInfo() {
        super();
    }

    public String getFeatureName() {
        return featureName;
    }

    /**
     * Returns the live map, so a caller that changes it changes this object.
     */
    public Map<String, String> getKeyAttributeValues() {
        return keyAttributeValues;
    }

    public String getOperObject() {
        return operObject;
    }

    public String getPnpDeviceType() {
        return pnpDeviceType;
    }

    public String getPnpDeviceVersion() {
        return pnpDeviceVersion;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getXpath() {
        return xpath;
    }

    public void setFeatureName(String featureName) {
        this.featureName = featureName;
    }

    public void setOperObject(String operObject) {
        this.operObject = operObject;
    }

    public void setPnpDeviceType(String pnpDeviceType) {
        this.pnpDeviceType = pnpDeviceType;
    }

    public void setPnpDeviceVersion(String pnpDeviceVersion) {
        this.pnpDeviceVersion = pnpDeviceVersion;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public void setXpath(String xpath) {
        this.xpath = xpath;
    }

}
