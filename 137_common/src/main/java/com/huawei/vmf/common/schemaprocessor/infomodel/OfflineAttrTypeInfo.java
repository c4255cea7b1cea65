package com.huawei.vmf.common.schemaprocessor.infomodel;

/**
 * Holds one attribute type of an offline MO type, found by its xpath.
 */
public class OfflineAttrTypeInfo {
    private String _xpath;

    /**
     * The xpath is the only state, and it has no setter.
     */
    public OfflineAttrTypeInfo(String xpath) {
        this._xpath = xpath;
    }

    public String getXpath() {
        return this._xpath;
    }
}
