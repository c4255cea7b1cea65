/*
 * Builds the create operations inside a device transaction: the parent's operation list is taken
 * as is, a transaction-begin operation is put in front of it and a transaction-end operation after
 * it.
 */
package com.huawei.nglct.nemgr.ip.ptn.mpls.rsvptunnel;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

public class TERSVPTunnelCreateBean extends TECommonWriteLogBean {
	
	@SuppressWarnings("unchecked")
	public ArrayList<Operation> getOperation(int neid,SubFunc subFunc,Datainterface inputData,Datainterface memeryData){
		
		Operation transBegin = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_TRANSACTION_BEGIN");
		
		Operation transEnd = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_TRANSACTION_END");
		
		ArrayList<Operation> operationList = super.getOperation(neid, subFunc, inputData, memeryData);
		
		// Inserting at index 0 shifts every parent operation back by one; the end operation is
		// appended only after this insert, so it stays last.
		operationList.add(0, transBegin);
		
		operationList.add(transEnd);
		
		return operationList;
	}

}
