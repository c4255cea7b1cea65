/*
 * Turns one modify-policy request into a batch of network-element operations and sends it. Row 0
 * is a header that carries the policy type, the sizes of the row groups that follow and optional
 * WRR settings. The next basicLen rows rename the policy and set its classifier-share flag and WFQ
 * schedule, the next crtQueueLen rows create queues, the next delQueueLen rows delete queues, and
 * every row after those sets queue bandwidth. Each config method appends to the shared
 * operationList in that order. The WRR step may send its own commands before the batch, and the
 * WRR id it obtains is returned with the reply.
 */
package com.huawei.nglct.nemgr.ip.ptn.policy_u2kv1r2c00;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

public class TEModifyPolicyBean extends TENEExplorerBean{
	/**
	 * Values parsed from header row 0 before any config method runs; the three lengths fix which
	 * row indexes each method reads.
	 */
	public String policyType;
	public int basicLen;
	public int crtQueueLen;
	public int delQueueLen;
	/**
	 * Stays -1 unless the automatic WRR path in configBasicOperationList obtains an id; it is
	 * echoed back to the caller in the reply.
	 */
	public int wrrId = -1;
	
	/**
	 * Inclusive range of WRR schedule ids that getWrrBean deletes when creation fails with 42068,
	 * which gives 35 delete commands.
	 */
	public static final int MIN_WRRID = 2;
	public static final int MAX_WRRID = 36;
	
	/**
	 * 执行Bean
	 * @param neid			网元ID
	 * @param subFunc		子功能
	 * @param inputData		接口协议参数对象
	 * @param memeryData
	 * @param user			用户
	 * @param ipAddress		客户端IP
	 * @return				返回数据
	 */
	@Override
	public Datainterface performBussinessProcess(int neid,SubFunc subFunc,Datainterface inputData,Datainterface memeryData,String user,String ipAddress){
		// Any exception in this block makes the method return null: a missing parameter, a
		// non-numeric count or a row index past the array end.
		try{
			this.neid = neid;
			this.subfunc = subFunc;
			this.inputData = inputData;
			operationList = new ArrayList<Operation>();
			outputData = new Datainterface();
			
			
			RowParams[] rowParams = inputData.getBussinessParams().getRowParams();
			policyType = rowParams[0].getParam("policyType").getValue();
			basicLen = Integer.parseInt(rowParams[0].getParam("basicLen").getValue());
			crtQueueLen = Integer.parseInt(rowParams[0].getParam("crtQueueLen").getValue());
			delQueueLen = Integer.parseInt(rowParams[0].getParam("delQueueLen").getValue());
			
			// The call order fixes the command order in the batch. Example: basicLen=2,
			// crtQueueLen=1, delQueueLen=1 with 6 rows gives rows 1-2 basic, row 3 create, row 4
			// delete and row 5 bandwidth.
			configBasicOperationList(rowParams);
			configWrrOperationList(rowParams);
			configCrtQueueOperationList(rowParams);
			configDelQueueOperationList(rowParams);
			configSetQueueOperationList(rowParams);
			
			// With nothing to send, the reply is an empty result with the message for code 0, and
			// no operation log is written.
			if(operationList.size() <= 0){
				BussinessParams bussiness = new BussinessParams();
				outputData.setBussinessParams(bussiness);
				outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
			}else{
				// A nonzero send code becomes the reply's error message; otherwise handleMessage
				// builds the reply from the operation results. The log is written in both cases
				// when enabled.
				int sendResult = sendMessage(neid,subFunc);
				if(sendResult == 0){
					handleMessage(neid, operationList, subFunc);
				}else{
					outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(sendResult));
				}
				if(isNeedOperationlog()){
					writeLog(neid,subfunc,inputData,user,ipAddress,outputData);
				}
			}
		}catch(Exception e){
			TELogFactory.getNormalLogger().error("performBussinessProcess fail!",e);
			return null;
		}

