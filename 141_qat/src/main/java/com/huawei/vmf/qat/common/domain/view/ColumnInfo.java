/*
 * Wraps one column name; toString returns an empty string instead of "null" when the name is
 * unset.
 */
package com.huawei.vmf.qat.common.domain.view;

public class ColumnInfo {
    private String columnName;

    @Override
    public String toString() {
        return (columnName == null ? "" : columnName);
    }

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }
}
