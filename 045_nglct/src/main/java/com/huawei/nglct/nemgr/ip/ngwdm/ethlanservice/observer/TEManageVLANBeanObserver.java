/*
 * Before a VLAN management request runs on an integrated system, this code finds the request rows
 * that ask to delete a VLAN which the stored VB already holds as inactive. It marks those rows
 * with isactive 0, writes the changed VB back to the database and sends a delete notice for those
 * VLANs. The VB is looked up by the slot and VB ID taken from the request. A map from VLAN ID to
 * stored entry is rebuilt from the VB's VLAN set for each lookup, and static helpers also report
 * whether a VLAN exists in, or is inactive in, a given VB.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.observer;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.util.TEEthE2ELogVB;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vb.TEE2EVBUtil;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vlan.event.TEE2EVlanNoticeMgr;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.TEVBBeanOberverSuper;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.db.TEManageVLANDBHandler;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.db.TEVBInfoListUtil;
import com.huawei.nglct.po.embeddednemgrmo.otn.TECFVlanEntryMOPO;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEEtherBridgeMOPO;
import com.huawei.nglct.sysmanager.TESysManagerBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;

/**
 * VLAN管理beanobserver类
 */
public class TEManageVLANBeanObserver extends TEVBBeanOberverSuper
{
    /**
     * Row parameter key for the VLAN ID that getToDelUnactiveVLANMO looks up in the stored VB.
     */
    private static final String PARAM_VLANID = "vlanid";
    
    /**
     * Value of a row's flag parameter that asks for its VLAN to be deleted.
     */
    private static final int DEL_VLAN_FLAG = 0;
    
    private static final Logger e2eLogger = TELogFactory.getE2ELogger();
    
    @Override
    public void doBeforePerfomBussinessProcess(
        int neID, SubFunc subFunc, Datainterface inputData, Datainterface outputData)
    {
        // Outside integrated status the request passes through untouched: no row is marked and
        // nothing is written or notified.
        if (!TESysManagerBean.getInstance().isIntegratedStatus())
        {
            return;
        }
        
        int slotID = TEVBInfoListUtil.getSlotID(inputData);
        // getVBID reads only the first row, so the whole request is taken to target a single VB.
        int vbID = getVBID(inputData);
        TEEtherBridgeMOPO vbMO = TEE2EVBUtil.getVBMOFromDB(neID, slotID, vbID);
        // Without a stored VB there is nothing to compare against, so the method logs and stops
        // before touching any row.
        if (null == vbMO)
        {
            logVBMONullError(neID, slotID, vbID);
            return;
        }
        
        List<TECFVlanEntryMOPO> setSuccVlanList = new ArrayList<TECFVlanEntryMOPO>();
        List<TECFVlanEntryMOPO> delSuccVlanList = new ArrayList<TECFVlanEntryMOPO>();
        // Fills delSuccVlanList and tags the matching input rows, using the active states read
        // from the stored VB.
        getToDelUnactiveVLANMO(neID, inputData, vbMO, delSuccVlanList);
        
        // Applies the deletions to the in-memory VB first; the database write below persists that
        // copy.
        TEManageVLANDBHandler.modifyVBMOInMem(vbMO, setSuccVlanList, delSuccVlanList);
        int retCode = TEE2EVBUtil.updateVBMOToDB(neID, slotID, vbMO);
        // A failed write stops here, so no delete notice is sent when the VB could not be stored.
        if (0 != retCode)
        {
            logUpdateDBError(neID, slotID, vbID);
            return;
        }
        
        // The notice is skipped when no row asked to delete an inactive VLAN.
        if (!delSuccVlanList.isEmpty())
        {
            TEE2EVlanNoticeMgr.sendDeleteNtf(TEManageVLANDBHandler.constructDelVLANMsg(
                neID, slotID, vbID, delSuccVlanList));
        }
    }
    
