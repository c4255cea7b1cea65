/*
 * Runs a QoS policy modify request as one batch of NE commands. Row 0 carries policyType and the
 * counts basicLen, crtQueueLen and delQueueLen. It is followed by that many basic, create-queue
 * and delete-queue rows, and then the rows a subclass reads in configSetQueueOperationList. The
 * four config methods append to the shared operationList in that order. Commands therefore go out
 * as basic settings, queue creation with drop settings, queue deletion, then subclass queue
 * settings. When nothing was added, success is reported without contacting the NE.
 */
package com.huawei.nglct.nemgr.ip.ptn.policy;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

public abstract class TEModifyPolicySuperBean extends TENEExplorerBean {
	/**
	 * Policy type from row 0, copied into every command built.
	 */
	protected String policyType;

	/**
	 * Number of basic-information rows, at indexes 1 to basicLen.
	 */
	protected int basicLen;

	/**
	 * Number of create-queue rows, placed directly after the basic rows.
	 */
	protected int crtQueueLen;

	/**
	 * Number of delete-queue rows, placed directly after the create-queue rows; subclass rows
	 * start after these.
	 */
	protected int delQueueLen;


	/**
	 * Resets operationList and outputData on each call and sets the counts before any config
	 * method runs, since all of them index rows by these counts. Any exception, such as a missing
	 * row-0 param or a non-numeric count, is logged and null is returned.
	 */
	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
			Datainterface inputData, Datainterface memeryData, String user,
			String ipAddress) {
		try {
			this.neid = neid;
			this.subfunc = subFunc;
			this.inputData = inputData;
			outputData = new Datainterface();

			operationList = new ArrayList();

			// get input expression list
			RowParams[] rowParam = inputData.getBussinessParams().getRowParams();
			policyType = rowParam[0].getParam("policyType").getValue();
			basicLen = Integer.parseInt(rowParam[0].getParam("basicLen")
					.getValue());
			crtQueueLen = Integer.parseInt(rowParam[0].getParam("crtQueueLen")
					.getValue());
			delQueueLen = Integer.parseInt(rowParam[0].getParam("delQueueLen")
					.getValue());

			// Each method only appends, so this call order is the order in which the NE receives
			// the commands.
			configBasicOperationList(rowParam);
			configCrtQueueOperationList(rowParam);
			configDelQueueOperationList(rowParam);
			configSetQueueOperationList(rowParam);
			if (operationList.size() <= 0){ //all paras not change, do nothing! if operation not any,just return success.
				outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
			}else{
				// send operation list
				int result = sendMessage(neid);
				if (result == 0)
					handleMessage(neid, operationList, subFunc, getFilterErrorCodeList());
				else
					outputData.setErrorMessage(TEErrorResourceUtil
							.getErrorMessage(result));
	
				// The operation log is written only when commands were sent, not on the no-change
				// path.
				if (isNeedOperationlog()) {
					writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
				}
			}
		} catch (Exception e) {
			TELogFactory.getNormalLogger().error(
					"performBussinessProcess fail!", e); 
			return null;
		}

		return outputData;
	}

	/**
	 * Each basic row adds up to three commands, one per present param: set name, classifier-share
	 * flag and WFQ schedule. Each uses auto flag "0" and the row's policyId_setname, which must
	 * exist or getValue fails.
	 */
	private void configBasicOperationList(RowParams[] rowParam){
		// set basic information config operations
		for (int i = 1; i <= basicLen; i++) {
			Param para_pName = rowParam[i].getParam("policyName_setname");
			Param para_wfqPolicy = rowParam[i].getParam("wfqPolicy");
			Param para_classifier = rowParam[i].getParam("classifierShare");
			String policyId = rowParam[i].getParam("policyId_setname").getValue();

			if (para_pName != null) {
				String policyName = para_pName.getValue();
				Operation operation = TECreateObjectFactory.getOperation(neid,
						"NSCMD_PTN_QOS_SET_POLICY_INFO"); 
				Input input = operation.getInput();
				input.setPartValue("policyType", policyType); 
				input.setPartValue("auto_setname", "0");
				input.setPartValue("policyId_setname", policyId);
				input.setPartValue("policyName_setname", policyName); 
				operationList.add((Operation) operation.clone());
			}
			if(para_classifier != null){
				String classifierShare = para_classifier.getValue();
				
				Operation operation = TECreateObjectFactory.getOperation(neid,
						"NSCMD_PTN_QOS_SET_POLICY_CLASSIFIERSHAREFLAG"); 
				Input input = operation.getInput();
				input.setPartValue("policyType", policyType); 
				input.setPartValue("auto_setname", "0");
				input.setPartValue("policyId_setname", policyId);
				input.setPartValue("classifierShare", classifierShare); 
				operationList.add((Operation) operation.clone());
			}
			if (para_wfqPolicy != null) {
				String wfqPolicy = para_wfqPolicy.getValue();

				Operation operation = TECreateObjectFactory.getOperation(neid,
						"NSCMD_PTN_QOS_SET_POLICY_WFQSCHEDULE");
				Input input = operation.getInput();
				input.setPartValue("policyType", policyType);
				input.setPartValue("auto_setname", "0");
				input.setPartValue("policyId_setname", policyId);
				input.setPartValue("auto_setwfq", "0");
				input.setPartValue("wfqPolicy", wfqPolicy);
				operationList.add((Operation) operation.clone());

			}
		}
	}
	
	/**
	 * Each create-queue row yields a create-queue command with its cir, cbs, pir, pbs and auto
	 * flag. A drop command follows for the same policy id and queue type, with both auto flags
	 * "0".
	 */
	private void configCrtQueueOperationList(RowParams[] rowParam){
		// create queue and queue drop policy config operations
		for (int i = basicLen + 1; i <= basicLen + crtQueueLen; i++) {
			Operation operation = TECreateObjectFactory.getOperation(neid,
					"NSCMD_PTN_QOS_CRT_POLICY_QUEUE");
			String pId = rowParam[i].getParam("policyId_crtqueue").getValue();
			String qType = rowParam[i].getParam("type_crtqueue").getValue();
			Input input = operation.getInput();
			input.setPartValue("policyType", policyType);
			input.setPartValue("auto_crtqueue", rowParam[i].getParam(
					"auto_crtqueue").getValue());
			input.setPartValue("policyId_crtqueue", pId);
			input.setPartValue("type_crtqueue", qType);
			input.setPartValue("cir_crtqueue", rowParam[i].getParam(
					"cir_crtqueue").getValue());
			input.setPartValue("cbs_crtqueue", rowParam[i].getParam(
					"cbs_crtqueue").getValue());
			input.setPartValue("pir_crtqueue", rowParam[i].getParam(
					"pir_crtqueue").getValue());
			input.setPartValue("pbs_crtqueue", rowParam[i].getParam(
					"pbs_crtqueue").getValue());
			operationList.add((Operation) operation.clone());

			operation = TECreateObjectFactory.getOperation(neid,
					"NSCMD_PTN_QOS_SET_POLICY_QUEUE_DROP");
			// An empty or "undefined" drop value falls back to 65535 for tail and 4294967295 for
			// WRED.
			String dropTail = rowParam[i].getParam("dropTail_crtqueue").getValue();
			if (dropTail.equals("") || dropTail.equals("undefined")) dropTail = TEPolicyConsts.DEFAULT_0xFFFF_VALUE;
			String dropWred = rowParam[i].getParam("dropWred_crtqueue").getValue();
			if (dropWred.equals("") || dropWred.equals("undefined")) dropWred = TEPolicyConsts.DEFAULT_0xFFFFFFFF_VALUE;
			input = operation.getInput();
			input.setPartValue("policyType", policyType);
			input.setPartValue("auto_setqueue", "0");
			input.setPartValue("policyId_setdrop", pId);
			input.setPartValue("type_setdrop", qType);
			input.setPartValue("dropTail", dropTail);
			input.setPartValue("auto_setdrop", "0");
			input.setPartValue("dropWred", dropWred);
			operationList.add((Operation) operation.clone());
		}
	}
	
	/**
	 * Each delete-queue row yields one delete command built from its own policyId_delqueue and
	 * type_delqueue.
	 */
	private void configDelQueueOperationList(RowParams[] rowParam){
		// delete queue config operations
		for (int i = basicLen + crtQueueLen + 1; i <= basicLen + crtQueueLen
				+ delQueueLen; i++) {
			Operation operation = TECreateObjectFactory.getOperation(neid,
					"NSCMD_PTN_QOS_DEL_POLICY_QUEUE");
			Input input = operation.getInput();
			input.setPartValue("policyType", policyType);
			input.setPartValue("policyId_delqueue", rowParam[i].getParam(
					"policyId_delqueue").getValue());
			input.setPartValue("type_delqueue", rowParam[i].getParam(
					"type_delqueue").getValue());
			operationList.add((Operation) operation.clone());
		}
	}
	
	/**
	 * Subclasses read the rows after basicLen+crtQueueLen+delQueueLen and append to operationList;
	 * this step runs last, just before sending.
	 */
	protected abstract void configSetQueueOperationList(RowParams[] rowParam);

}
