/*
 * Supplies the queue-setting step of the modify flow in TEModifyPolicySuperBean. For each input
 * row after the basic, create-queue and delete-queue rows, it appends a queue bandwidth command
 * followed by a queue drop command. It also returns the error codes passed to handleMessage.
 */
package com.huawei.nglct.nemgr.ip.ptn.policy;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

public class TEModifyPolicyBean extends TEModifyPolicySuperBean {
	
	/**
	 * Set-queue rows run from basicLen+crtQueueLen+delQueueLen+1 to the end of the array. For
	 * example, with 1, 2 and 1 rows in those groups, the loop starts at index 5.
	 */
	@Override
	protected void configSetQueueOperationList(RowParams[] rowParam){
		// set queue bandwidth config operations
		int i = basicLen + crtQueueLen + delQueueLen + 1; 
		int len = rowParam.length; 
		for (; i < len; i++) {
			Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_QOS_SET_POLICY_QUEUE_BANDWIDTH");
			Input input = operation.getInput();
			input.setPartValue("policyType", policyType);
			input.setPartValue("auto_setqueue", rowParam[i].getParam("auto_setqueue").getValue());
			// The bandwidth command takes its policy id and queue type from the row's
			// policyId_setdrop and type_setdrop values, the same ones the drop command uses.
			input.setPartValue("policyId_setqueue", rowParam[i].getParam("policyId_setdrop").getValue());
			input.setPartValue("type_setqueue", rowParam[i].getParam("type_setdrop").getValue());
			input.setPartValue("cir_setqueue", rowParam[i].getParam("cir_setqueue").getValue());
			input.setPartValue("cbs_setqueue", rowParam[i].getParam("cbs_setqueue").getValue());
			input.setPartValue("pir_setqueue", rowParam[i].getParam("pir_setqueue").getValue());
			input.setPartValue("pbs_setqueue", rowParam[i].getParam("pbs_setqueue").getValue());
			operationList.add((Operation) operation.clone());

			// set queue drop policy operations
			operation = TECreateObjectFactory.getOperation(neid,
					"NSCMD_PTN_QOS_SET_POLICY_QUEUE_DROP");
			input = operation.getInput();
			input.setPartValue("policyType", policyType);
			input.setPartValue("auto_setqueue", rowParam[i].getParam(
					"auto_setqueue").getValue());
			input.setPartValue("policyId_setdrop", rowParam[i].getParam(
					"policyId_setdrop").getValue());
			input.setPartValue("type_setdrop", rowParam[i].getParam(
					"type_setdrop").getValue());

			// An empty or "undefined" drop value is replaced by the all-ones default: 65535 for
			// tail and 4294967295 for WRED.
			String dropTail = rowParam[i].getParam("dropTail").getValue();
			if (dropTail.equals("") || dropTail.equals("undefined"))
				dropTail = TEPolicyConsts.DEFAULT_0xFFFF_VALUE;
			String dropWred = rowParam[i].getParam("dropWred").getValue();
			if (dropWred.equals("") || dropWred.equals("undefined"))
				dropWred = TEPolicyConsts.DEFAULT_0xFFFFFFFF_VALUE;
			
			input.setPartValue("dropTail", dropTail);
			input.setPartValue("auto_setdrop", rowParam[i].getParam(
					"auto_setdrop").getValue());
			input.setPartValue("dropWred", dropWred);

			operationList.add((Operation) operation.clone());

		}
	}
	
	/**
	 * Returned list holds only NSERR_QOS_QUEUE_NOT_EXIST_NEW; the parent passes it to
	 * handleMessage after a successful send.
	 */
	@Override
	public ArrayList getFilterErrorCodeList()
	{
		ArrayList errorList = new ArrayList();
		errorList.add(Integer.valueOf(TEPolicyConsts.NSERR_QOS_QUEUE_NOT_EXIST_NEW));
		return errorList;
	}
}