    /**
     * Walks every request row, looks up its VLAN in the stored VB, and selects the entries whose
     * stored active state is 0 and whose row flag equals DEL_VLAN_FLAG. Example: a row with vlanid
     * 10 and flag 0, checked against a VB whose VLAN 10 has active state 0, gains isactive 0 and
     * VLAN 10 is added to delSuccVlanList. The same row with flag 1, or a VLAN the VB lacks, is
     * left alone.
     */
    private void getToDelUnactiveVLANMO(int neID, Datainterface inputData, TEEtherBridgeMOPO vbMO, List<TECFVlanEntryMOPO> delSuccVlanList)
    {
        TECFVlanEntryMOPO oldVlanMO = null;
        Map<Integer, TECFVlanEntryMOPO> vlanMOMap = getVlanMOMap(vbMO);
        RowParams rowparams = null;
        int isactive = -1;
        int isDelVlan = -1;
        int vlanid = -1;
        BussinessParams bussiness = inputData.getBussinessParams();
        List<RowParams> rowparamsList = bussiness.getRowParamList();
        Iterator<RowParams> iter = rowparamsList.iterator();
        while (iter.hasNext())
        {
            rowparams = iter.next();
            vlanid = getIntParam(rowparams, PARAM_VLANID, -1);
            oldVlanMO = vlanMOMap.get(vlanid);
            if (null == oldVlanMO)
            {
                continue;
            }
            
            isactive = oldVlanMO.getActiveState();
            // Rows without a flag read as -1 and so are never treated as deletions.
            isDelVlan = getIntParam(rowparams, "flag", -1);
            if (0 == isactive && DEL_VLAN_FLAG == isDelVlan)
            {
                // Adds isactive 0 to the row in place, so later handling of the same inputData
                // sees it.
                Param param = new Param();
                param.setName("isactive");
                param.setValue(String.valueOf(0));
                rowparams.addParam(param);
                
                delSuccVlanList.add(oldVlanMO);
            }
        }
    }
    
    public static boolean isVlanExist(int vlanID, TEEtherBridgeMOPO vbMO)
    {
        // A null VB counts as not found; otherwise the VLAN map is rebuilt from the VB's VLAN set
        // on each call.
        if (null == vbMO)
        {
            return false;
        }
        
        TECFVlanEntryMOPO oldVlanMO = null;
        Map<Integer, TECFVlanEntryMOPO> vlanMOMap = getVlanMOMap(vbMO);
        oldVlanMO = vlanMOMap.get(vlanID);
        // Returns true when the VLAN is found in the VB.
        return (null != oldVlanMO);
    }
    
    /**
     * 业务在 VB 维度全局 unactive 的 VLAN
     */
    public static boolean isVlanUnActive(int vlanID, TEEtherBridgeMOPO vbMO)
    {
        // A null VB and a VLAN absent from the VB both give false, so false does not by itself
        // mean the VLAN is active.
        if (null == vbMO)
        {
            return false;
        }
        
        TECFVlanEntryMOPO oldVlanMO = null;
        Map<Integer, TECFVlanEntryMOPO> vlanMOMap = getVlanMOMap(vbMO);
        oldVlanMO = vlanMOMap.get(vlanID);
        if (null == oldVlanMO)
        {
            return false;
        }
        return (0 == oldVlanMO.getActiveState());
    }
    
    /**
     * Keys each VLAN entry of the VB by its VLAN ID; if two entries share an ID, the one iterated
     * last wins. An empty VLAN set gives an empty map.
     */
    private static Map<Integer, TECFVlanEntryMOPO> getVlanMOMap(TEEtherBridgeMOPO vbMO)
    {
        Map<Integer, TECFVlanEntryMOPO> vlanMOMap = new HashMap<Integer, TECFVlanEntryMOPO>();
        TECFVlanEntryMOPO vlanMO = null;
        Set<TECFVlanEntryMOPO> vlanMOSet = vbMO.getVlanFibDB();
        Iterator<TECFVlanEntryMOPO> iter = vlanMOSet.iterator();
        while (iter.hasNext())
        {
            vlanMO = iter.next();
            vlanMOMap.put(vlanMO.getVlanID(), vlanMO);
        }
        
        return vlanMOMap;
    }
    
    /**
     * Reads vbid from the first request row and defaults to 1 when the parameter is absent; a
     * non-numeric value makes Integer.parseInt throw NumberFormatException.
     */
    public static int getVBID(Datainterface inputData)
    {
        String vbIDStr = "1";
        Param param = inputData.getBussinessParams().getRowParams(0).getParam("vbid");
        if (null != param)
        {
            vbIDStr = param.getValue();
        }
        return Integer.parseInt(vbIDStr);
    }
    
    private static void logUpdateDBError(int neID, int slotID, int vbID)
    {
        String tipStr = "update vb to db error!";
        // Passes the NE, slot and VB IDs to appendKeyWord to build the logged text.
        tipStr = TEEthE2ELogVB.appendKeyWord(neID, slotID, vbID, tipStr);
        e2eLogger.error(tipStr);
    }
    
    private static void logVBMONullError(int neID, int slotID, int vbID)
    {
        String tipStr = "vb mo is null!";
        tipStr = TEEthE2ELogVB.appendKeyWord(neID, slotID, vbID, tipStr);
        e2eLogger.error(tipStr);
    }
}
