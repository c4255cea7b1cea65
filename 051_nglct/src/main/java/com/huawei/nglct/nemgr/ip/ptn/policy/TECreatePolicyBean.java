/*
 * Extends the PW policy create bean to build the second batch of NE commands. It drops any WFQ
 * schedule command the parent produced and adds a WRR schedule command, an optional queue
 * schedule-mode command and queue delete commands. The wrr and mode strings are read from the
 * first row before the parent runs, and isNeedSetWrr uses them to decide whether the schedule-mode
 * command is needed. Queue bandwidth commands come from the overridden constructPolicyQueueOper.
 */
package com.huawei.nglct.nemgr.ip.ptn.policy;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.ip.ptn.policy.pwpolicy.TECreatePwPolicyBean;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.Iterator;

public class TECreatePolicyBean extends TECreatePwPolicyBean{
	/**
	 * Semicolon-separated "queue,weight" pairs from the first row; stays "" when the row has no
	 * wrr param.
	 */
	private String wrr = "";
	/**
	 * Comma-separated mode per queue position, indexed from 0; stays "" when the row has no mode
	 * param.
	 */
	private String mode = "";
	
	
	/**
	 * 获取队列调度信息
	 * **/
	private void getQueueScheduleValue(RowParams rowParam) {
		if(rowParam.getParam("wrr") != null){
			wrr = rowParam.getParam("wrr").getValue();
		}
		if(rowParam.getParam("mode") != null){
			mode = rowParam.getParam("mode").getValue();
		}
	}
	
	/**
	 * 判断是否下发wrr队列调度命令
	 */
	private boolean isNeedSetWrr(){
		// A list of eight "255" entries returns false before any other check.
		if("255,255,255,255,255,255,255,255".equals(mode)) return false;
		boolean isPECosBEDefaultWRR = TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_QOS_MANAGEMENT", "ATTR_PORTPOLICY_PECOS_BE_DEFAULT_WRR");
		
		String[] temarr1 = mode.split(",");
		String[] temarr2 = wrr.split(";");
		int len = temarr1.length;
		for(int i = 0; i < len; i++){
			// Positions 0-2 and 7 count as set when their mode is "2", except position 7 on NEs
			// with the PECOS BE default WRR attribute, where only "1" counts; positions 3-6 count
			// when "1". For example, a mode starting "2," returns true at i=0.
			if(i < 3 || i > 6){
				if(isPECosBEDefaultWRR && i == 7){
					if("1".equals(temarr1[i])) return true;
				}else{
					if("2".equals(temarr1[i])) return true;
				}
			}
			if(i > 2 && i < 7){
				if("1".equals(temarr1[i])) return true;
			}
		}
		
		// Each wrr pair is then checked: a queue number outside 3-6 requires the command, and
		// queues 3-6 require it when the weight is not 25. For example, "4,25;5,30" returns true
		// at the second pair. An empty wrr yields one empty pair and returns false, and
		// non-numeric fields throw NumberFormatException.
		int len1 = temarr2.length;
		for(int i = 0; i < len1; i++){
			String[] tmp = temarr2[i].split(",");
			if(tmp.length < 2) return false;
			int inta = Integer.valueOf(tmp[0]);
			int intb = Integer.valueOf(tmp[1]);
			if(inta < 3 || inta > 6){
				return true;
			}
			if(inta > 2 && inta < 7){
				if(intb != 25) return true;
			}
		}
		
		return false;
	}
	
	@Override
	@SuppressWarnings("unchecked")
	protected ArrayList constructSecondOperationList(RowParams[] rowParam) {
		// Must run before isNeedSetWrr below, which reads the fields set here.
		getQueueScheduleValue(rowParam[0]);
		rowParam[0].addParam("wfqPolicy", "");
		ArrayList opers = super.constructSecondOperationList(rowParam);
		// delLen counts the delete-queue rows that follow the queueLen queue rows.
		int delLen = Integer.parseInt(rowParam[0].getParam("delLen").getValue());
		Iterator<Operation> iter = opers.iterator(); 
		// Removes every WFQ schedule command the parent added; the WRR command built next is
		// appended in its place.
		while(iter.hasNext()){
		   Operation data = iter.next(); 
		   if("NSCMD_PTN_QOS_SET_POLICY_WFQSCHEDULE".equals(data.getName())){ 
			   iter.remove(); 
		   } 
		} 
		// The WRR schedule command is always appended, taking wrrPolicy from the first row.
		Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_PTN_QOS_SET_POLICY_WRRSCHEDULE");
		Input input = operation.getInput();
		input.setPartValue("policyType", policyType);
		input.setPartValue("auto_setflg", "0");
		input.setPartValue("policyId_flg", policyId);
		input.setPartValue("auto_setwrr", "0");
		input.setPartValue("wrrPolicy", rowParam[0].getParam("wrrPolicy").getValue());
		opers.add(operation); 
		
		if(isNeedSetWrr()){ //有队列调度
			operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_PTN_QOS_SET_POLICY_QUEUE_SCHEDULE");
			input = operation.getInput();
			input.setPartValue("policyType", policyType);
			input.setPartValue("auto", "0");
			input.setPartValue("policyId", policyId);
			String[] tmp = mode.split(",");
			int len = tmp.length;
			for(int i = 0; i < len; i++){
				// Mode entry i goes to input part i+3, so eight entries fill parts 3 to 10.
				input.getPart(i + 3).setValue(tmp[i]);
			}
			opers.add(operation); 
		}
		
		// Delete rows sit at indexes queueLen+1 through queueLen+delLen; for example, queueLen 2
		// and delLen 1 reads row 3 only.
		for(int i = 1 + queueLen; i <= queueLen + delLen; i++){
			operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_QOS_DEL_POLICY_QUEUE");
			input = operation.getInput();
			input.setPartValue("policyType", policyType);
			input.setPartValue("policyId_delqueue", policyId);
			input.setPartValue("type_delqueue", rowParam[i].getParam("type_delqueue").getValue());
			opers.add(operation);
		}
		
		return opers;
	}
	
	/**
	 * Builds one queue bandwidth command for the created policy with auto flag "0", taking
	 * queueType, cir, cbs, pir and pbs from the given row.
	 */
	@Override
	protected Operation constructPolicyQueueOper(RowParams rowParam){
		Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_QOS_SET_POLICY_QUEUE_BANDWIDTH");
		Input input1 = operation.getInput();
		input1.setPartValue("policyType", policyType);
		input1.setPartValue("auto_setqueue", "0");
		input1.setPartValue("policyId_setqueue", policyId);
		input1.setPartValue("type_setqueue", rowParam.getParam("queueType").getValue());
		input1.setPartValue("cir_setqueue", rowParam.getParam("cir").getValue());
		input1.setPartValue("cbs_setqueue", rowParam.getParam("cbs").getValue());
		input1.setPartValue("pir_setqueue", rowParam.getParam("pir").getValue());
		input1.setPartValue("pbs_setqueue", rowParam.getParam("pbs").getValue());
		return operation;
	}
}
