/*
 * Refreshes the VLAN entries stored for one virtual bridge from the rows an NE query returned.
 * saveVLANToDB reads the slot and bridge IDs from input row 0 and loads that bridge from the
 * database. It drops the bridge's active (state 1) VLAN entries, adds the entries that
 * getVlanMOFromOutputData builds from the output rows, and writes the bridge back. A failed update
 * is reported into the output through TEQueryVBDBHandler.constructErrCode.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.db;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vb.TEE2EVBUtil;
import com.huawei.nglct.po.embeddednemgrmo.otn.TECFVlanEntryMOPO;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEEtherBridgeMOPO;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;

public class TEQueryVLANDBHandler {

    /**
     * E2E Logger
     */
    private static final Logger e2eLogger = TELogFactory.getE2ELogger();
    
    private TEQueryVLANDBHandler() {

    }

    public static void saveVLANToDB(final int neID, Datainterface inputData, final Datainterface outputData) {
        // Both slotid and vbid must be present in input row 0 as integer text; otherwise this
        // throws before any database access.
        int slotID = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("slotid").getValue());
        int vbid = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("vbid").getValue());
        TEEtherBridgeMOPO etherBridgeMo = TEE2EVBUtil.getVBMOFromDB(neID, slotID, vbid);
        // Without the stored bridge nothing is changed and outputData gets no error row; only the
        // log records the failure.
        if (null == etherBridgeMo) {
            String tipStr = "get vb mo from db fail!";
            tipStr += String.format("[neID:%d, slotID:%d, vbid:%d]", neID, slotID, vbid);
            e2eLogger.error(tipStr);
            return;
        }

        /*删除数据库中保存的配置VLAN*/
        Set<TECFVlanEntryMOPO> vlanMOSet = etherBridgeMo.getVlanFibDB();
        // Removal goes through the iterator so the set can be changed while it is walked. Entries
        // in any other state, such as 0, stay.
        Iterator<TECFVlanEntryMOPO> iter = vlanMOSet.iterator();
        TECFVlanEntryMOPO vlanMO = null;
        while (iter.hasNext()) {
            vlanMO = iter.next();
            if(vlanMO.getActiveState() == 1){
                iter.remove();                
            }
        }
        
        /*保存NE配置的VLAN到虚拟网桥MO*/
        etherBridgeMo.getVlanFibDB().addAll(TEQueryVLANDBHandler.getVlanMOFromOutputData(outputData));
        // A non-zero update result becomes the error code recorded into outputData.
        int result = TEE2EVBUtil.updateVBMOToDB(neID, slotID, etherBridgeMo);
        if (0 != result) {
            TEQueryVBDBHandler.constructErrCode(inputData, outputData, result);
        }

    }

    /**
     * 从输出数据中获取VLAN配置信息
     * @param outputData-输出内容
     * @return VLAN配置信息
     */
    public static Set<TECFVlanEntryMOPO> getVlanMOFromOutputData(final Datainterface outputData) {
        RowParams[] rowParams = outputData.getBussinessParams().getRowParams();

        Set<TECFVlanEntryMOPO> vlanSet = new HashSet<TECFVlanEntryMOPO>();
        TECFVlanEntryMOPO entry = null;
        String valnIDStr = null;
        String portNoList = null;
        
        List<Integer> keyRowParamsLogs = new ArrayList<Integer>();

        int iLength = rowParams.length;
        for (int i = 0; i < iLength; i++) {
            // Rows that carry errors are skipped and only their indexes are kept. For example,
            // errors in rows 0 and 2 give "[0, 2]" in a single log line after the loop.
            if (0 != rowParams[i].getRowErrorsCount()) {
                keyRowParamsLogs.add(i);
            } else {
                valnIDStr = rowParams[i].getParam("vlanid").getValue();
                portNoList = rowParams[i].getParam("portNoList").getValue();
                entry = new TECFVlanEntryMOPO();
                // vlanid must be integer text. portNoList is stored unchanged, since
                // convertWebLCTPortToE2EPort returns its input. Each entry is marked active (1),
                // the same state saveVLANToDB removes before adding these.
                entry.setVlanID(Integer.parseInt(valnIDStr));
                entry.setVlanFwPort(convertWebLCTPortToE2EPort(portNoList));
                entry.setActiveState((short)1);
                entry.setVlanFwPortEx("");
                entry.setVlanLabel("");
                entry.setVlanOwner("");
                entry.setVlanMaxMac(-1L);
                entry.setVlanRealMaxMac(-1L);
                // Entries go into a hash set, so entries that are equal under TECFVlanEntryMOPO's
                // equals are kept once.
                vlanSet.add(entry);
            }
        }
        
        if (keyRowParamsLogs.size() > 0) {
            e2eLogger.error("The rowParams{} contains error!--->", keyRowParamsLogs);
        }
        
        return vlanSet;
    }

    private static String convertWebLCTPortToE2EPort(String portNoList) {
        return portNoList;
    }
}
