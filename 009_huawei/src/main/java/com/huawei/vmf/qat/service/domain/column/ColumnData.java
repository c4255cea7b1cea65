/*
 * Pairs a list of column descriptions with a list of normal xpaths and exposes both through
 * getters and setters.
 */
package com.huawei.vmf.qat.service.domain.column;

import com.huawei.vmf.qat.autogui.widgetsdata.ColumnInfo;

import java.util.List;

public class ColumnData {

    /**
     * Package-private, so classes in the same package can read or replace it without the setter.
     */
    List<ColumnInfo> columns;
    
    List<String> normalXpaths;
    
    public ColumnData(List<ColumnInfo> aColumns, List<String> aNormalXpaths) {
        this.columns = aColumns;
        this.normalXpaths = aNormalXpaths;
    }

    /**
     * Leaves both lists null until the setters are called.
     */
    public ColumnData() {

    }
    public List<ColumnInfo> getColumns() {
        return columns;
    }

    public List<String> getNormalXpaths() {
        return normalXpaths;
    }

    public void setColumns(List<ColumnInfo> columns) {
        this.columns = columns;
    }

    public void setNormalXpaths(List<String> normalXpaths) {
        this.normalXpaths = normalXpaths;
    }
}