		// 错误码不为2时，返回数据中附带wrrId
		if ( Integer.parseInt(outputData.getErrorMessage().getErrorcode()) != 2 ) {
			Param param = new Param();
			param.setName("wrrId");
			param.setValue(String.valueOf(wrrId));

			if ( outputData.getBussinessParams().getRowParamsCount() > 0 ){
				outputData.getBussinessParams().getRowParams(0).addParam(param);
			}else{
				RowParams row = new RowParams();
				row.addParam(param);
				outputData.getBussinessParams().addRowParams(row);
			}
		}
		return outputData;
	}
	
	
	/**
	 * The header's "wrr" value is a ";"-separated list of "index,weight" pairs, for example
	 * "0,10;7,20". Each index is turned into an operation part position by adding a fixed offset.
	 */
	public void configBasicOperationList(RowParams[] rowParam){
		Operation operation;
		Input input;
		Param para_wrr = rowParam[0].getParam("wrr");

		if(para_wrr != null){
			// A header wrrId of "1" takes the automatic path, which creates a new WRR schedule.
			// Any other value names an existing schedule whose weights are changed.
			if ( "1".equals(rowParam[0].getParam("wrrId").getValue()) ) {
				// 设置自动调度，批量配置WRR
				wrrId = getWrrBean(subfunc, rowParam, para_wrr.getValue());

				operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_PTN_QOS_SET_POLICY_WRRSCHEDULE");
				// Only a positive id from getWrrBean binds the schedule to the policy. The
				// queue-schedule command below is queued either way.
				if ( wrrId > 0) {
					input = operation.getInput();
					input.setPartValue("policyType", policyType);
					input.setPartValue("auto_setflg", "0");
					input.setPartValue("policyId_flg", rowParam[0].getParam("policyId").getValue());
					input.setPartValue("auto_setwrr", "0");
					input.setPartValue("wrrPolicy", String.valueOf(wrrId));
					operationList.add(operation.clone());
				}

				// 刷BE
				operation = TECreateObjectFactory.getOperation(neid,"NSCMD_CFG_PTN_QOS_SET_POLICY_QUEUE_SCHEDULE");
				operation.getInput().setPartValue("policyType", policyType);
				operation.getInput().setPartValue("auto", "0");
				operation.getInput().setPartValue("policyId", rowParam[0].getParam("policyId").getValue());
				// All eight classes start at "1", and every class named in the wrr pairs is
				// switched to "2". Its index plus 3 picks the part, so "0,10;7,20" sets parts 3
				// and 10.
				operation.getInput().setPartValue("cs7", "1");
				operation.getInput().setPartValue("cs6", "1");
				operation.getInput().setPartValue("ef", "1");
				operation.getInput().setPartValue("af1", "1");
				operation.getInput().setPartValue("af2", "1");
				operation.getInput().setPartValue("af3", "1");
				operation.getInput().setPartValue("af4", "1");
				operation.getInput().setPartValue("be", "1");
				// The empty-string check stops an empty item from reaching Integer.valueOf.
				if ( !para_wrr.getValue().equals("") ) {
					String[] WRRItems = para_wrr.getValue().split(";");
					int len = WRRItems.length;
					for(int i=0;i<len;i++){
						String item = WRRItems[i];
						String[] wrrItem = item.split(",");
						operation.getInput().getPart(Integer.valueOf(wrrItem[0]) + 3).setValue("2");
					}
				}
				operationList.add(operation.clone());
			} else {
				//刷BE成功后，再修改wrr调度列表weight值
				operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_PTN_QOS_SET_WRRSCHEDULE_WEIGHT");
				operation.getInput().setPartValue("isAuto", "0");
				operation.getInput().setPartValue("policyId", rowParam[0].getParam("wrrId").getValue());
				operation.getInput().setPartValue("cs7", "0");
				operation.getInput().setPartValue("cs6", "0");
				operation.getInput().setPartValue("ef", "0");
				operation.getInput().setPartValue("af1", "0");
				operation.getInput().setPartValue("af2", "0");
				operation.getInput().setPartValue("af3", "0");
				operation.getInput().setPartValue("af4", "0");
				operation.getInput().setPartValue("be", "0");

				Operation queueOperation;
				// 刷BE
				queueOperation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_PTN_QOS_SET_POLICY_QUEUE_SCHEDULE");
				queueOperation.getInput().setPartValue("policyType", policyType);
				queueOperation.getInput().setPartValue("auto", "0");
				queueOperation.getInput().setPartValue("policyId", rowParam[0].getParam("policyId").getValue());
				queueOperation.getInput().setPartValue("cs7", "1");
				queueOperation.getInput().setPartValue("cs6", "1");
				queueOperation.getInput().setPartValue("ef", "1");
				queueOperation.getInput().setPartValue("af1", "1");
				queueOperation.getInput().setPartValue("af2", "1");
				queueOperation.getInput().setPartValue("af3", "1");
				queueOperation.getInput().setPartValue("af4", "1");
				queueOperation.getInput().setPartValue("be", "1");
				if ( !para_wrr.getValue().equals("") ) {
					String[] WRRItems = para_wrr.getValue().split(";");
					int len = WRRItems.length;
					for(int i=0;i<len;i++){
						String item = WRRItems[i];
						String[] wrrItem = item.split(",");
						operation.getInput().getPart(Integer.valueOf(wrrItem[0]) + 2).setValue(wrrItem[1]);
						queueOperation.getInput().getPart(Integer.valueOf(wrrItem[0]) + 3).setValue("2");
					}
				}

				ArrayList<Operation> tmpList = new ArrayList<Operation>();
				tmpList.add(queueOperation);
				// The probe runs outside the batch, and its outcome is read from the first fault
				// of tmpList's first output.
				OperationResult result = TECommuNEMgr.getInstance().sendCommand(neid,tmpList,getTimeOut(),subfunc);
				int ret = result.retCode;
				if (ret == 0) {
					ret = Integer.valueOf(tmpList.get(0).getOutput()[0].getFault(0).getCode());
					if (0 == ret) {
						operationList.add(operation.clone());
					} else {
						operationList.add(queueOperation.clone());
					}
				}
			}
		}

		// Each of rows 1..basicLen adds up to three commands, one for each optional parameter
		// present. policyId_setname must exist on every such row.
		if(basicLen>0){
			for(int i=1; i<=basicLen;i++){
				Param para_pName = rowParam[i].getParam("policyName_setname");
				Param para_wfqPolicy = rowParam[i].getParam("wfqPolicy");
				Param para_classifier = rowParam[i].getParam("classifierShare");
				String policyId= rowParam[i].getParam("policyId_setname").getValue();
				
				if(para_pName != null){
					String policyName_u2kv1r2c00 = para_pName.getValue();
					operation = TECreateObjectFactory.getOperation(neid,"NSCMD_PTN_QOS_SET_POLICY_INFO");
					input = operation.getInput();
					input.setPartValue("policyType", policyType);
					input.setPartValue("auto_setname", "0");
					input.setPartValue("policyId_setname", policyId);
					input.setPartValue("policyName_setname", policyName_u2kv1r2c00);
					operationList.add(operation.clone());
				}
				
				if(para_classifier != null){
					String classifierShare = para_classifier.getValue();
					operation = TECreateObjectFactory.getOperation(neid,"NSCMD_PTN_QOS_SET_POLICY_CLASSIFIERSHAREFLAG");
					input = operation.getInput();
					input.setPartValue("policyType", policyType);
					input.setPartValue("auto_setname", "0");
					input.setPartValue("policyId_setname", policyId);
					input.setPartValue("classifierShare", classifierShare);
					operationList.add(operation.clone());
				}
				
				if(para_wfqPolicy != null){
					String wfqPolicy = para_wfqPolicy.getValue();
					operation = TECreateObjectFactory.getOperation(neid,"NSCMD_PTN_QOS_SET_POLICY_WFQSCHEDULE");
					input = operation.getInput();
					input.setPartValue("policyType", policyType);
					input.setPartValue("auto_setname", "0");
					input.setPartValue("policyId_setname", policyId);
					input.setPartValue("auto_setwfq", "0");
					input.setPartValue("wfqPolicy", wfqPolicy);
					operationList.add(operation.clone());
				}
			}
			
		}
	}
	
	public void configWrrOperationList(RowParams[] rowParam){
		
	}
	
	/**
	 * Rows basicLen+1 through basicLen+crtQueueLen each queue one create command. The auto flag
	 * and the CIR/CBS/PIR/PBS values are copied from the row as strings.
	 */
	public void configCrtQueueOperationList(RowParams[] rowParam){
		Operation operation;
		Input input;
		String pId ;
		String qType;
		
		for( int i = basicLen + 1 ; i <= basicLen + crtQueueLen; i++){
			operation = TECreateObjectFactory.getOperation(neid,"NSCMD_PTN_QOS_CRT_POLICY_QUEUE");
			pId = rowParam[i].getParam("policyId_crtqueue").getValue();
			qType = rowParam[i].getParam("type_crtqueue").getValue();

			input = operation.getInput();
			input.setPartValue("policyType", policyType);
			input.setPartValue("auto_crtqueue", rowParam[i].getParam("auto_crtqueue").getValue());
			input.setPartValue("policyId_crtqueue", pId);
			input.setPartValue("type_crtqueue", qType);
			input.setPartValue("cir_crtqueue", rowParam[i].getParam("cir_crtqueue").getValue());
			input.setPartValue("cbs_crtqueue", rowParam[i].getParam("cbs_crtqueue").getValue());
			input.setPartValue("pir_crtqueue", rowParam[i].getParam("pir_crtqueue").getValue());
			input.setPartValue("pbs_crtqueue", rowParam[i].getParam("pbs_crtqueue").getValue());
			operationList.add(operation.clone());
		}
	}
	
	/**
	 * The delete rows start right after the create rows. Each queues one delete keyed by policy id
	 * and queue type.
	 */
	public void configDelQueueOperationList(RowParams[] rowParam){
		Operation operation;
		Input input;
		
		for( int i = basicLen + crtQueueLen +1; i <= basicLen + crtQueueLen + delQueueLen; i++){
			operation = TECreateObjectFactory.getOperation(neid,"NSCMD_PTN_QOS_DEL_POLICY_QUEUE");
			input = operation.getInput();
			input.setPartValue("policyType", policyType);
			input.setPartValue("policyId_delqueue", rowParam[i].getParam("policyId_delqueue").getValue());
			input.setPartValue("type_delqueue", rowParam[i].getParam("type_delqueue").getValue());
			operationList.add(operation.clone());
		}
	}
	
	/**
	 * Every row left after the delete group sets one queue's bandwidth. Its policy id and type are
	 * read from the row's "policyId_setdrop" and "type_setdrop" parameters.
	 */
	public void configSetQueueOperationList(RowParams[] rowParam){
		Operation operation;
		Input input;
		
		for( int i = basicLen + crtQueueLen + delQueueLen +1; i < rowParam.length; i++){
			operation = TECreateObjectFactory.getOperation(neid,"NSCMD_PTN_QOS_SET_POLICY_QUEUE_BANDWIDTH");
			input = operation.getInput();
			input.setPartValue("policyType", policyType);
			input.setPartValue("auto_setqueue", rowParam[i].getParam("auto_setqueue").getValue());
			input.setPartValue("policyId_setqueue", rowParam[i].getParam("policyId_setdrop").getValue());
			input.setPartValue("type_setqueue", rowParam[i].getParam("type_setdrop").getValue());
			input.setPartValue("cir_setqueue", rowParam[i].getParam("cir_setqueue").getValue());
			input.setPartValue("cbs_setqueue", rowParam[i].getParam("cbs_setqueue").getValue());
			input.setPartValue("pir_setqueue", rowParam[i].getParam("pir_setqueue").getValue());
			input.setPartValue("pbs_setqueue", rowParam[i].getParam("pbs_setqueue").getValue());
			operationList.add(operation.clone());
		}
	}

	/**
	 * Sends a create-WRR-schedule command at once and returns the id the element assigns, or -1.
	 * On fault 42068 it deletes schedules 2..36 and, if any delete succeeds, calls itself to try
	 * again. On paths that do not retry, the create command is also appended to operationList.
	 */
	public int getWrrBean(SubFunc subFunc,RowParams[] rowparam, String wrr) {

		int policyId = -1;

		Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_PTN_QOS_CRT_WRRSCHEDULE");

		oper.getInput().setPartValue("isAuto", "1");
		oper.getInput().setPartValue("policyId", "0");
		oper.getInput().setPartValue("cs7", "0");
		oper.getInput().setPartValue("cs6", "0");
		oper.getInput().setPartValue("ef", "0");
		oper.getInput().setPartValue("af1", "0");
		oper.getInput().setPartValue("af2", "0");
		oper.getInput().setPartValue("af3", "0");
		oper.getInput().setPartValue("af4", "0");
		oper.getInput().setPartValue("be", "0");
		oper.getInput().setPartValue("policyName", "");

		// An empty wrr string gives no pairs, so all eight weights stay "0".
		String[] WRRItems = wrr.equals("") ? new String[0] : wrr.split(";");

		int len = WRRItems.length;
		for (int i = 0; i < len; i++) {
			String item = WRRItems[i];
			String[] wrrItem = item.split(",");
			oper.getInput().getPart(Integer.valueOf(wrrItem[0]) + 2)
					.setValue(wrrItem[1]);
		}

		ArrayList<Operation> list = new ArrayList<Operation>();
		list.add(oper);

		OperationResult result = TECommuNEMgr.getInstance().sendCommand(neid,
				list, getTimeOut(), subFunc);

		int ret = result.retCode;
		if (ret == 0) {
			ret = Integer.valueOf(list.get(0).getOutput()[0].getFault(0)
					.getCode());
			if (0 == ret) {
				// On success the new id is read from the first output's "policyId" part.
				policyId = Integer.valueOf(list.get(0).getOutput()[0]
						.getPartValue("policyId"));
			} else if(42068 == ret){
				// 配置失败后尝试删除WRR调度再重新配置
				list.clear();
				Operation delOperation = TECreateObjectFactory.getOperation(neid,"NSCMD_CFG_PTN_QOS_DEL_WRRSCHEDULE");
				delOperation.getInput().getPart("policyId").setValue("0");
				int wrrTotalNum = MAX_WRRID;
				for ( int i = MIN_WRRID; i <= wrrTotalNum; ++i ) {
					Operation op = (Operation) delOperation.clone();
					op.getInput().getPart("policyId").setValue(String.valueOf(i));
					list.add(op);
				}
				// 调删除命令
				if(list.size() == 0){
					return policyId;
				}
				result = TECommuNEMgr.getInstance().sendCommand(neid, list,getTimeOut(), subFunc);
				if ( result.retCode == 0 ) {
					int oprCount = list.size();
					for ( int j=0; j<oprCount; ++j ) {
						// The first successful delete triggers a full retry, and the remaining
						// results are not examined.
						if ( 0 == Integer.valueOf(list.get(j).getOutput()[0].getFault(0).getCode()) ) {
							return getWrrBean(subFunc, rowparam, wrr);
						}
					}
					
				}

			}
		} else {
			// Transport failure: the failure is logged, the create command is still appended, and
			// -1 is returned.
			TELogFactory.getNormalLogger().error("get WRR cos fail!");
		}
		operationList.add(oper);

		return policyId;
	}
	
}
