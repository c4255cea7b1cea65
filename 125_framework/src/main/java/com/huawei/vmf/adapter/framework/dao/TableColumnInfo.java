/*
 * Holds a table column's name together with a precision and type code, which are filled through
 * setters after construction.
 */
package com.huawei.vmf.adapter.framework.dao;

import java.util.Objects;

public class TableColumnInfo
{
    private final String columnName;

    private int precision;

    private int type;

    public TableColumnInfo(String pColumnName)
    {
        columnName = pColumnName;
    }

    /**
     * Equality and hashing use only columnName, so entries with the same name but different
     * precision or type count as duplicates in sets and map keys. A null name hashes like the
     * string "null".
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }

        if ((obj instanceof TableColumnInfo))
        {
            TableColumnInfo that = (TableColumnInfo) obj;

            return Objects.equals(this.columnName, that.columnName);
        }

        return false;
    }

    @Override
    public int hashCode()
    {
        return ("" + columnName).hashCode();
    }

    public String getColumnName()
    {
        return columnName;
    }

    public int getPrecision()
    {
        return precision;
    }

    public int getType()
    {
        return type;
    }

    public void setPrecision(int pPrecision)
    {
        precision = pPrecision;
    }

    public void setType(int pType)
    {
        type = pType;
    }
}
