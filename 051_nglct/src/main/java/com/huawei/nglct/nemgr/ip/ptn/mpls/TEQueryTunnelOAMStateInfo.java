/*
 * Queries tunnel and pseudowire OAM state for one network element and shapes the result rows.
 * handleMessage builds a PwOamState from each operation that returns output. It folds entries that
 * share a pwIndex into one, so local and remote states sit together. It then lets the superclass
 * fill outputData and drops any row whose tunnelindex equals the row just before it. Each merged
 * state is written into the business params of outputData only after the superclass call and the
 * duplicate pass.
 */
package com.huawei.nglct.nemgr.ip.ptn.mpls;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TEQueryTunnelOAMStateInfo extends TENEExplorerBean {
	private static final int QUERY_RESULT_NULL = 38662;
	@Override
	public ArrayList getFilterErrorCodeList() {
		ArrayList<Integer> list = new ArrayList<Integer>();
		list.add(QUERY_RESULT_NULL);
		if(subfunc != null && subfunc.getFilterErrCodeList() != null && !subfunc.getFilterErrCodeList().isEmpty()){
			list.addAll(subfunc.getFilterErrCodeList());
		}
		return list;
	}
	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc, 
			Datainterface inputData, Datainterface memeryData, 
			String user, String ipAddress) {
		Datainterface oData = super.performBussinessProcess(neid, subFunc, 
				inputData, memeryData, user, ipAddress);
		return oData;
	}
	@Override
	public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
		List<PwOamState> pwOamStateList = new ArrayList<PwOamState>();
		PwOamState state = null;
		for(int i = 0; i < operationList.size(); i++){
			Operation operation = (Operation)operationList.get(i);
			Output[] outputs = operation.getOutput();
			// An operation with an empty output array produces no state entry.
			if(outputs.length >= 1){
				state = new PwOamState(outputs);
				pwOamStateList.add(state);
			}
		}
		/*
		 * 若本端和对端都生成PW OAM状态信息，则设置到同一个状态信息中
		 */
		for(int i=pwOamStateList.size()-1; i>=0; i--){
			PwOamState pwOamState = pwOamStateList.get(i);
			boolean flag = false;
			for(int j=i-1; j>=0; j--){
				PwOamState pwOamState_point = pwOamStateList.get(j);
				if(pwOamState.pwIndex == null || pwOamState_point.pwIndex == null){
					continue;
				}
				if(pwOamState.pwIndex.equals(pwOamState_point.pwIndex)){
					if(pwOamState.thisType == 1){
						pwOamState_point.localRunState = pwOamState.localRunState;
						pwOamState_point.localTroubleType = pwOamState.localTroubleType;
						pwOamState_point.localDisableTime = pwOamState.localDisableTime;
						pwOamState_point.localTroublePosition = pwOamState.localTroublePosition;
					}else{
						pwOamState_point.remoteRunState = pwOamState.remoteRunState;
						pwOamState_point.remoteTroubleType = pwOamState.remoteTroubleType;
						pwOamState_point.remoteDisableTime = pwOamState.remoteDisableTime;
						pwOamState_point.remoteTroublePosition = pwOamState.remoteTroublePosition;
					}
					flag = true;
					break;
				}
			}
			if(flag){
				pwOamStateList.remove(i);
			}
		}
		super.handleMessage(neid, operationList, subfunc);
		// 去除重复信息
		String preTunnelindexValue = "";
		Iterator iterator = outputData.getBussinessParams().getRowParamList()
				.iterator();
		while (iterator.hasNext()) {
			RowParams rowParams = (RowParams) iterator.next();
			Param tunnelindexParam = rowParams.getParam("tunnelindex");
			if (null == tunnelindexParam) {
				continue;
			}
			String tunnelindexValue = tunnelindexParam.getValue();
			// 重复
			if (preTunnelindexValue.equals(tunnelindexValue)) {
				iterator.remove();
			}
			preTunnelindexValue = tunnelindexValue;
		}
		// Each remaining merged state adds its values to the business params of outputData.
		for(int j=0; j<pwOamStateList.size(); j++){
			state = pwOamStateList.get(j);
			if(state != null){
				state.setOutputParam(outputData.getBussinessParams());
			}
		}
	}
}
