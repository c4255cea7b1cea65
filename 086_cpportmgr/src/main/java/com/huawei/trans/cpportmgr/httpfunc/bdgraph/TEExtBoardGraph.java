/*
 * Adds an odcType row to the parent board-graph result. The parent query runs first, then a clone
 * of a cached NSCMD_CFG_GET_ODC_DEVICETYPE operation is sent to the NE. Its odcType output
 * replaces the default "0" only when both the send and the reply's first fault code report 0.
 */
package com.huawei.trans.cpportmgr.httpfunc.bdgraph;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

public class TEExtBoardGraph extends TEBoardGraph {

	private Datainterface outputData = null;
	private static final int TIME_OUT = 10;
	/**
	 * Built lazily on the first call and reused by later calls on this instance, so it holds the
	 * operation created for the first neid seen.
	 */
	private Operation ODCOperation = null; 
	
	public TEExtBoardGraph() {
		super();
	}

	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
			Datainterface inputData, Datainterface memeryData, String user,
			String ipAddress) {
		
		outputData = super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
		
		ArrayList<Operation> sendCmds = new ArrayList<Operation>();		
		
		if(ODCOperation == null){
			ODCOperation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_ODC_DEVICETYPE");
		}
		
		// The reply is read from this copy at sendCmds.get(0), so the cached template itself is
		// never the object sent.
		sendCmds.add((Operation)ODCOperation.clone());
		
		RowParams row = new RowParams();
		Param param = new Param("odcType", "0");
		row.addParam(param);
		
		OperationResult res = TECommuNEMgr.getInstance().sendCommand(neid, sendCmds, TIME_OUT, subFunc);
		
		if (res.retCode == 0) {
			Output out = sendCmds.get(0).getOutput(0);
			if(out.getFault(0).getCode().equals( String.valueOf(0) )){
				param.setValue(out.getPartValue("odcType"));
			}
		} else {
			TELogFactory.getNormalLogger().error("Error Code:"+res.retCode +", GET ODCTYPE ERROR!");
		}
		
		// The row is appended even when the query fails, so callers always find an odcType, with
		// "0" as the fallback.
		outputData.getBussinessParams().addRowParams(row);
		
		return outputData;
	}
	
}
