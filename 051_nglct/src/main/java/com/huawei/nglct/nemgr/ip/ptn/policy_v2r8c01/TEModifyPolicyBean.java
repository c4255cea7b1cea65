/*
 * Builds the queue-setting commands of a QoS policy change, using the row layout of the base
 * modify bean. Each input row after the basic, create-queue and delete-queue rows adds two
 * operations to operationList: first a queue bandwidth command, then a queue drop command. Both
 * carry the bean's policyType and the row's auto_setqueue value.
 */
package com.huawei.nglct.nemgr.ip.ptn.policy_v2r8c01;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nemgr.ip.ptn.policy.TEModifyPolicySuperBean;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

/**
 * QOS修改策略
 */
public class TEModifyPolicyBean extends TEModifyPolicySuperBean {

	@Override
	protected void configSetQueueOperationList(RowParams[] rowParam) {
		// Skips basicLen + crtQueueLen + delQueueLen + 1 leading rows. For example, with 1, 2 and
		// 0 the loop starts at row 4, and with rowParam.length of 4 or less nothing is added.
		int i = basicLen + crtQueueLen + delQueueLen + 1;
		int len = rowParam.length;
		for (; i < len; i++) {
			Operation operation = TECreateObjectFactory.getOperation(neid,
					"NSCMD_PTN_QOS_SET_POLICY_QUEUE_BANDWIDTH");
			Input inputTmp = operation.getInput();
			inputTmp.setPartValue("policyType", policyType);
			inputTmp.setPartValue("auto_setqueue", rowParam[i]
					.getParam("auto_setqueue").getValue());
			// The bandwidth command's policy id and type come from the row's policyId_setdrop and
			// type_setdrop params, so both commands of a row use the same values.
			inputTmp.setPartValue("policyId_setqueue", rowParam[i]
					.getParam("policyId_setdrop").getValue());
			inputTmp.setPartValue("type_setqueue", rowParam[i]
					.getParam("type_setdrop").getValue());
			inputTmp.setPartValue("cir_setqueue", rowParam[i]
					.getParam("cir_setqueue").getValue());
			inputTmp.setPartValue("cbs_setqueue", rowParam[i]
					.getParam("cbs_setqueue").getValue());
			inputTmp.setPartValue("pir_setqueue", rowParam[i]
					.getParam("pir_setqueue").getValue());
			inputTmp.setPartValue("pbs_setqueue", rowParam[i]
					.getParam("pbs_setqueue").getValue());
			operationList.add(operation.clone());

			operation = TECreateObjectFactory.getOperation(neid,
					"NSCMD_PTN_QOS_SET_POLICY_QUEUE_DROP");
			inputTmp = operation.getInput();
			inputTmp.setPartValue("policyType", policyType);
			inputTmp.setPartValue("auto_setqueue", rowParam[i]
					.getParam("auto_setqueue").getValue());
			inputTmp.setPartValue("policyId_setdrop", rowParam[i]
					.getParam("policyId_setdrop").getValue());
			inputTmp.setPartValue("type_setdrop", rowParam[i]
					.getParam("type_setdrop").getValue());
			inputTmp.setPartValue("dropTail", rowParam[i]
					.getParam("dropTail").getValue());
			inputTmp.setPartValue("auto_setdrop", rowParam[i]
					.getParam("auto_setdrop").getValue());
			inputTmp.setPartValue("dropWred", rowParam[i]
					.getParam("dropWred").getValue());
			operationList.add(operation.clone());
		}
	}
}
