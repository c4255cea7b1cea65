package com.huawei.nglct.gencfg;

import java.util.ArrayList;
import java.util.Map;

/**
 * The parsed query and set commands of one general configuration file, plus the flag maps (keyed by
 * attribute ID) of the attributes to upload, copy, save and check.
 */
public class TEGenCfgFunCmd
{
    /** 查询属性命令列表 */
    private ArrayList<TEGenCfgFunAttr> queryQxList;
    
    /** 设置属性命令列表 */
    private ArrayList<TEGenCfgFunAttr> setQxList;
    
    /** 需要备份的属性列表 */
    private Map<String, Integer> needUploadArrtMap;
    
    /** 需要同步的属性列表 */
    private Map<String, Integer> needCopyArrtMap;
    
    /** 需要保存的属性列表 */
    private Map<String, Integer> needSaveArrtMap;
    
    /** 需要同步校验的属性列表 */
    private Map<String, Integer> needConsistArrtMap;
    
    /**
     * 根据属性ID及功能名来获取属性命令
     * 
     * @param attrId 属性ID
     * @param queryOrSet 功能名称，"query" 或 "set"
     * @return the first command whose attribute ID (ignoring case) or group holds attrId, else null
     */
    public TEGenCfgFunAttr getGenCfgFunAttr(String attrId, String queryOrSet)
    {
        ArrayList<TEGenCfgFunAttr> list = null;
        // queryOrSet must not be null. Any word other than query or set, in any case, leaves list
        // null and yields null.
        if (queryOrSet.equalsIgnoreCase("query"))
        {
            list = queryQxList;
        }
        else if (queryOrSet.equalsIgnoreCase("set"))
        {
            list = setQxList;
        }
        
        // A list that was never set also yields null.
        if (null != list)
        {
            for (TEGenCfgFunAttr tmp : list)
            {
                // The attribute ID is matched ignoring case, but group membership uses
                // List.contains and so is case-sensitive. The first match in list order wins.
                if (tmp.getAttrId().equalsIgnoreCase(attrId) || tmp.getGroupAttrList().contains(attrId))
                {
                    return tmp;
                }
            }
        }
        return null;
    }
    
    /**
     * Stored by reference, so later changes to the caller's list are seen here.
     */
    public void setQueryQxList(ArrayList<TEGenCfgFunAttr> queryQxList)
    {
        this.queryQxList = queryQxList;
    }
    
    public void setSetQxList(ArrayList<TEGenCfgFunAttr> setQxList)
    {
        this.setQxList = setQxList;
    }
    
    public void setNeedUploadArrtMap(Map<String, Integer> needUploadArrtMap)
    {
        this.needUploadArrtMap = needUploadArrtMap;
    }
    
    public void setNeedCopyArrtMap(Map<String, Integer> needCopyArrtMap)
    {
        this.needCopyArrtMap = needCopyArrtMap;
    }
    
    public void setNeedSaveArrtMap(Map<String, Integer> needSaveArrtMap)
    {
        this.needSaveArrtMap = needSaveArrtMap;
    }
    
    public void setNeedConsistArrtMap(Map<String, Integer> needConsistArrtMap)
    {
        this.needConsistArrtMap = needConsistArrtMap;
    }
}
