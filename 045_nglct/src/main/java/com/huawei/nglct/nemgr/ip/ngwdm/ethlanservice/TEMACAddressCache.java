/*
 * Holds a single shared two-level cache of Datainterface results, where an outer key selects a
 * group of pages and a page key selects one stored result. Callers get the instance through
 * getInstance, store pages with addCahce, read them with getCahce, remove matching VLAN and MAC
 * rows inside a stored page with delCahce, and drop a whole group with clearCache. Every map
 * access after construction runs in a method synchronized on the instance.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;

import java.util.HashMap;

public class TEMACAddressCache
{
    /**
     * Maps an outer key to a map of page key to cached result; a missing outer or page key reads
     * as null.
     */
    private HashMap<String, HashMap<String, Datainterface>> macAddressCache;
    
    private static TEMACAddressCache instance = null;
    
    /*
     * 构造函数
     */
    private TEMACAddressCache()
    {
        macAddressCache = new HashMap<String, HashMap<String, Datainterface>>();
    }
    
    /*
     * 获取单例实例
     */
    public static synchronized TEMACAddressCache getInstance()
    {
        // Created lazily on the first call; the static synchronized method keeps two threads from
        // building two instances.
        if (instance == null)
        {
            instance = new TEMACAddressCache();
        }
        
        return instance;
    }
    
    /*
     * 从缓存中获取单网元单板的vlan信息缓存数据 
     */
    public synchronized Datainterface getCahce(String key, String keyPageNum)
    {
        // 1.获取该neid下的单板是否在缓存中已经存在
        HashMap<String, Datainterface> hashMap = macAddressCache.get(key);
        
        if (null != hashMap)
        {
            // 缓存为当前板的属性机构
            // 返回缓存中的信息
            return hashMap.get(keyPageNum);
        }
        
        return null;
    }
    
    /*
     * 往缓存中添加单网元单板的vlan信息缓存数据 
     */
    public synchronized void addCahce(String key, String keyPageNum, Datainterface outputData)
    {
        // Stored only when the outer key is new; otherwise the page goes into the existing inner
        // map and replaces any earlier result for the same page key.
        HashMap<String, Datainterface> hashMap = new HashMap<String, Datainterface>();
        hashMap.put(keyPageNum, outputData);
        
        // 将该neid下的单板加入缓存中
        if (macAddressCache.containsKey(key))
        {
            HashMap<String, Datainterface> hashMapTemp = macAddressCache.get(key);
            hashMapTemp.put(keyPageNum, outputData);
        }
        else
        {
            macAddressCache.put(key, hashMap);
        }
    }
    
    /*
     * 从缓存中删除VLAN或PORT相关的缓存数据 
     */
    public synchronized void delCahce(String key, String keyPageNum, String vlanid, String macaddress)
    {
        if (macAddressCache.containsKey(key))
        {
            HashMap<String, Datainterface> hashMapTemp = macAddressCache.get(key);
            Datainterface cacheData = hashMapTemp.get(keyPageNum);
            if (null == cacheData)
            {
                return;
            }
            RowParams cacheParams = null;
            // Walks from the last row down, so removing row i does not shift the rows still to be
            // checked.
            for (int i=cacheData.getBussinessParams().getRowParamsCount()-1; i>=0; i--)
            {
                cacheParams = cacheData.getBussinessParams().getRowParams(i);
                // Rows without a vlanid are kept. The cached MAC has its hyphens stripped before
                // comparing, so a stored "AA-BB" matches an argument of "AABB".
                if ((null != cacheParams.getParam("vlanid")) && (vlanid.equals(cacheParams.getParam("vlanid").getValue())) && 
                		(macaddress.equals(cacheParams.getParam("macaddress").getValue().replaceAll("-", ""))))
                {
                    cacheData.getBussinessParams().removeRowParams(i);
                }
            }
        }
    }
    
    /*
     * 从缓存中删除VLAN或PORT相关的缓存数据 
     */
    public synchronized void clearCache(String clearKey)
    {
        // Drops every page under the key; an absent key is a no-op.
        macAddressCache.remove(clearKey);
    }
}
