package com.huawei.trans.gnlcfg.frame.cmd;

import com.huawei.trans.gnlcfg.frame.model.TEGenCfgFunAttr;

import java.util.ArrayList;
import java.util.Map;

/**
 * This holds the parsed query and set commands of one configuration file, plus the four flag maps,
 * each keyed by attribute ID with its macroValue.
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
     * @param attrId 属性ID
     * @param queryOrSet 功能名称，数据查询/数据设置
     * @return TEGenCfgFunAttr
     */
    public TEGenCfgFunAttr getGenCfgFunAttr(String attrId, String queryOrSet)
    {
        /** 功能属性列表 */
        ArrayList<TEGenCfgFunAttr> list = null;
        
        // Only "query" and "set" are accepted, ignoring case; any other value returns null, and a
        // null queryOrSet throws.
        if (queryOrSet.equalsIgnoreCase("query"))
        {
            list = queryQxList;
        }
        else if (queryOrSet.equalsIgnoreCase("set"))
        {
            list = setQxList;
        }
        
        if (null != list)
        {
            TEGenCfgFunAttr tmp = null;
            int len = list.size();
            for (int i = 0; i < len; i++)
            {
                tmp = list.get(i);
                // An attribute matches either by its own ID, ignoring case, or by an exact,
                // case-sensitive entry in its group list. The first match in list order wins.
                if (tmp.getAttrId().equalsIgnoreCase(attrId) 
                    || tmp.getGroupAttrList().contains(attrId))
                {
                    return tmp;
                }
            }
        }
        
        return null;
    }

    /**
     * 查询属性命令列表
     * @return the queryQxList
     */
    public ArrayList<TEGenCfgFunAttr> getQueryQxList()
    {
        return queryQxList;
    }

    /**
     * 设置属性命令列表
     * @return the setQxList
     */
    public ArrayList<TEGenCfgFunAttr> getSetQxList()
    {
        return setQxList;
    }

    /**
     * 需要备份的属性列表
     * @return the needUploadArrtMap
     */
    public Map<String, Integer> getNeedUploadArrtMap()
    {
        return needUploadArrtMap;
    }

    /**
     * 需要同步的属性列表
     * @return the needCopyArrtMap
     */
    public Map<String, Integer> getNeedCopyArrtMap()
    {
        return needCopyArrtMap;
    }
    
    /**
     * 需要保存的属性列表
     * @return the needSaveArrtMap
     */
    public Map<String, Integer> getNeedSaveArrtMap()
    {
        return needSaveArrtMap;
    }

    /**
     * 需要同步校验的属性列表
     * @return the needConsistArrtMap
     */
    public Map<String, Integer> getNeedConsistArrtMap()
    {
        return needConsistArrtMap;
    }

    /**
     * 查询属性命令列表
     * @param queryQxList the queryQxList to set
     */
    public void setQueryQxList(ArrayList<TEGenCfgFunAttr> queryQxList)
    {
        this.queryQxList = queryQxList;
    }

    /**
     * 设置属性命令列表
     * @param setQxList the setQxList to set
     */
    public void setSetQxList(ArrayList<TEGenCfgFunAttr> setQxList)
    {
        this.setQxList = setQxList;
    }

    /**
     * 需要备份的属性列表
     * @param needUploadArrtMap the needUploadArrtMap to set
     */
    public void setNeedUploadArrtMap(Map<String, Integer> needUploadArrtMap)
    {
        // The map is stored by reference, so later changes made by whoever owns it are seen here.
        this.needUploadArrtMap = needUploadArrtMap;
    }

    /**
     * 需要同步的属性列表
     * @param needCopyArrtMap the needCopyArrtMap to set
     */
    public void setNeedCopyArrtMap(Map<String, Integer> needCopyArrtMap)
    {
        this.needCopyArrtMap = needCopyArrtMap;
    }
    
    /**
     * 需要保存的属性列表
     * @param needSaveArrtMap the needSaveArrtMap to set
     */
    public void setNeedSaveArrtMap(Map<String, Integer> needSaveArrtMap)
    {
        this.needSaveArrtMap = needSaveArrtMap;
    }

    /**
     * 需要同步校验的属性列表
     * @param needConsistArrtMap the needConsistArrtMap to set
     */
    public void setNeedConsistArrtMap(Map<String, Integer> needConsistArrtMap)
    {
        this.needConsistArrtMap = needConsistArrtMap;
    }
    
    
}
