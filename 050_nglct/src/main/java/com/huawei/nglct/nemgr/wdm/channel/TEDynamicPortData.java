package com.huawei.nglct.nemgr.wdm.channel;

import java.util.HashMap;
import java.util.HashSet;

/**
 * 非两层配置动态端口类型下，端口支持的传送信号以及各传送信号支持的速率
 * 
 *
 */
public class TEDynamicPortData
{
    /**
     * 非两层配置信号类型下的动态端口类型的传送信号集
     * key portid String value Map
     * 其中，map的key为端口类型，值为传送信号集
     */
    private HashMap portSignalTypeMap = null;
    
    /**
     * 非两层配置信号速率下的动态端口类型的传送速率集
     * key portid Integer value Map
     * 其中，map的key为端口类型,value为map 其服务信号类型如下
     * key 为传送信号 valiue 为传送信号对应的速率集
     */
    private HashMap portSpeedMap = null;
    
    /**
     * Lazily created singleton; getInstance is synchronized, but the maps themselves are not.
     */
    private static TEDynamicPortData instance = null;
    
    private TEDynamicPortData()
    {
        this.portSignalTypeMap = new HashMap();
        this.portSpeedMap = new HashMap();
    }
    
    public static synchronized TEDynamicPortData getInstance()
    {
        if(null == instance)
        {
            instance = new TEDynamicPortData();
        }
        return instance;
    }
    
    public void setPortSignalTypeMap(HashMap signalMap)
    {
        // Replaces the existing map, so keys of an earlier board do not remain.
        this.portSignalTypeMap.clear();
        this.portSignalTypeMap.putAll(signalMap);
    }
    
    public HashMap getPortSignalTypeMap()
    {
        // Returns a shallow clone: the outer map is a copy, but the nested maps are shared with
        // this instance.
        return (HashMap)portSignalTypeMap.clone();
    }
    
    public void setPortSpeedMap(HashMap speedMap)
    {
        this.portSpeedMap.putAll(speedMap);
    }
    
    public HashMap getPortSpeedMap()
    {
        return (HashMap)portSpeedMap.clone();
    }
    /**
     * 根据端口ID 端口类型取端口支持的传送速率
     * @param portID
     * @param portType
     * @return
     */
    public HashSet getSpeedSet(String portID ,String portType)
    {
        // portID must parse as an integer; an unknown port ID throws NullPointerException, while
        // an unknown port type returns null.
        return (HashSet)((HashMap)portSpeedMap.get(Integer.valueOf(portID))).get(portType);
    }
  
}
