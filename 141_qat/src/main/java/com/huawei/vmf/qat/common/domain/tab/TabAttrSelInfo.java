/*
 * Groups an overall attribute selection with two string-keyed maps: one to position strings and
 * one to per-key AttrSelInfo selections.
 */
package com.huawei.vmf.qat.common.domain.tab;

import java.util.Map;

public class TabAttrSelInfo {

    /**
     * Sets only attrSelInfo; both maps stay null until set, and the fields are package-private, so
     * code in the same package can reach them directly.
     */
    public TabAttrSelInfo(AttrSelInfo attrSelInfo) {
        this.attrSelInfo = attrSelInfo;
    }

    public TabAttrSelInfo() {
    }

    AttrSelInfo attrSelInfo;

    Map<String, String> positionMap;

    Map<String, AttrSelInfo> selAttrMap;

    public AttrSelInfo getAttrSelInfo() {
        return attrSelInfo;
    }

    public Map<String, String> getPositionMap() {
        return positionMap;
    }

    public Map<String, AttrSelInfo> getSelAttrMap() {
        return selAttrMap;
    }

    public void setAttrSelInfo(AttrSelInfo attrSelInfo) {
        this.attrSelInfo = attrSelInfo;
    }

    public void setPositionMap(Map<String, String> positionMap) {
        this.positionMap = positionMap;
    }

    public void setSelAttrMap(Map<String, AttrSelInfo> selAttrMap) {
        this.selAttrMap = selAttrMap;
    }

}
