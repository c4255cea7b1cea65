/*
 * Holds process-wide lists of TEMarcoTypeInfo entries for five categories (domain, shelf, gateway,
 * speed level and link type), plus a name-to-integer shelf macro map, all reached through one
 * lazily created instance. Each add method appends a batch to its list, and each get method copies
 * the current list into a list the caller supplies. The five lists share one lock object, so a
 * copy never sees an append that is only partly done.
 */
package com.huawei.nglct.mo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TEPubStaticMarcoInfoMgr
{
    private List<TEMarcoTypeInfo> domainInfoList;
    private List<TEMarcoTypeInfo> shelfInfoList;
    private List<TEMarcoTypeInfo> gateWayInfoList;
    private List<TEMarcoTypeInfo> speedLevelInfoList;
    private List<TEMarcoTypeInfo> linkTypeInfoList;

    /**
     * Filled by addShelfMacro; getShelfMarcoMap hands out this same map object, so callers see
     * later additions, and any change a caller makes lands here too.
     */
    private Map<String, Integer> m_shelfMarcoMap = new HashMap<>();

    /**
     * Guards the five info lists: every get and add on them enters this lock.
     */
    private Object m_Mutex = new Object();
    private static TEPubStaticMarcoInfoMgr m_instance = null;

    private TEPubStaticMarcoInfoMgr()
    {
        domainInfoList = new ArrayList<>();
        shelfInfoList = new ArrayList<>();
        gateWayInfoList = new ArrayList<>();
        speedLevelInfoList = new ArrayList<>();
        linkTypeInfoList = new ArrayList<>();
    }

    /**
     * Synchronized on the class so that two first callers cannot each build an instance; every
     * later call returns the same object.
     */
    public static synchronized TEPubStaticMarcoInfoMgr getInstance()
    {
        if (null == m_instance)
        {
            m_instance = new TEPubStaticMarcoInfoMgr();
        }
        return m_instance;
    }

    public Map<String, Integer> getShelfMarcoMap()
    {
        return m_shelfMarcoMap;
    }

    public void addShelfMacro(String name, int value)
    {
        // A repeated name replaces the earlier value, as HashMap.put does.
        m_shelfMarcoMap.put(name, value);
    }

    // domain信息，domainList为外部传入的，先清空再addAll
    public int getDomainInfoList(List<TEMarcoTypeInfo> domainList)
    {
        synchronized (m_Mutex)
        {
            domainList.clear();
            domainList.addAll(domainInfoList);
        }

        // Returns 0 in every case, including when the stored list is empty.
        return 0;
    }

    public void addDomainInfoList(List<TEMarcoTypeInfo> domain)
    {
        synchronized (m_Mutex)
        {
            // Appends without checking for duplicates, so adding the same batch twice stores each
            // entry twice; only the references are copied, not the entries.
            domainInfoList.addAll(domain);
        }
    }

    public int getShelfInfoList(List<TEMarcoTypeInfo> shelfList)
    {
        // Same copy-out as getDomainInfoList, over the shelf list.
        synchronized (m_Mutex)
        {
            shelfList.clear();
            shelfList.addAll(shelfInfoList);
        }

        return 0;
    }

    public void addShelfInfoList(List<TEMarcoTypeInfo> shelf)
    {
        synchronized (m_Mutex)
        {
            shelfInfoList.addAll(shelf);
        }
    }

    public int getGateWayInfoList(List<TEMarcoTypeInfo> gateWayList)
    {
        synchronized (m_Mutex)
        {
            gateWayList.clear();
            gateWayList.addAll(gateWayInfoList);
        }

        return 0;
    }

    public void addGateWayInfoList(List<TEMarcoTypeInfo> gateWay)
    {
        synchronized (m_Mutex)
        {
            gateWayInfoList.addAll(gateWay);
        }
    }

    public int getSpeedLevelInfoList(List<TEMarcoTypeInfo> speedLevelList)
    {
        synchronized (m_Mutex)
        {
            speedLevelList.clear();
            speedLevelList.addAll(speedLevelInfoList);
        }

        return 0;
    }

    public void addSpeedLevelInfoList(List<TEMarcoTypeInfo> speedLevel)
    {
        synchronized (m_Mutex)
        {
            speedLevelInfoList.addAll(speedLevel);
        }
    }

    public int getLinkTypeInfoList(List<TEMarcoTypeInfo> linkTypeList)
    {
        synchronized (m_Mutex)
        {
            linkTypeList.clear();
            linkTypeList.addAll(linkTypeInfoList);
        }

        return 0;
    }

    public void addLinkTypeInfoList(List<TEMarcoTypeInfo> linkType)
    {
        synchronized (m_Mutex)
        {
            linkTypeInfoList.addAll(linkType);
        }
    }
}
