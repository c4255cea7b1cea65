/*
 * Test results in table form: the column definitions and the rows, with a lookup from an attribute
 * xpath to its column id.
 */
package com.huawei.vmf.qat.service.domain.pingtrace;

import com.huawei.vmf.qat.autogui.guiservice.DataTblColumn;
import com.huawei.vmf.qat.service.domain.RowData;

import java.util.ArrayList;
import java.util.List;

/**
 * 表格结果数据.
 * 
 * 
 */
public class PingTraceResultDetailData
{
    // 表格定义对应的列信息
    private List<DataTblColumn> columns = new ArrayList<DataTblColumn>();

    private List<RowData> rowDatas = new ArrayList<RowData>();

    /**
     * A linear search that returns the id of the first column whose xpath equals the argument, or
     * null if none does. A column whose xpath is null throws a NullPointerException when it is
     * reached.
     */
    public String getColumnId(String xpath)
    {
        for (DataTblColumn column : columns)
        {
            if (column.getXpath().equals(xpath))
            {
                return column.getColumnID();
            }
        }
        return null;
    }

    public List<DataTblColumn> getColumns()
    {
        return columns;
    }

    public List<RowData> getRowDatas()
    {
        return rowDatas;
    }

    public void setColumns(List<DataTblColumn> columns)
    {
        this.columns = columns;
    }

    public void setRowDatas(List<RowData> rowDatas)
    {
        this.rowDatas = rowDatas;
    }

}
