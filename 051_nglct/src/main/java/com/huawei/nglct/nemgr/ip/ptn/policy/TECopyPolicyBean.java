/*
 * Copies a QoS policy in up to two rounds of NE messages. The operation list from getOperation is
 * scanned for the set-policy-info (set name) command, which is removed so the first send carries
 * the rest. If the first reply's fault code is "0", the removed command gets the returned policyId
 * and is sent alone. handleMessage then fills outputData from whichever round ran last. A failed
 * sendMessage becomes an error message, and any exception is logged and returns null.
 */
package com.huawei.nglct.nemgr.ip.ptn.policy;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

/**
 * Copy Policy Business Bean<br>
 * <br>
 */

public class TECopyPolicyBean extends TENEExplorerBean {
	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
			Datainterface inputData, Datainterface memeryData, String user,
			String ipAddress) {
		try {
			this.neid = neid;
			this.subfunc = subFunc;
			this.inputData = inputData;
			outputData = new Datainterface();

			operationList = getOperation(neid, subFunc, inputData, memeryData);
			Operation operation = null;
			int len = operationList.size();
			for(int i = 0; i < len; i++){
				operation = (Operation)operationList.get(i);
				if(operation.getCmdid() == TEPolicyConsts.NSCMD_SET_POLICY_INFO) {
					operationList.remove(i); //单独处理setname操作
					break;
				}
			}
			// After the loop, operation holds the last element checked; when no set-name command
			// matched it is cleared, which sends control to the else branch below.
			if(null != operation && operation.getCmdid() != TEPolicyConsts.NSCMD_SET_POLICY_INFO) {
				operation = null;
			}
			int result = sendMessage(neid, subFunc);
			if (result == 0){
				// Only the first operation's first output is read, both for the fault code and for
				// the new policyId.
				Operation oper = (Operation)operationList.get(0);
				Output output = oper.getOutput(0);
				if(output.getFault()[0].getCode().equals("0") && null != operation){ //创建名称正确
					String policyId = output.getPartValue("policyId");
					operationList = new ArrayList();
					// Here operation holds the set-name command removed from the first batch.
					if(null != operation) {
						operation.getInput().setPartValue("policyId_setname", policyId); //更改setname关键字
						operationList.add(operation);
					}
					result = sendMessage(neid);
					if (result == 0)
						handleMessage(neid, operationList, subFunc);
					else
						outputData.setErrorMessage(TEErrorResourceUtil
								.getErrorMessage(result));
				}else{ //创建名称错误，直接返回NE错误
					// Also reached when no set-name command was found, so the first round's
					// results are reported.
					handleMessage(neid, operationList, subFunc);
				}
			}else{
				outputData.setErrorMessage(TEErrorResourceUtil
						.getErrorMessage(result));
			}

			if (isNeedOperationlog()) {
				writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
			}
		} catch (Exception e) {
			TELogFactory.getNormalLogger().error(
					"performBussinessProcess fail!", e);
			return null;
		}
		return outputData;
	}
}
