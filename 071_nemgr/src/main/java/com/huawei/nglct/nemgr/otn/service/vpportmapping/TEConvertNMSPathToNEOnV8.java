/*
 * Extends the parent's handling of a path-conversion request and writes successful results to the
 * vport mapping store once the parent has run. Rows flagged for addition are collected and added
 * as one batch. Any other flagged row is saved on its own, and the descriptions of its interfaces
 * are then updated.
 */
package com.huawei.nglct.nemgr.otn.service.vpportmapping;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.ngwdm.vportmapping.TEConvertNMSPathToNE;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;

import java.util.ArrayList;
import java.util.List;

public class TEConvertNMSPathToNEOnV8 extends TEConvertNMSPathToNE {

    @Override
    public void handleMessage(int neid, ArrayList<Operation> operationList, SubFunc subfunc) {
        super.handleMessage(neid, operationList, subfunc);
        dbprocess();
    }
	
	public void dbprocess() {
		if (outputData==null || outputData.getErrorMessage()==null 
				|| outputData.getErrorMessage().getErrorcode()==null) {
			return;
		}
		
		// Any non-zero error code stops processing here. A code that is not an integer makes
		// parseInt throw NumberFormatException.
		if (Integer.parseInt(outputData.getErrorMessage().getErrorcode())!=0) {
			return;
		}
		
		if (inputData == null || inputData.getBussinessParams()==null 
				|| inputData.getBussinessParams().getRowParams() == null) {
			return;
		}
		List<TEPort2TimeSlotGroup> addvportList = new ArrayList<TEPort2TimeSlotGroup>();
		for (RowParams row : inputData.getBussinessParams().getRowParams()) {
			// Rows without isAddFlag are skipped. Example: flags "1", "0" and absent give one
			// queued add, one immediate modify, and nothing for the third row.
			if (null == row.getParam("isAddFlag")) {
				continue;
			}
			if ("1".equals(row.getParam("isAddFlag").getValue())) {
				TEPort2TimeSlotGroup vport = TEVPortMappingDBMgr.getMOPOFromRowForAdd(row);
				addvportList.add(vport);
			} else {
				TEPort2TimeSlotGroup vport = TEVPortMappingDBMgr.getMOPOFromRowForModify(row);
				if (null != vport) {
					vport.save();
                    List<TEPort2TimeSlotGroup> modifyPort = new ArrayList<TEPort2TimeSlotGroup>();
                    modifyPort.add(vport);
                    List<Interface> queryInfList = TEVPortMappingDBMgr.getInfList(modifyPort);
                    TEVPortMappingDBMgr.modifyImfDesc(queryInfList);
					
				}
			}
		}
		
		// This runs even when the list is empty, and only after every modified row has been saved.
		TEVPortMappingDBMgr.addvportMO(addvportList);
		
	}

}
