/*
 * Extends the parent's board-graph result with an extra row holding one odcType parameter. One
 * query command for the ODC device type is sent to the NE. The value is taken from the reply only
 * when the send returns 0 and the reply's first fault code is "0"; otherwise it stays "0". The row
 * is appended in every case.
 */
package com.huawei.nglct.explorer;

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
	 * Created lazily on first use and kept per instance as a template; each send uses a clone of
	 * it.
	 */
	private Operation ODCOperation = null;
	
    public Datainterface performBussinessProcess(int neid, SubFunc func, Datainterface inputData, Datainterface memeryData, String userID, String ipAddress) {
    	outputData = super.performBussinessProcess(neid, func, inputData, memeryData, userID, ipAddress);
    	// 发送命令查询odc
    	ArrayList<Operation> sendCmds = new ArrayList<Operation>();
    	if (ODCOperation == null){
    		ODCOperation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_ODC_DEVICETYPE");
    	}
    	// The reply is written into this clone, which is why the output is read back through
    	// sendCmds.get(0).
    	sendCmds.add((Operation)ODCOperation.clone());
    	RowParams row = new RowParams();
    	Param param = new Param("odcType", "0");
    	row.addParam(param);
    	OperationResult res = TECommuNEMgr.getInstance().sendCommand(neid, sendCmds, TIME_OUT, func);
    	if(res.retCode == 0) {
	    	Output out = sendCmds.get(0).getOutput(0);
	    	if (out.getFault(0).getCode().equals(String.valueOf(0))){
	    		// 获取odc
	    		param.setValue(out.getPartValue("odcType"));
	    	}
    	} else {
    		TELogFactory.getNormalLogger().error("Error Code:" + String.valueOf(res.retCode) + ", GET ODCTYPE ERROR!");
    	}
    	
    	
	    // Added whether or not the query succeeded, so callers always find an odcType value.
	    outputData.getBussinessParams().addRowParams(row);
        return outputData;
    }
}
