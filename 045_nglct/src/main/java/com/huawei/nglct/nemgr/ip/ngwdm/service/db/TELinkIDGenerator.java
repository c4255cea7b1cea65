/*
 * Hands out unused EVPL link IDs for one NE slot. init loads the slot container, or an empty one
 * if none is stored, and records the IDs already taken by created EVPL links and by VB links.
 * generateLinkID then returns the lowest free ID and marks it as taken, so repeated calls on one
 * instance give distinct IDs; without init, only previously generated IDs are avoided.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.service.db;

import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.ethxc.TEEthXCUtil;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vb.TEE2EVBUtil;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEEtherEVPLContainer;
import com.huawei.nglct.sysmanager.TESysManagerBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TELinkIDGenerator
{
    
    private Set<Integer> existLinkIDList = new HashSet<Integer>();
    
    private List<Integer> generatedLinkIDList = new ArrayList<Integer>();
    
    private TEEtherEVPLContainer container = null;
    
    public int init(int neID, int slotID)
    {
        container = TEEthXCUtil.getContainer(neID, slotID);
        if (null == container)
        {
            container = new TEEtherEVPLContainer();
        }
        
        existLinkIDList.addAll(TECreateEVPLDBHandler.getCreatedLinkID(neID, slotID, container));
        existLinkIDList.addAll(TEE2EVBUtil.getCreatedVBLinkID(neID, slotID));
        
        return 0;
    }
    
    /**
     * Returns 0 when the integrated status is off or all IDs from 1 to 0xFFFF are taken, so 0
     * means no ID. For example, with {1, 2, 4} taken it returns 3, and the next call returns 5.
     */
    public int generateLinkID()
    {
        int linkID = 0;
        
        if (!TESysManagerBean.getInstance().isIntegratedStatus())
        {
            return linkID;
        }
        
        final int MAX_NO = 0xFFFF;
        
        for (int index = 1; index <= MAX_NO; index++)
        {
            if (!existLinkIDList.contains(index))
            {
                linkID = index;
                existLinkIDList.add(linkID);
                generatedLinkIDList.add(linkID);
                return linkID;
            }
        }
        
        return linkID;
    }
    
    /**
     * Returns a copy, so the caller's changes do not affect the tracked list.
     */
    public List<Integer> getGeneratedLinkIDList()
    {
        List<Integer> newLinkIDList = new ArrayList<Integer>();
        newLinkIDList.addAll(generatedLinkIDList);
        return newLinkIDList;
    }
    
    /**
     * Null until init has run.
     */
    public TEEtherEVPLContainer getEVPLContainer()
    {
        return container;
    }
    
}
