/*
 * Keeps one process-wide registry of OWSP instances keyed by OWSP id, created lazily by
 * getInstance. Other classes add, remove and look up instances by id. getUsedChannel and
 * getAllUsedBD derive views of which subchannels and slots the stored instances occupy. Only
 * getInstance is synchronized; the map methods are not.
 */
package com.huawei.nglct.nemgr.ngwdm.owsp;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

/**
 * OWSP数据存储类.<br/>
 */
public class TEOWSPData
{
    /** 保存实例.<br/> */
    private static TEOWSPData instance = null;

    /**
     * 保存OWSP.<br/>
     */
    private HashMap owspMap = null;

    /**
     * 构造方法.<br/>
     */
    private TEOWSPData()
    {
        // Raw HashMap: keys are OWSP id strings and values are TEOWSPInstance objects, cast back
        // on each read.
        this.owspMap = new HashMap();
    }

    /**
     * 获取类实例.<br/>
     * 
     * @return OWSP数据实例.<br/>
     */
    public static synchronized TEOWSPData getInstance()
    {
        // Synchronization on getInstance means concurrent first calls create only one instance.
        if (instance == null)
        {
            instance = new TEOWSPData();
        }
        return instance;
    }

    /**
     * 添加TEOWSPInstance.<br/>
     * 
     * @param owspID ID.<br/>
     * @param aTEOWSPInstance TEOWSPInstance.<br/>
     */
    public void addOWSP(String owspID, TEOWSPInstance aTEOWSPInstance)
    {
        // A second add with the same id replaces the earlier instance.
        this.owspMap.put(owspID, aTEOWSPInstance);
    }
    
    /**
     * 删除TEOWSPInstance.<br/>
     * 
     * @param owspID OWSP ID.<br/>
     */
    public void removeOWSP(String owspID)
    {
        // Removing an id that is not present changes nothing.
        this.owspMap.remove(owspID);
    }
    /**
     * 根据OWSPID返回实体.<br/>
     * 
     * @param owspID OWSPID.<br/>
     * @return aTEOWSPInstance TEOWSPInstance.<br/>
     */
    public TEOWSPInstance getOWSPByID(String owspID)
    {
        // Returns null when no instance has this id.
        return (TEOWSPInstance)this.owspMap.get(owspID);
    }

    /**
     * 查找每个通道已经被使用的子通道.<BR/>
     * 
     * @return 每个通道已经被使用子通道.<BR/>
     */
    public HashMap getUsedChannel()
    {
        // Groups subchannel ids by channel id; for example, instances (ch "1", sub "3"), (ch "1",
        // sub "5") and (ch "2", sub "3") give {"1": {"3", "5"}, "2": {"3"}}.
        HashMap returnMap = new HashMap();
        // 遍历所有OWSP的实例
        Iterator iter = this.owspMap.values().iterator();
        while (iter.hasNext())
        {
            // 获取实例
            TEOWSPInstance aOWSPInstance = (TEOWSPInstance)iter.next();
            String channelID = aOWSPInstance.getChannelID();
            String subChanID = aOWSPInstance.getSubChannelID();
            // The first instance seen on a channel creates that channel's set, and later ones
            // reuse it.
            HashSet subChanSet = (HashSet)returnMap.get(channelID);
            if (subChanSet == null)
            {
                subChanSet = new HashSet();
                returnMap.put(channelID, subChanSet);
            }
            // A HashSet keeps one entry when two instances share a subchannel on the same channel.
            subChanSet.add(subChanID);
        }

        return returnMap;
    }

    /**
     * 查找所有已用单板槽位.<br/>
     * 
     * @return 所有已用单板槽位.<br/>
     */
    public HashSet getAllUsedBD()
    {

        // Collects both the west and east slot ids of every instance; a slot shared by several
        // instances appears once.
        HashSet returnSet = new HashSet();
        // 遍历所有OWSP的实例
        Iterator iter = this.owspMap.values().iterator();
        while (iter.hasNext())
        {
            // 获取实例
            TEOWSPInstance aOWSPInstance = (TEOWSPInstance)iter.next();
            returnSet.add(aOWSPInstance.getWSlotID());
            returnSet.add(aOWSPInstance.getESlotID());
        }
        return returnSet;
    }

    /**
     * 清空所有的OWSP信息.<br/>
     */
    public void clear()
    {
        // Empties the registry, so later getOWSPByID calls return null until instances are added
        // again.
        this.owspMap.clear();
    }
}
