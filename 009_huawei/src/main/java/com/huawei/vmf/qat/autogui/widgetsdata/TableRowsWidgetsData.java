/*
 * Carries the data for one batch of tree-table rows: leaf attributes, node entries, raw and mapped
 * TreeTableRow lists, string rows, Linkage lists keyed by string, and a group of fields describing
 * the parent and root row. It holds no logic beyond default values and accessors. Every collection
 * is stored and returned by reference, so whoever fills it and whoever reads it share the same
 * lists and maps.
 */
package com.huawei.vmf.qat.autogui.widgetsdata;

import com.huawei.vmf.qat.autogui.datadictionary.TreeTableRow;
import com.huawei.vmf.qat.service.domain.linkage.Linkage;

import java.util.List;
import java.util.Map;

public class TableRowsWidgetsData {
    private List<TreeTableLeafData> attributes;

    /**
     * Each key maps to its own list of Linkage objects; the map is kept exactly as given, so a
     * null or empty map passes through unchanged.
     */
    private Map<String, List<Linkage>> featureLinkages;

    /**
     * Defaults to false until setHasAdvanced is called; its getter is named isHasAdvanced.
     */
    private boolean hasAdvanced;

    /**
     * mappingList and tableRowList use TreeTableRow from the datadictionary package, a different
     * type from the guiservice TreeTableRow held by TreeTableLeafData.
     */
    private List<TreeTableRow> mappingList;

    private List<TreeTableNodeData> nodes;

    /**
     * Starts as an empty string rather than null, so a reader gets a non-null value even if
     * setParentCellValues was never called; passing null to the setter does override that.
     */
    private String parentCellValues = "";

    private String parentNodeId;

    /**
     * Like parentCellValues, this defaults to an empty string, while the other parent and root
     * string fields default to null.
     */
    private String parentNodeKeyInfo = "";

    private String parentNodeKeyXpath;

    private List<String> parentRowIds;

    /**
     * Maps a string key to a list of strings, next to parentRowIds, which holds plain id strings;
     * neither is built or checked here.
     */
    private Map<String, List<String>> parentRowInfos;

    private String parentRowObj;

    private String parentTooltip;

    private String parentType;

    private String rootRowId;

    private String rootRowObj;

    private List<TreeTableRow> tableRowList;

    private List<String> tableRows;

    public List<TreeTableLeafData> getAttributes() {
        return this.attributes;
    }

    public Map<String, List<Linkage>> getFeatureLinkages() {
        return this.featureLinkages;
    }

    public boolean isHasAdvanced() {
        return this.hasAdvanced;
    }

    public List<TreeTableRow> getMappingList() {
        return this.mappingList;
    }

    public List<TreeTableNodeData> getNodes() {
        return this.nodes;
    }

    public String getParentCellValues() {
        return this.parentCellValues;
    }

    public String getParentNodeId() {
        return this.parentNodeId;
    }

    public String getParentNodeKeyInfo() {
        return this.parentNodeKeyInfo;
    }

    public String getParentNodeKeyXpath() {
        return this.parentNodeKeyXpath;
    }

    public List<String> getParentRowIds() {
        return this.parentRowIds;
    }

    public Map<String, List<String>> getParentRowInfos() {
        return this.parentRowInfos;
    }

    public String getParentRowObj() {
        return this.parentRowObj;
    }

    public String getParentTooltip() {
        return this.parentTooltip;
    }

    public String getParentType() {
        return this.parentType;
    }

    public String getRootRowId() {
        return this.rootRowId;
    }

    public String getRootRowObj() {
        return this.rootRowObj;
    }

    public List<TreeTableRow> getTableRowList() {
        return this.tableRowList;
    }

    public List<String> getTableRows() {
        return this.tableRows;
    }

    public void setAttributes(List<TreeTableLeafData> attributes) {
        this.attributes = attributes;
    }

    public void setFeatureLinkages(Map<String, List<Linkage>> featureLinkages) {
        this.featureLinkages = featureLinkages;
    }

    public void setHasAdvanced(boolean hasAdvanced) {
        this.hasAdvanced = hasAdvanced;
    }

    public void setMappingList(List<TreeTableRow> mappingList) {
        this.mappingList = mappingList;
    }

    public void setNodes(List<TreeTableNodeData> nodes) {
        this.nodes = nodes;
    }

    public void setParentCellValues(String parentCellValues) {
        this.parentCellValues = parentCellValues;
    }

    public void setParentNodeId(String parentNodeId) {
        this.parentNodeId = parentNodeId;
    }

    public void setParentNodeKeyInfo(String parentNodeKeyInfo) {
        this.parentNodeKeyInfo = parentNodeKeyInfo;
    }

    public void setParentNodeKeyXpath(String parentNodeKeyXpath) {
        this.parentNodeKeyXpath = parentNodeKeyXpath;
    }

    public void setParentRowIds(List<String> parentRowIds) {
        this.parentRowIds = parentRowIds;
    }

    public void setParentRowInfos(Map<String, List<String>> parentRowInfos) {
        this.parentRowInfos = parentRowInfos;
    }

    public void setParentRowObj(String parentRowObj) {
        this.parentRowObj = parentRowObj;
    }

    public void setParentTooltip(String parentTooltip) {
        this.parentTooltip = parentTooltip;
    }

    public void setParentType(String parentType) {
        this.parentType = parentType;
    }

    public void setRootRowId(String rootRowId) {
        this.rootRowId = rootRowId;
    }

    public void setRootRowObj(String rootRowObj) {
        this.rootRowObj = rootRowObj;
    }

    public void setTableRowList(List<TreeTableRow> tableRowList) {
        this.tableRowList = tableRowList;
    }

    public void setTableRows(List<String> tableRows) {
        this.tableRows = tableRows;
    }


}
