/*
 * Sends the threshold-setting operations to the NE in batches of at most BASE_NUM, each with the
 * fixed LOCAL_TIMEOUT, so the timeout argument is not used.
 */
package com.huawei.nglct.nemgr.ip.ptn.broadcastsuppression;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

public class TESetBraodCastThreshold extends TECommonWriteLogBean{
	private static final int LOCAL_TIMEOUT = 30;
	
	private static final int BASE_NUM = 20;

	@Override
	public int sendMessage(int neid, ArrayList operationList, int timeout){
		int retCode = 0;//返回码
		ArrayList<Operation> opers = new ArrayList<Operation>();
		int n = operationList.size(); 
		OperationResult result = null;
		// With 45 operations the batches are 0-19, 20-39 and 40-44; an empty list sends nothing
		// and returns 0.
		for(int i = 0; i < n; i+=BASE_NUM){
			// The same list is reused for every batch, so it is cleared before it is refilled with
			// the next slice.
			opers.clear();
			//每次截取20个Operation，最后一次取剩余部分
			if(i + BASE_NUM > n){
				opers.addAll(operationList.subList(i, n));
			}else{
				opers.addAll(operationList.subList(i, i + BASE_NUM));
			}
			
			//下发命令到NE
			result = TECommuNEMgr.getInstance().sendCommand(neid, opers,LOCAL_TIMEOUT, subfunc);
			if(retCode == 0){
				retCode = result.retCode;
			}
			TELogFactory.getNormalLogger().info("[TESetBraodCastThreshold]send cmd result:" + result.retCode + " at batch " + i);
		}

		// The first non-zero result code of any batch is returned; the codes of all batches appear
		// in the log.
		return retCode;
		
	}
}
