/*
 * Holds per-feature tree-table rows and verification infos keyed by feature name, together with a
 * feature-name sequence. Unlike the accumulating add methods of PingTraceTestParmData, the add
 * methods here replace any list already stored under the feature name. They keep the caller's list
 * itself rather than a copy.
 */
package com.huawei.vmf.qat.service.domain.pingtrace;

import com.huawei.vmf.qat.autogui.guiservice.TreeTableRowsData;
import com.huawei.vmf.qat.service.domain.VerificationInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 封装所有的树形表格的数据
 * 
 */
public class PingTraceTreeTableData
{
    private List<String> featureSequences;

    private Map<String, List<TreeTableRowsData>> tableRowsDataMap =
        new HashMap<String, List<TreeTableRowsData>>();

    private Map<String, List<VerificationInfo>> verificationInfosMap =
        new HashMap<String, List<VerificationInfo>>();
    
    /**
     * Uses the given map as is, so the caller and this object share it. A null map makes
     * addAllTreeTableRowsData throw NullPointerException.
     */
    public PingTraceTreeTableData(List<String> featureSequences,
        Map<String, List<TreeTableRowsData>> tableRowsDataMap)
    {
        super();
        this.featureSequences = featureSequences;
        this.tableRowsDataMap = tableRowsDataMap;
    }
    
    public void addAllTreeTableRowsData(String featureName, List<TreeTableRowsData> tableRowsData)
    {
        // Replaces the previous list for this feature; to merge, combine the lists before calling.
        this.tableRowsDataMap.put(featureName, tableRowsData);
    }
    
    public void addVerificationInfos(String featureName, List<VerificationInfo> verificationInfos)
    {
        // Same replace-not-append rule as for rows, and the stored list is the caller's own.
        this.verificationInfosMap.put(featureName, verificationInfos);
    }
    
    /**
     * Leaves featureSequences null and both maps empty.
     */
    public PingTraceTreeTableData()
    {
    }

    /**
     * @return 返回featureSequences
     */
    public List<String> getFeatureSequences()
    {
        return featureSequences;
    }

    /**
     * @return 返回tableRowsDataMap
     */
    public Map<String, List<TreeTableRowsData>> getTableRowsDataMap()
    {
        return tableRowsDataMap;
    }

    /**
     * @return 返回verificationInfosMap
     */
    public Map<String, List<VerificationInfo>> getVerificationInfosMap()
    {
        return verificationInfosMap;
    }

    /**
     * @param featureSequences 对featureSequences进行赋值
     */
    public void setFeatureSequences(List<String> featureSequences)
    {
        this.featureSequences = featureSequences;
    }

    /**
     * @param tableRowsDataMap 对tableRowsDataMap进行赋值
     */
    public void setTableRowsDataMap(Map<String, List<TreeTableRowsData>> tableRowsDataMap)
    {
        this.tableRowsDataMap = tableRowsDataMap;
    }

    /**
     * @param verificationInfosMap 对verificationInfosMap进行赋值
     */
    public void setVerificationInfosMap(Map<String, List<VerificationInfo>> verificationInfosMap)
    {
        this.verificationInfosMap = verificationInfosMap;
    }

    
}
