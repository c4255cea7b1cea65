/*
 * Holds one MO as it arrives: its xpath, parent xpath, attribute map and per-attribute property
 * maps. It also holds either rpc XML or a schema node, from which the processors decode a VmfMO.
 * All fields start null except parentMoDataMap, which starts as an empty, insertion-ordered map.
 */
package com.huawei.vmf.qat.persistence.vmtdb;

import com.huawei.vmf.adapter.framework.translation.schema.INode;

import java.util.LinkedHashMap;
import java.util.Map;

public class LightMoData {
    private String xpath;
    private String parentXpath;
    /**
     * Maps attribute names to values; the config processor maps these keys through the schema to
     * field names, and the query processor derives filter fields from them.
     */
    private Map<String, String> attrs;
    /**
     * Holds per-attribute property maps; MoDataContext.getSlot reads the slot property from here.
     */
    private Map<String, Map<String, String>> attributePropMap;
    private String rpcXml;
    /**
     * Keeps insertion order and is non-null unless a setter passes null.
     */
    private Map<String, LightMoData> parentMoDataMap = new LinkedHashMap<>();
    private INode node;

    public String getXpath() {
        return xpath;
    }

    public String getParentXpath() {
        return parentXpath;
    }

    public Map<String, String> getAttrs() {
        return attrs;
    }

    public Map<String, Map<String, String>> getAttributePropMap() {
        return attributePropMap;
    }

    public String getRpcXml() {
        return rpcXml;
    }

    public Map<String, LightMoData> getParentMoDataMap() {
        return parentMoDataMap;
    }

    public INode getNode() {
        return node;
    }

    public void setXpath(String xpath) {
        this.xpath = xpath;
    }

    public void setParentXpath(String parentXpath) {
        this.parentXpath = parentXpath;
    }

    public void setAttrs(Map<String, String> attrs) {
        this.attrs = attrs;
    }

    public void setAttributePropMap(Map<String, Map<String, String>> attributePropMap) {
        this.attributePropMap = attributePropMap;
    }

    public void setRpcXml(String rpcXml) {
        this.rpcXml = rpcXml;
    }

    public void setParentMoDataMap(Map<String, LightMoData> parentMoDataMap) {
        this.parentMoDataMap = parentMoDataMap;
    }

    public void setNode(INode node) {
        this.node = node;
    }
}
