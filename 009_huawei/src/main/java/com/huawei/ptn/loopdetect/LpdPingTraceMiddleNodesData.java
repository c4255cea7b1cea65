/*
 * Extends ping-trace result detail data with a map from string keys to lists of rows for
 * loop-detection middle-node results; the map starts empty rather than null.
 */
package com.huawei.ptn.loopdetect;

import com.huawei.vmf.qat.service.domain.RowData;
import com.huawei.vmf.qat.service.domain.pingtrace.PingTraceResultDetailData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * 环路检测Ping Trace 中间节点检测结果数据
 * 
 * 
 */
public class LpdPingTraceMiddleNodesData extends PingTraceResultDetailData
{
    /**
     * rowDataMap  Map<String, List<RowData>>
     */
    private Map<String, List<RowData>> rowDataMap = new HashMap<String, List<RowData>>();

    /**
     * @return the rowDataMap
     */
    public Map<String, List<RowData>> getRowDataMap()
    {
        // Returns the live map, not a copy, so callers that add entries change this object's
        // state.
        return rowDataMap;
    }

    /**
     * @param rowDataMap the rowDataMap to set
     */
    public void setRowDataMap(Map<String, List<RowData>> rowDataMap)
    {
        // Replaces the map outright; passing null makes later getRowDataMap calls return null.
        this.rowDataMap = rowDataMap;
    }
}
