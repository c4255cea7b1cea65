/*
 * Reconciles stored vport mappings with the mappings reported in a successful query reply.
 * dbprocess turns each reply row into a record and loads the stored records for either the whole
 * device or the reply's slot. It then deletes stored records the reply lacks and adds reply
 * records that are not yet stored. setUpload chooses the scope and must be called before dbprocess
 * runs.
 */
package com.huawei.nglct.nemgr.otn.service.vpportmapping;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nemgr.ngwdm.vportmapping.TEQueryVPortMappingMsg;
import com.huawei.nglct.util.device.port.TEVirtualPortUtil;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

public class TEQueryVPortMappingOnV8 extends TEQueryVPortMappingMsg {

    private static final Logger normalLogger = TELogFactory.getNormalLogger();
    /**
     * False by default, which limits the comparison to a single slot.
     */
    private boolean isUpload = false;
    private static final int QUERY_ION_FAILURE = 0xFFFF;

    @Override
    public void dbprocess() {
        if (outputData == null || outputData.getBussinessParams() == null
                || outputData.getBussinessParams().getRowParams() == null) {
            return;
        }
        
        if (outputData.getErrorMessage()==null || outputData.getErrorMessage().getErrorcode()==null
                || Integer.parseInt(outputData.getErrorMessage().getErrorcode()) != 0) {
            return;
        }

        int slotid = 0;
        int chassisid = 0;
        List<TEPort2TimeSlotGroup> vportList = new ArrayList<TEPort2TimeSlotGroup>(outputData.getBussinessParams().getRowParams().length);
        for (RowParams row : outputData.getBussinessParams().getRowParams()) {
            TEPort2TimeSlotGroup vport = TEVPortMappingDBMgr.getMOPOFromRowForAdd(row);
            if (null != vport) {
                vportList.add(vport);
                // Chassis and slot come from the last row that produced a record. If no row
                // produced one, both stay 0 for the slot lookup.
                slotid = vport.getSlotID();
                chassisid = vport.getChassisID();
            }
        }

        // 查询网元或槽位下已有的端口映射,进行比较
        Result<List<TEPort2TimeSlotGroup>> moList = null;
        List<TEPort2TimeSlotGroup> delList = new ArrayList<TEPort2TimeSlotGroup>();
        if (isUpload) {
            moList = TEVPortMappingDBMgr.getVPortMappingByNe(neid);
        }
        else {
            moList = TEVPortMappingDBMgr.getInstance().getVPortMappingBySlot(neid, chassisid, slotid);
        }
        if (null != moList && moList.isSucess()) {
            // Matching uses TEPort2TimeSlotGroup.equals, which ignores gfpType and the adjustTs
            // fields. Example: the reply has A and B and the store has B and C. B is dropped from
            // the add list, C is queued for deletion, and A is added.
            for (TEPort2TimeSlotGroup oldmo : moList.getResultObj()) {
                if (vportList.contains(oldmo)) {
                    vportList.remove(oldmo);
                }
                else {
                    delList.add(oldmo);
                }
            }
        }
        else {
            normalLogger.error("Del TEPort2TimeSlotGroup MO fail for neid=" + neid + " chassisid=" + chassisid
                    + " slotid=" + slotid);
        }
        
        if(!delList.isEmpty()){
            TEVPortMappingDBMgr.delvportMO(delList);
        }
        if (!vportList.isEmpty()) {
            TEVPortMappingDBMgr.addvportMO(vportList);
        }
    }
    
    @Override
    public ArrayList<Integer> getFilterErrorCodeList() {
        // Appends QUERY_ION_FAILURE to the codes in the list returned by the parent.
        ArrayList<Integer> list = super.getFilterErrorCodeList();
        list.add(QUERY_ION_FAILURE);
        return list;
    }
    
    /*通过TEVirtualPortUtil获取虚拟端口名称*/
	protected String getVPPortName(int slotID, int phyPort) {
        // slotID is not used; the name depends only on phyPort.
        return TEVirtualPortUtil.getVirtualPortName(phyPort);
	}

	public void setUpload(boolean isUpload) {
		this.isUpload = isUpload;
	}

}
