/*
 * Holds one MO type's xpath and an ordered list of OfflineAttrTypeInfo entries that are looked up
 * by exact xpath.
 */
package com.huawei.vmf.common.schemaprocessor.infomodel;

import java.util.ArrayList;
import java.util.List;

public class OfflineMOTypeInfo {
    private List<OfflineAttrTypeInfo> attrTypeInfoList;
    /**
     * Can be replaced later through setXpath, which changes how OfflineFeatureInfo finds this
     * entry.
     */
    private String _xpath;

    public OfflineMOTypeInfo(String xpath) {
        this._xpath = xpath;
        this.attrTypeInfoList = new ArrayList<OfflineAttrTypeInfo>();
    }

    public void addAttrTypeInfo(OfflineAttrTypeInfo attrTypeInfo) {
        this.attrTypeInfoList.add(attrTypeInfo);
    }

    /**
     * Returns the first matching entry, or null; addAttrTypeInfo keeps duplicates, so only the
     * earliest entry with a given xpath is reachable.
     */
    public OfflineAttrTypeInfo getOfflineAttrTypeInfo(String xpath) {
        if (!this.hasAttrTypeInfo(xpath)) {
            return null;
        }

        for (OfflineAttrTypeInfo attrTypeInfo : this.getAttrTypeInfoList()) {
            if (attrTypeInfo.getXpath().equals(xpath)) {
                return attrTypeInfo;
            }
        }
        return null;
    }

    public String getXpath() {
        return this._xpath;
    }

    /**
     * Scans the list in insertion order and stops at the first entry whose xpath equals the
     * argument.
     */
    public boolean hasAttrTypeInfo(String xpath) {
        for (OfflineAttrTypeInfo attrTypeInfo : this.getAttrTypeInfoList()) {
            if (attrTypeInfo.getXpath().equals(xpath)) {
                return true;
            }
        }
        return false;
    }

    public void setXpath(String xpath) {
        this._xpath = xpath;
    }

    public List<OfflineAttrTypeInfo> getAttrTypeInfoList() {
        return this.attrTypeInfoList;
    }
}
