/*
 * Holds per-feature lists of tree-table rows and verification infos, plus one shared
 * string-to-string default-value map, with both per-feature maps keyed by feature name. The add
 * methods accumulate: each call for a feature appends to what earlier calls stored rather than
 * replacing it, so repeated calls for one feature merge lists in call order. The setters swap in
 * whole maps, and later add calls then write into the caller's map.
 */
package com.huawei.vmf.qat.service.domain.pingtrace;

import com.huawei.vmf.qat.autogui.guiservice.TreeTableRowsData;
import com.huawei.vmf.qat.service.domain.VerificationInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 封装所有的树形表格的数据
 * 
 */
public class PingTraceTestParmData
{
    /**
     * Stays null until setFeatureSequences is called; no method here fills it.
     */
    private List<String> featureSequences;

    /**
     * Keyed by feature name and created empty, so the add methods can run right after
     * construction.
     */
    private Map<String, List<TreeTableRowsData>> tableRowsDataMap =
        new HashMap<String, List<TreeTableRowsData>>();

    private Map<String, List<VerificationInfo>> verificationInfosMap =
        new HashMap<String, List<VerificationInfo>>();
    
    private Map<String, String> treeTableDefaultValueMap = new HashMap<String, String>();
    
    public PingTraceTestParmData()
    {
        
    }
    
    public void addAllTreeTableRowsData(String featureName, List<TreeTableRowsData> tableRowsData)
    {
        // Builds a fresh list instead of appending to the stored one, so a list a caller passed in
        // earlier is not modified, and the map entry is replaced by the new list. Example: with
        // rows [a, b] stored, adding [c] stores a new list [a, b, c].
        List<TreeTableRowsData> newTreeTableRowsDatas = new ArrayList<TreeTableRowsData>();
        if (this.tableRowsDataMap.containsKey(featureName))
        {
            List<TreeTableRowsData> tmpTreeTableRowsDatas = this.tableRowsDataMap.get(featureName);
            newTreeTableRowsDatas.addAll(tmpTreeTableRowsDatas);
        }
        // A null tableRowsData throws NullPointerException from addAll. An empty list just
        // re-stores a copy of the existing rows, or an empty list for a new feature.
        newTreeTableRowsDatas.addAll(tableRowsData);
        this.tableRowsDataMap.put(featureName, newTreeTableRowsDatas);
    }
    
    public void addVerificationInfos(String featureName, List<VerificationInfo> verificationInfos)
    {
        // Same merge as for rows: old entries first and new ones after, in a new list.
        List<VerificationInfo> newVerificationInfos = new ArrayList<VerificationInfo>();
        if (this.verificationInfosMap.containsKey(featureName))
        {
            List<VerificationInfo> tmpVerificationInfos = this.verificationInfosMap.get(featureName);
            newVerificationInfos.addAll(tmpVerificationInfos);
        }
        newVerificationInfos.addAll(verificationInfos);
        this.verificationInfosMap.put(featureName, newVerificationInfos);
    }
    
    public void addTreeTableDefaultValueMap(Map<String, String> treeTableDefaultValueMap)
    {
        // Merges into the existing map, and a key already present takes the value from the
        // argument. A null argument throws NullPointerException.
        this.treeTableDefaultValueMap.putAll(treeTableDefaultValueMap);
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
     * @return 返回treeTableDefaultValueMap
     */
    public Map<String, String> getTreeTableDefaultValueMap()
    {
        return treeTableDefaultValueMap;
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
    
    /**
     * @param treeTableDefaultValueMap 对treeTableDefaultValueMap进行赋值
     */
    public void setTreeTableDefaultValueMap(Map<String, String> treeTableDefaultValueMap)
    {
        this.treeTableDefaultValueMap = treeTableDefaultValueMap;
    }

    
}
