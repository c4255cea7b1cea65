/*
 * Extends the parent IF/ODU group query with NJ1 protection group state. After the parent fills
 * outputData, it asks the NE for the NJ1 group ids, then sends one board-map query per group. Each
 * group's members are collected as work and protect lists of "slot-port" keys. Matching rows of
 * outputData are then marked with wMode 10 and isWork 1 or 0. The inherited sortResultByBoard runs
 * last, so the added params are in place before rows are ordered.
 */
package com.huawei.nglct.nemgr.rtn.ifoduconfig_u2kv1r3c00;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TEQueryIFODUGroup extends com.huawei.nglct.nemgr.rtn.ifoduconfig_v2r8c01.TEQueryIFODUGroup{

	private static final String NSCMD_CFG_GET_NJ1_PG = "NSCMD_CFG_GET_NJ1_PG";
	private static final String NSCMD_CFG_GET_NJ1_BDMAP = "NSCMD_CFG_GET_NJ1_BDMAP";
	private static final String WORK_UNIT = "1";
	/**
	 * fillAttr treats a unit value of "0" as protect and any other value as work.
	 */
	private static final String PROTECT_UNIT = "0";
	private static final int RTN980 = 0x53;

	@Override
	public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList)
    {
		// Must run first: the NJ1 step looks up rows in the outputData this call fills.
		super.handleMessage(neid, operationList, subfunc, filterErrorCodeList);
		queryNJ1Group();
        sortResultByBoard();
    }

	//查询NJ1保护组，并把组成员的状态填入查询结果
	private void queryNJ1Group() {
		int len = 0;
		int result;

		Operation nj1Oper = TECreateObjectFactory.getOperation(neid, NSCMD_CFG_GET_NJ1_PG);
		Operation nj1MapOper = TECreateObjectFactory.getOperation(neid, NSCMD_CFG_GET_NJ1_BDMAP);

		ArrayList<Operation> tmp = new ArrayList(1);
		tmp.add(nj1Oper);
		List<String> groupIds = new ArrayList<String>();

		// A retCode of 0 means the batch was answered; only rows whose own fault code is "0" give
		// a group id, read from part 0.
		result = TECommuNEMgr.getInstance().sendCommand(neid, tmp, getTimeOut(), null).retCode;
		if(result == 0) {
			len = nj1Oper.getOutputCount();
			for(int i=0; i<len; i++) {
				Output output = nj1Oper.getOutput(i);
				if(output.getFault(0).getCode().equals(String.valueOf(0))){
					groupIds.add(output.getPart(0).getValue());
				}
			}
		}

		// With no group ids nothing more is queried and outputData stays as the parent left it.
		if(groupIds.isEmpty()) {
			return;
		}

		tmp.clear();
		len = groupIds.size();
		for(int i=0; i<len; i++) {
			// Each group gets its own clone of the map template, so the group id set in input part
			// 0 is not shared.
			Operation tmpOper = (Operation)nj1MapOper.clone();
			Input input = tmpOper.getInput();
			input.getPart(0).setValue(groupIds.get(i));
			tmp.add(tmpOper);
		}

		if(tmp.isEmpty()){
			return;
		}

		result = TECommuNEMgr.getInstance().sendCommand(neid, tmp, getTimeOut(), null).retCode;
		if(result == 0) {
			List data = new ArrayList<Map>();
			int len1 = tmp.size();
			for(int i=0; i < len1; i++) {
				Operation tmpOper = tmp.get(i);
				// A group counts only when its first output has fault code 0; all of its outputs
				// then go into one map.
				if(tmpOper.getOutput(0).getFault(0).getCode().equals(String.valueOf(0))){
					Map<String, List> obj = new HashMap<String, List>();
					int jlen = tmpOper.getOutputCount();
					for(int j=0; j<jlen; j++) {
						fillAttr(tmpOper.getOutput(j), obj);
					}
					data.add(obj);
				}
			}

			if(!data.isEmpty()) {
				addNj1StatusIntoOutputdata(data);
			}
		}


	}

	/**
	 * obj的key为"0"(保护)和"1"(工作)
	 * 对应的list<string>内为"槽位-端口"
	 */
	private void fillAttr(Output output, Map<String, List> obj) {
		List<String> slots;
		// Part 1 decides the list: "0" goes under key "0", anything else under key "1".
		if(PROTECT_UNIT.equals(output.getPart(1).getValue())) {
			slots = obj.get("0");
			if(slots == null) {
				slots = new ArrayList<String>();
				obj.put("0", slots);
			}
		}
		else{
			slots = obj.get("1");
			if(slots == null) {
				slots = new ArrayList<String>();
				obj.put("1", slots);
			}
		}
		// Part 2 gives the slot; a missing port part defaults to port 1, so slot 3 with no port
		// yields "3-1" and slot 3 with port 2 yields "3-2".
		if(output.getPart("port") != null){
			slots.add(output.getPart(2).getValue()+"-"+output.getPart("port").getValue());
		}
		else{
			slots.add(output.getPart(2).getValue()+"-"+"1");
		}
	}

	/**
	 * 填充相应的查询到的nj1的属性到 基本查询的rowparam里面去
	 */
	private void addNj1StatusIntoOutputdata(List<Map> datas) {
		int len = datas.size();
		for(int i=0; i<len; i++){
			Map tmpMap = datas.get(i);
			List<String> workSlotids = (List<String>)tmpMap.get("1");
			List<String> protectSlotids = (List<String>)tmpMap.get("0");
			int jlen = workSlotids.size();
			for(int j=0; j<jlen; j++){
				String tmpSlot = workSlotids.get(j);
				RowParams rowParams = getRowpaParamsBySlotid(tmpSlot);
				if(rowParams != null) {
					// Work and protect members both get wMode 10; only isWork tells them apart.
					Param param = new Param("wMode", "10");
					rowParams.addParam(param);
					param = new Param("isWork", "1");
					rowParams.addParam(param);
				}
			}
			int jlen1 = protectSlotids.size();
			for(int j=0; j<jlen1; j++){
				String tmpSlot = protectSlotids.get(j);
				RowParams rowParams = getRowpaParamsBySlotid(tmpSlot);
				if(rowParams != null){
					Param param = new Param("wMode", "10");
					rowParams.addParam(param);
					param = new Param("isWork", "0");
					rowParams.addParam(param);
				}
			}
		}
	}

	/**
	 * Matches only rows with no protectionSlotId param, building the key as workingSlotId-port.
	 * The port defaults to "1", and workportid overrides workingPortId when both exist. For
	 * example workingSlotId 5 with workportid 2 gives "5-2". Returns the first match or null.
	 */
	private RowParams getRowpaParamsBySlotid(String slotid){
		BussinessParams bus = outputData.getBussinessParams();
		int len = bus.getRowParamsCount();
		for(int i=0; i<len; i++){
			RowParams rowParams = bus.getRowParams(i);
			if(rowParams.getParam("protectionSlotId") == null){
				String workSlotid = rowParams.getParam("workingSlotId").getValue();
				String portStr = "1";
				if(rowParams.getParam("workingPortId") != null){
					portStr = rowParams.getParam("workingPortId").getValue();
				}
				if(rowParams.getParam("workportid") != null){
					portStr = rowParams.getParam("workportid").getValue();
				}
				workSlotid = workSlotid+"-"+portStr;
				if(slotid.equals(workSlotid)){
					return rowParams;
				}
			}
		}
		return null;
	}

}
