/*
 * Keeps three per-port indexes of graph cross-connections: one general, one for work and one for
 * protect crossings, chosen by an xcType code. Each crossing is stored under both its source and
 * its sink port, so looking up one port finds every crossing that starts or ends there. One shared
 * instance is created lazily by getInstance. The add, remove, update and clear methods all lock
 * that instance. getPortXCMapByType hands out the live map without taking the lock.
 */
package com.huawei.nglct.nemgr.ngwdm.graphexc;

import com.huawei.nglct.nelist.TESubrack;
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.nglct.nemgr.f_interface.wdm.wdmconfig.payload.asnngwdmpayload.AsnWDMEXC;
import com.huawei.nglct.nemgr.f_interface.wdm.wdmconfig.payload.asnngwdmpayload.AsnWDMEXCList;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class TEGraphexcCache
{
    // key: Port ID(subrackid + slotid + portid), value: set of single graphexc
    private Map<TEPort, Set<TENGWDMSingleXCBean>> portXCMap = new HashMap<>();
    
    /**
     * Same layout as portXCMap, but holds only crossings added or removed with xcType XC_TYPE_WORK
     * (2).
     */
    private Map<TEPort, Set<TENGWDMSingleXCBean>> portWorkXCMap = new HashMap<>();
    
    /**
     * Same layout again, for xcType XC_TYPE_PROTECT (1).
     */
    private Map<TEPort, Set<TENGWDMSingleXCBean>> portProtectXCMap = new HashMap<>();

    /**
     * Created on the first getInstance call and kept for the life of the class; clearAll empties
     * its maps but keeps the instance.
     */
    private static TEGraphexcCache instance = null;

    private TEGraphexcCache()
    {
        
    }
    
    /**
     * Static synchronized, so two threads that both find instance null cannot each build a
     * separate cache.
     */
    public static synchronized TEGraphexcCache getInstance()
    {
        if (instance == null)
        {
            instance = new TEGraphexcCache();
        }
        
        return instance;
    }

    /**
     * The same singlexc object goes into both the source and the sink set, so a later in-place
     * change such as setActiveState is seen from either port. If the source and sink ports are
     * equal, the sink branch finds the set just created, and the HashSet ignores the second add.
     * subrack supplies only the NE id and must not be null.
     */
    public synchronized void addPortXCMap(int xcType, TESubrack subrack, TENGWDMSingleXCBean singlexc)
    {
        Map<TEPort, Set<TENGWDMSingleXCBean>> tempMap = getPortXCMapByType(xcType);
        // srcport 
        TEPort srcport = new TEPort(subrack.getNeid(), singlexc.getSrcSlotID(), 0, singlexc.getSrcPortID());
        // snkport
        TEPort snkport = new TEPort(subrack.getNeid(), singlexc.getSnkSlotID(), 0, singlexc.getSnkPortID());
        
        if (tempMap.containsKey(srcport))
        {
            Set<TENGWDMSingleXCBean> srcXCList = tempMap.get(srcport);
            srcXCList.add(singlexc);
        }
        
        else
        {
            Set<TENGWDMSingleXCBean> srcXCList = new HashSet<>();
            srcXCList.add(singlexc);
            tempMap.put(srcport, srcXCList);
        }
        
        if (tempMap.containsKey(snkport))
        {
            Set<TENGWDMSingleXCBean> snkXCList = tempMap.get(snkport);
            snkXCList.add(singlexc);
        }
        
        else
        {
            Set<TENGWDMSingleXCBean> snkXCList = new HashSet<>();
            snkXCList.add(singlexc);
            tempMap.put(snkport, snkXCList);
        }
    }

    /**
     * Picks the map by type: 2 gives the work map, 1 the protect map, and 0 (XC_TYPE_NORMAL) or
     * any other value the general map. The live map is returned, not a copy, so changes made by
     * callers reach the cache.
     */
    public Map<TEPort, Set<TENGWDMSingleXCBean>> getPortXCMapByType(int xcType)
    {
        Map<TEPort, Set<TENGWDMSingleXCBean>> tempMap;
        
        if (xcType == TEGraphexcConstants.XC_TYPE_WORK)
        {
            tempMap = portWorkXCMap;
        }
        
        else if (xcType == TEGraphexcConstants.XC_TYPE_PROTECT)
        {
            tempMap = portProtectXCMap;
        }
        
        else
        {
            tempMap = portXCMap;
        }
        
        return tempMap;
    }

    /**
     * For each AsnWDMEXC, builds a bean from it and neid and drops any equal entry from the source
     * and sink port sets. A match depends on the bean's equality, not on identity. Ports with no
     * set are skipped, and emptied sets stay in the map. The raw iterator cast expects every list
     * element to be an AsnWDMEXC.
     */
    public synchronized void removeXC(int xcType, int neid, AsnWDMEXCList xcList)
    {
        Map<TEPort, Set<TENGWDMSingleXCBean>> tempMap = getPortXCMapByType(xcType);
        
        Iterator itor = xcList.iterator();
        while (itor.hasNext())
        {
            AsnWDMEXC xc = (AsnWDMEXC)itor.next();
            TENGWDMSingleXCBean singleXC = new TENGWDMSingleXCBean(xc, neid);
            
            // srcport 
            TEPort srcPort = new TEPort(neid, xc.srcSlotID, 0, xc.srcPortID);
            // snkport
            TEPort snkPort = new TEPort(neid, xc.snkSlotID, 0, xc.snkPortID);
            
            if (tempMap.containsKey(srcPort))
            {
                Set<TENGWDMSingleXCBean> xcSet = tempMap.get(srcPort);
                if (xcSet.contains(singleXC))
                {
                    xcSet.remove(singleXC);
                }
            }
            
            if (tempMap.containsKey(snkPort))
            {
                Set<TENGWDMSingleXCBean> xcSet = tempMap.get(snkPort);
                if (xcSet.contains(singleXC))
                {
                    xcSet.remove(singleXC);
                }
            }
        }    
    }

    /**
     * Wraps one crossing in a one-element list. The call below re-enters the monitor this thread
     * already holds, so it does not block.
     */
    public synchronized void removeXC(int xcType, int neid, AsnWDMEXC xc)
    {
        AsnWDMEXCList xcList = new AsnWDMEXCList();
        
        xcList.add(xc);
        
        removeXC(xcType, neid, xcList);
    }

    /**
     * Works like the list version, but uses the given bean directly instead of building one from
     * an AsnWDMEXC.
     */
    public synchronized void removeXC(int xcType, int neid, TENGWDMSingleXCBean xc)
    {
        Map<TEPort, Set<TENGWDMSingleXCBean>> tempMap = getPortXCMapByType(xcType);
        
        // srcport 
        TEPort srcPort = new TEPort(neid, xc.getSrcSlotID(), 0, xc.getSrcPortID());
        // snkport
        TEPort snkPort = new TEPort(neid, xc.getSnkSlotID(), 0, xc.getSnkPortID());
        
        if (tempMap.containsKey(srcPort))
        {
            Set<TENGWDMSingleXCBean> xcSet = tempMap.get(srcPort);
            if (xcSet.contains(xc))
            {
                xcSet.remove(xc);
            }
        }
        
        if (tempMap.containsKey(snkPort))
        {
            Set<TENGWDMSingleXCBean> xcSet = tempMap.get(snkPort);
            if (xcSet.contains(xc))
            {
                xcSet.remove(xc);
            }
        }
    }

    /**
     * Sets activeState on each stored bean equal to the one built from the message. The sets are
     * scanned rather than queried because the stored instance must be changed, not the temporary
     * copy. Because addPortXCMap shares one instance between both ports, the sink pass usually
     * sets a value the source pass already set.
     */
    public synchronized void updateActiveState(int xcType, int neid, AsnWDMEXCList xcList, int activeState)
    {
        Map<TEPort, Set<TENGWDMSingleXCBean>> tempMap = getPortXCMapByType(xcType);
        
        Iterator itor = xcList.iterator();
        while (itor.hasNext())
        {
            AsnWDMEXC xc = (AsnWDMEXC)itor.next();
            TENGWDMSingleXCBean singleXC = new TENGWDMSingleXCBean(xc, neid);
            
            // srcport 
            TEPort srcPort = new TEPort(neid, xc.srcSlotID, 0, xc.srcPortID);
            // snkport
            TEPort snkPort = new TEPort(neid, xc.snkSlotID, 0, xc.snkPortID);
            
            if (tempMap.containsKey(srcPort))
            {
                Set<TENGWDMSingleXCBean> xcSet = tempMap.get(srcPort);
                
                Iterator<TENGWDMSingleXCBean> inItor = xcSet.iterator();
                while (inItor.hasNext())
                {
                    TENGWDMSingleXCBean inXC = inItor.next();
                    if (inXC.equals(singleXC))
                    {
                        inXC.setActiveState(activeState);
                    }
                }
            }
            
            if (tempMap.containsKey(snkPort))
            {
                Set<TENGWDMSingleXCBean> xcSet = tempMap.get(snkPort);
                Iterator<TENGWDMSingleXCBean> inItor = xcSet.iterator();
                while (inItor.hasNext())
                {
                    TENGWDMSingleXCBean inXC = inItor.next();
                    if (inXC.equals(singleXC))
                    {
                        inXC.setActiveState(activeState);
                    }
                }
            }
        }
    }

    /**
     * Clears all three maps under the lock, whatever the xcType.
     */
    public synchronized void clearAll()
    {
        portXCMap.clear();
        portWorkXCMap.clear();
        portProtectXCMap.clear();
    }

}
