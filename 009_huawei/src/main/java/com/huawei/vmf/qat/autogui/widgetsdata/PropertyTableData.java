/*
 * Pairs a table id string with a list of ColumnInfo entries, filled by the two-argument
 * constructor or by setters. The list is stored and returned by reference, so later changes a
 * caller makes to it show through here.
 */
package com.huawei.vmf.qat.autogui.widgetsdata;

import java.util.List;

public class PropertyTableData {
    private List<ColumnInfo> columnInfoList;

    private String propertyTableId;

    public PropertyTableData(String propertyTableId, List<ColumnInfo> columnInfoList) {
        this.propertyTableId = propertyTableId;
        this.columnInfoList = columnInfoList;
    }

    /**
     * Leaves both fields null until the setters run.
     */
    public PropertyTableData() {
    }

    public List<ColumnInfo> getColumnInfoList() {
        return this.columnInfoList;
    }

    public String getPropertyTableId() {
        return this.propertyTableId;
    }

    public void setColumnInfoList(List<ColumnInfo> columnInfoList) {
        this.columnInfoList = columnInfoList;
    }

    public void setPropertyTableId(String propertyTableId) {
        this.propertyTableId = propertyTableId;
    }
}
