/*
 * Builds the PW APS protection group list of an NE from replies handed to handleMessage: the group
 * query, the PW query and, when present, a third query giving service carrier IDs. Work and
 * protect PW indexes are turned into PW IDs, and when the input carries a service index the groups
 * are limited to those whose work PW matches a carrier ID. Each group's enable, configuration and
 * state are then fetched with three further commands per group, sent in one batch. setPWAPSAttr
 * merges those replies into the TEPWAPSInfo objects, and getOutputRow turns the kept groups into
 * output rows.
 */
package com.huawei.nglct.nemgr.ip.ptn.apsmgr;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TEQueryPWAPS extends TECommonWriteLogBean {
	/**
	 * Kept groups keyed by APS ID; only groups in this map become output rows.
	 */
	private Map<String,TEPWAPSInfo> indexApsMap = new HashMap<String,TEPWAPSInfo>();
	/**
	 * Both built from the PW reply: the first maps PW index to PW ID for the work and protect PW,
	 * the second maps back for the protectpwindex column. A repeated key keeps the last reply's
	 * value.
	 */
	private Map<String,String> pwIndex2IDMap = new HashMap<String,String>();
	private Map<String,String> pwID2IndexMap = new HashMap<String,String>();

	/**
	 * carrierID3 values from the optional third reply, used as the filter when a service index is
	 * given.
	 */
	private List<String> carryIDList = new ArrayList<String>();

	public static final String NSCMD_ETHN_PWAPS_GET_APSEN = "NSCMD_ETHN_PWAPS_GET_APSEN";
	public static final String NSCMD_ETHN_PWAPS_GET_APSCFG = "NSCMD_ETHN_PWAPS_GET_APSCFG";
	public static final String NSCMD_ETHN_PWAPS_GET_STATE = "NSCMD_ETHN_PWAPS_GET_STATE";

	public static final String NSCMD_SERVICE_GET_EVNNI_EX = "NSCMD_SERVICE_GET_EVNNI_EX";

	/**
	 * A protection type equal to PRO_TYPE_FBB gives APS type APS_TYPE_FPS; any other type gives
	 * APS_TYPE_APS.
	 */
	public static final String PRO_TYPE_FBB="2";
	public static final String APS_TYPE_FPS="5";
	public static final String APS_TYPE_APS="1";

	/**
	 * 处理响应消息
	 * @param neid NE Id
	 * @param operationList 指令编码列表
	 * @param subfunc 子功能列表
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
		// The base handleMessage is not called; outputData is filled entirely by this method.
		ArrayList newOperList = new ArrayList();
		Operation oper = (Operation) operationList.get(0); // 保护组
		// Only the fault of the first group reply output decides the path; the PW and carrier
		// replies are read without checking their faults.
		int errCode = Integer.valueOf(oper.getOutput(0).getFault(0).getCode());
		Operation pwOper = (Operation) operationList.get(1); // PW
		// Read from the first input row; a value there switches on the carrier ID filter below.
		Param serviceIndexParam = inputData.getBussinessParams().getRowParams(0).getParam("serviceIndex");
		Operation evnniOper = null;
		if(operationList.size()>2){
			 evnniOper = (Operation) operationList.get(2);//用来查ServiceIndex和CarryID的映射
		}

		if (0 == errCode) {
			int iLength = pwOper.getOutputCount();
			for (int i = 0; i < iLength; i++) {
				String pwID = pwOper.getOutput(i).getPartValue("pwID");
				String pwIndex = pwOper.getOutput(i).getPartValue("pwIndex");
				pwIndex2IDMap.put(pwIndex, pwID);
				pwID2IndexMap.put(pwID, pwIndex);
			}
			if(evnniOper!=null){
				int iLength1 = evnniOper.getOutputCount();
				for (int i = 0; i < iLength1; i++) {
					evnniOper.getOutput(i).getPartValue("serviceIndex");
					String carryid = evnniOper.getOutput(i).getPartValue("carrierID3");

					carryIDList.add(carryid);
				}
			}

			int iLength1 = oper.getOutputCount();
			for (int i = 0; i < iLength1; i++) {
				String apsid = oper.getOutput(i).getPartValue("apsid");
				TEPWAPSInfo pwaps = new TEPWAPSInfo(apsid);
				// A PW index not found in the PW reply gives a null work or protect PW.
				pwaps.setWorkpw(pwIndex2IDMap.get(oper.getOutput(i).getPartValue("workpw")));
				pwaps.setProtectpw(pwIndex2IDMap.get(oper.getOutput(i).getPartValue("protectpw")));
				pwaps.setProtype(oper.getOutput(i).getPartValue("protype"));
				if(pwaps.getProtype().equals(PRO_TYPE_FBB))
					pwaps.setApstype(APS_TYPE_FPS);
				else
					pwaps.setApstype(APS_TYPE_APS);

				// The filter compares the group's raw workpw value from the group reply, not the
				// mapped PW ID, with each carrier ID. With a service index but no third reply the
				// list is empty and no group is kept.
				if(serviceIndexParam!=null && serviceIndexParam.getValue() !=null){
					for(int j=0;j<carryIDList.size();j++){
						String carryid = carryIDList.get(j);

						if(carryid!=null && oper.getOutput(i).getPartValue("workpw").equals(carryid)){
							indexApsMap.put(pwaps.getApsid(),pwaps);
							break;
						}
					}
				}else{
					indexApsMap.put(pwaps.getApsid(),pwaps);
				}

				// The three follow-up commands are queued for every group in the reply, including
				// groups the filter left out, whose replies setPWAPSAttr then passes over because
				// their APS ID is not in the map. E.g. four groups give twelve commands.
				Operation apsenOper = (Operation) TECreateObjectFactory.getOperation(neid, NSCMD_ETHN_PWAPS_GET_APSEN).clone();
				apsenOper.getInput().setPartValue("apsid",apsid);
				newOperList.add(apsenOper);
				Operation apscfgOper = (Operation) TECreateObjectFactory.getOperation(neid, NSCMD_ETHN_PWAPS_GET_APSCFG).clone();
				apscfgOper.getInput().setPartValue("apsid",apsid);
				newOperList.add(apscfgOper);
				Operation stateOper = (Operation) TECreateObjectFactory.getOperation(neid, NSCMD_ETHN_PWAPS_GET_STATE).clone();
				stateOper.getInput().setPartValue("apsid",apsid);
				newOperList.add(stateOper);
			}
			// Happens only when the group reply has no outputs; an empty result with the success
			// message is returned without sending anything.
			if(newOperList.size() == 0){
				outputData.setBussinessParams(new BussinessParams());
				outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
				return;
			}
			int retCode = TECommuNEMgr.getInstance().sendCommand(neid, newOperList, getTimeOut(), this.subfunc).retCode;
			// If the send fails, no rows are returned and its error code is reported.
			if(0 == retCode){
				// Rows are built into a fresh BussinessParams only after the replies have been
				// merged, so each row carries the values read back from the NE.
				setPWAPSAttr(newOperList);
				outputData.setBussinessParams(new BussinessParams());
				outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
				outputData.getBussinessParams().setRowParams(getOutputRow(indexApsMap));
			} else {
				outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, retCode));
			}
		} else {
			outputData.setBussinessParams(new BussinessParams());
			// Codes 44225 and 43608 mean the NE has no PW APS group; the empty result is a success.
			if (44225 == errCode || 43608 == errCode) {
				errCode = 0;
			}
			outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, errCode));
		}

	}

	private ArrayList getOutputRow(Map<String,TEPWAPSInfo> indexApsMap2){
		ArrayList outputRowList = new ArrayList();
		// Iterates the indexApsMap field; rows come out in HashMap order, not in reply order.
		for (Iterator<Map.Entry<String, TEPWAPSInfo>> itor = indexApsMap.entrySet().iterator(); itor.hasNext();) {
			Map.Entry<String, TEPWAPSInfo> entry = itor.next();

			RowParams rowParams = new RowParams();
			rowParams.addParam("apsid",entry.getKey());
			rowParams.addParam("apstype",entry.getValue().getApstype());
			rowParams.addParam("protype",entry.getValue().getProtype());
			rowParams.addParam("workpw",entry.getValue().getWorkpw());
			rowParams.addParam("protectpw",entry.getValue().getProtectpw());
			// The protect PW ID is mapped back to its index; an ID with no entry gives null.
			rowParams.addParam("protectpwindex",pwID2IndexMap.get(entry.getValue().getProtectpw()));
			rowParams.addParam("isenable",entry.getValue().getIsenable());
			rowParams.addParam("switchmode",entry.getValue().getSwitchmode());
			rowParams.addParam("rvtmode",entry.getValue().getRvtmode());
			rowParams.addParam("wtrtime",entry.getValue().getWtrtime());
			rowParams.addParam("delaytime",entry.getValue().getDelaytime());
			// Only the four status columns pass through getEmptyIfNull; the other columns are
			// added as they are, null included.
			rowParams.addParam("switchstatus",getEmptyIfNull(entry.getValue().getSwitchstatus()));
			rowParams.addParam("protocolstatus",getEmptyIfNull(entry.getValue().getProtocolstatus()));
			rowParams.addParam("workstatus",getEmptyIfNull(entry.getValue().getWorkstatus()));
			rowParams.addParam("protectstatus",getEmptyIfNull(entry.getValue().getProtectstatus()));
			outputRowList.add(rowParams);
		}

		return outputRowList;
	}

	/**
	 * 按照指令返回进行属性赋值
	 * @param newOperList
	 * @void
	 */
	private void setPWAPSAttr(ArrayList newOperList) {

			// Each reply is matched to its group by the apsid in its first output, so replies for
			// several groups can be mixed in one list.
			int jLength = newOperList.size();
			for (int j = 0; j < jLength; j++) {
				Operation newOper = (Operation) newOperList.get(j);
				Output newOutput = newOper.getOutput(0);
				TEPWAPSInfo pwaps = (TEPWAPSInfo) indexApsMap.get(newOutput.getPartValue("apsid")); // APSID

				if (null != pwaps) {
					// 保护倒换状态,协议状态,工作PW状态,保护PW状态赋空值
					// The group's state reply, the last of its three, then sets them.
					pwaps.setSwitchstatus("-");
					pwaps.setProtocolstatus("-");
					pwaps.setWorkstatus("-");
					pwaps.setProtectstatus("-");

					if (NSCMD_ETHN_PWAPS_GET_APSEN.equals(newOper.getName())) {
						pwaps.setIsenable(newOutput.getPartValue("isenable"));// 使能APS功能

					} else if (NSCMD_ETHN_PWAPS_GET_APSCFG.equals(newOper.getName())) {
						// The configuration reply replaces the protection type taken from the
						// group reply and recomputes the APS type with the same rule.
						pwaps.setProtype(newOutput.getPartValue("protype"));
						if(newOutput.getPartValue("protype").equals(PRO_TYPE_FBB))
							pwaps.setApstype(APS_TYPE_FPS);
						else
							pwaps.setApstype(APS_TYPE_APS);

						pwaps.setSwitchmode(newOutput.getPartValue("switchmode"));
						pwaps.setRvtmode(newOutput.getPartValue("rvtmode"));
						pwaps.setWtrtime(newOutput.getPartValue("wtrtime"));
						pwaps.setDelaytime(newOutput.getPartValue("delaytime"));
					} else if (NSCMD_ETHN_PWAPS_GET_STATE.equals(newOper.getName())) {
						pwaps.setSwitchstatus(newOutput.getPartValue("switchstatus"));
						pwaps.setProtocolstatus(newOutput.getPartValue("protocolstatus"));
						pwaps.setWorkstatus(newOutput.getPartValue("workstatus"));
						pwaps.setProtectstatus(newOutput.getPartValue("protectstatus"));
					}
				}
			}
	}

	/**
	 * Turns null into "" and returns any other string unchanged.
	 */
	private String getEmptyIfNull(String s){
		return s == null ? "" : s;
	}

}
