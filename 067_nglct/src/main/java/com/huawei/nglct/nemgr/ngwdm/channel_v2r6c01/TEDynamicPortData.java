package com.huawei.nglct.nemgr.ngwdm.channel_v2r6c01;

import java.util.HashMap;
import java.util.HashSet;

/** 
 *  
 * 可添加端口数据对象类 <br> 
 *  
 * @see com.huawei.nglct.nemgr.ngwdm.channel_v2r6c01.TEGetAddablePortBean
 */
public class TEDynamicPortData
{
    /**
     *  
     * 端口类型数据 
     */
    private HashMap<Object, HashSet<String>> portSignalTypeMap = null;
    
    /**
     *  
     * 端口速率数据 
     */
    private HashMap<Object, HashMap<String, HashSet<String>>> portSpeedMap = null;
    
    /**
     *  
     * 对象实例 
     */
    private static TEDynamicPortData instance = null;
    
    /**
     *  
     * 私有构造 
     */
    private TEDynamicPortData()
    {
        // Both maps start empty and are never replaced, so callers that read before any load get
        // empty copies rather than null.
        portSignalTypeMap = new HashMap<Object, HashSet<String>>();
        portSpeedMap = new HashMap<Object, HashMap<String, HashSet<String>>>();
    }
    
    /**
     *  
     * 获取可添加端口数据对象实例对象 <br> 
     *  
     * @return TEDynamicPortData 可添加端口数据类对象
     */
    public static synchronized TEDynamicPortData getInstance()
    {
        // The method is synchronized, so concurrent first calls create only one instance.
        if (instance == null)
        {
            instance = new TEDynamicPortData();
        }
        return instance;
    }
    
    /**
     *  
     * 设置端口类型数据 <br> 
     *  
     * @param signalMap 端口类型数据 
     */
    public void setPortSignalTypeMap(HashMap<Object, HashSet<String>> signalMap)
    {
        // This replaces the existing data, so entries from an earlier board do not survive.
        portSignalTypeMap.clear();
        portSignalTypeMap.putAll(signalMap);
    }
    
    /**
     *  
     * 获取端口类型数据 <br> 
     *  
     * @return HashMap 端口类型数据 
     */
    public HashMap<Object, HashSet<String>> getPortSignalTypeMap()
    {
        // The copy is shallow, so the inner sets are still shared with this object and edits to
        // them show through.
        return (HashMap<Object, HashSet<String>>) portSignalTypeMap.clone();
    }
    
    /**
     *  
     * 设置端口速率数据 <br> 
     *  
     * @param speedMap 端口速率数据 
     */
    public void setPortSpeedMap(HashMap<Object, HashMap<String, HashSet<String>>> speedMap)
    {
        // This merges into the existing data: an existing port key is replaced as a whole,
        // with no merge of its inner map.
        portSpeedMap.putAll(speedMap);
    }
    
    /**
     *  
     * 获取端口速率数据 <br> 
     *  
     * @return HashMap 端口速率数据 
     */
    public HashMap<Object, HashMap<String, HashSet<String>>> getPortSpeedMap()
    {
        return (HashMap<Object, HashMap<String, HashSet<String>>>) portSpeedMap.clone();
    }
    
    /**
     *  
     * 获得端口速率集合<br> 
     *
     * @param portID 端口ID
     * @param portType 端口类型
     * @return HashSet<String> 端口速率集合
     */
     public HashSet<String> getSpeedSet(String portID, String portType)
     {
         // Keys are stored as Integer, so the string ID must parse as an int; a non-numeric portID
         // throws NumberFormatException.
         HashMap<String, HashSet<String>> obj = portSpeedMap.get(Integer.valueOf(portID));
         
         if (obj == null)
         {
             return null;
         }
         
         HashSet<String> value = obj.get(portType);
         
         if (value == null)
         {
             return null;
         }
         return value;
     }
}
