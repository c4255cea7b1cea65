/*
 * Keeps a list of OfflineMOTypeInfo entries and finds them by exact xpath through a linear scan.
 */
package com.huawei.vmf.common.schemaprocessor.infomodel;

import java.util.ArrayList;
import java.util.List;

public class OfflineFeatureInfo {
    private List<OfflineMOTypeInfo> moTypeInfoList;

    public OfflineFeatureInfo() {
        this.moTypeInfoList = new ArrayList<OfflineMOTypeInfo>();
    }

    public void addMOTypeInfo(OfflineMOTypeInfo moTypeInfo) {
        this.moTypeInfoList.add(moTypeInfo);
    }

    public List<OfflineMOTypeInfo> getMOTypeInfoList() {
        return this.moTypeInfoList;
    }

    /**
     * Checks hasMOType first and then scans again, returning the first entry added with an equal
     * xpath, or null when none matches; addMOTypeInfo does not reject duplicates, so later entries
     * with the same xpath are never returned.
     */
    public OfflineMOTypeInfo getOfflineMOTypeInfo(String xpath) {
        if (!this.hasMOType(xpath)) {
            return null;
        }

        for (OfflineMOTypeInfo moTypeInfo : this.getMOTypeInfoList()) {
            if (moTypeInfo.getXpath().equals(xpath)) {
                return moTypeInfo;
            }
        }
        return null;
    }

    public boolean hasMOType(String xpath) {
        for (OfflineMOTypeInfo moTypeInfo : this.getMOTypeInfoList()) {
            if (moTypeInfo.getXpath().equals(xpath)) {
                return true;
            }
        }
        return false;
    }
}
