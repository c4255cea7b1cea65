package com.huawei.vmf.qat.common.domain.view;

import java.util.List;
import java.util.Map;

/**
 * Describes the database view behind one tab. Identity is tabId alone, so views with the same tab
 * ID are equal even if their view names or maps differ.
 */
public class ViewInfo {
    private String tabId;
    private String dbViewName;
    private List<ColumnInfo> tempDBIndexList;
    /**
     * The two maps index the same AttrInfo entries in two ways, by column name and by XPath.
     * Nothing here keeps them in sync, so whoever fills them must set both.
     */
    private Map<String, AttrInfo> columnNameAttrMap;
    private Map<String, AttrInfo> xpathAttrMap;

    /**
     * Hashes only tabId, matching equals. Do not change tabId while the object is stored in a hash
     * collection.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((tabId == null) ? 0 : tabId.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null) {
            return false;
        }

        if (getClass() != obj.getClass()) {
            return false;
        }

        // A null tabId equals only another ViewInfo whose tabId is also null.
        ViewInfo other = (ViewInfo) obj;
        if (tabId == null) {
            return null == other.tabId;
        }
        return this.tabId.equals(other.tabId);

    }

    /**
     * @return the tabId
     */
    public String getTabId() {
        return tabId;
    }

    /**
     * @return the dbViewName
     */
    public String getDbViewName() {
        return dbViewName;
    }

    /**
     * @return the tempDBIndexList
     */
    public List<ColumnInfo> getTempDBIndexList() {
        return tempDBIndexList;
    }

    /**
     * @return the columnNameAttrMap
     */
    public Map<String, AttrInfo> getColumnNameAttrMap() {
        // Returns the stored map itself, not a copy, and it is null until its setter is called.
        return columnNameAttrMap;
    }

    /**
     * @return the xpathAttrMap
     */
    public Map<String, AttrInfo> getXpathAttrMap() {
        return xpathAttrMap;
    }

    /**
     * @param tabId the tabId to set
     */
    public void setTabId(String tabId) {
        this.tabId = tabId;
    }

    /**
     * @param dbViewName the dbViewName to set
     */
    public void setDbViewName(String dbViewName) {
        this.dbViewName = dbViewName;
    }

    /**
     * @param tempDBIndexList the tempDBIndexList to set
     */
    public void setTempDBIndexList(List<ColumnInfo> tempDBIndexList) {
        this.tempDBIndexList = tempDBIndexList;
    }

    /**
     * @param columnNameAttrMap the columnNameAttrMap to set
     */
    public void setColumnNameAttrMap(Map<String, AttrInfo> columnNameAttrMap) {
        this.columnNameAttrMap = columnNameAttrMap;
    }

    /**
     * @param xpathAttrMap the xpathAttrMap to set
     */
    public void setXpathAttrMap(Map<String, AttrInfo> xpathAttrMap) {
        this.xpathAttrMap = xpathAttrMap;
    }
}
