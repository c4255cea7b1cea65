/*
 * Single-element test result for display: a finished flag held as a string, plus two maps of table
 * column data and cell data.
 */
package com.huawei.vmf.qat.service.domain.pingtrace;

import com.huawei.vmf.qat.autogui.guiservice.DataTblCell;
import com.huawei.vmf.qat.autogui.guiservice.DataTblColumn;

import java.util.HashMap;
import java.util.Map;

/**
 * 用于GUI展示的Ping/Trace测量结果数据。
 * 
 * 
 */
public class PingTraceResultData
{

    /**
     * Status is compared as a string. It starts at UN_FINISHED_STATUS ("0") and becomes "1" only
     * when setStatus is passed FINISHED_STATUS.
     */
    public static final String FINISHED_STATUS = "1";

    public static final String UN_FINISHED_STATUS = "0";

    // 状态
    private String status = UN_FINISHED_STATUS;

    // key为属性XPATH
    private Map<String, DataTblColumn> rowDataMap = new HashMap<String, DataTblColumn>();

    /**
     * Starts empty; it is filled through the getter or replaced by setCellDataMap.
     */
    private Map<String, DataTblCell> cellDataMap = new HashMap<String, DataTblCell>();

    public String getStatus()
    {
        return status;
    }

    public Map<String, DataTblColumn> getRowDataMap()
    {
        return rowDataMap;
    }

    public Map<String, DataTblCell> getCellDataMap()
    {
        return cellDataMap;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }

    public void setRowDataMap(Map<String, DataTblColumn> rowDataMap)
    {
        this.rowDataMap = rowDataMap;
    }

    public void setCellDataMap(Map<String, DataTblCell> cellDataMap)
    {
        this.cellDataMap = cellDataMap;
    }
    
}
