/*
 * Lists the PW APS protection group pairs of an NE, turning the PW indexes in each row into PW IDs
 * and adding the PW service type. handleMessage builds a PW index lookup from the PW reply and a
 * service-index-to-carrier-ID lookup from an optional third reply, then lets the base class fill
 * the rows. setPwIdViaPwIndex adds workpwid and protectpwid columns through a fresh PW query,
 * after which workpw, protectpw and serviceType are rewritten. When the carrier reply is present,
 * rows whose work PW ID differs from the carrier ID of the input service index are dropped.
 */
package com.huawei.nglct.nemgr.ip.ptn.apsmgr;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TEQueryPWAPSPairs extends TECommonWriteLogBean {
	/**
	 * PW index to TEPWInfo, built from the second reply; handleMessage reads each row's PW type
	 * and ID from it.
	 */
	private Map<String,TEPWInfo> pwMap = new HashMap<String,TEPWInfo>();
	/**
	 * Service index to carrierID3, filled and used only when the third reply exists.
	 */
	private Map<String,String> carryIDMap = new HashMap<String,String>();

	/**
	 * 处理响应消息
	 * @param neid NE Id
	 * @param operationList 指令编码列表
	 * @param subfunc 子功能列表
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
		Param serviceIndexParam = inputData.getBussinessParams().getRowParams(0).getParam("serviceIndex");
		Operation pairsOper = (Operation) operationList.get(0); // 保护组对
		Operation pwOper = (Operation) operationList.get(1); // PW
		Operation evnniOper = null;
		// An empty pair reply, or fault code 44225 on its first output, returns an empty result
		// with the success message before anything else is read.
		if (0 == pairsOper.getOutputCount() || pairsOper.getOutput(0).getFault(0).getCode().equals("44225")) {
			outputData.setBussinessParams(new BussinessParams());
			outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
			return;
		}

		if(operationList.size()>2)
			 evnniOper = (Operation) operationList.get(2);//用来查ServiceIndex和CarryID的映射

		int iLength = pwOper.getOutputCount();
		for (int i = 0; i < iLength; i++) {
			String pwID = pwOper.getOutput(i).getPartValue("pwID");
			String pwIndex = pwOper.getOutput(i).getPartValue("pwIndex");
			String pwType = pwOper.getOutput(i).getPartValue("serviceType");
			TEPWInfo pw = new TEPWInfo(pwIndex,pwID,pwType);
			pwMap.put(pwIndex, pw);		
		}
		
		if(evnniOper!=null){
			int iLength1 = evnniOper.getOutputCount();
			for (int i = 0; i < iLength1; i++) {
				String serviceIndex = evnniOper.getOutput(i).getPartValue("serviceIndex");
				String carryid = evnniOper.getOutput(i).getPartValue("carrierID3");
			
				carryIDMap.put(serviceIndex, carryid);	

			}
		}
		
		// The maps are built before this call; the rows read below are those in outputData after
		// the base handling.
		super.handleMessage(neid, operationList, subfunc);
		// PW data is queried again so that workpwid and protectpwid columns can be added, looked up
		// from the row's PW indexes before the loop below turns them into IDs.
		setPwIdViaPwIndex();
		int size = outputData.getBussinessParams().getRowParamsCount();
		// Rows are walked from the end so that removing row i does not shift the rows still to be
		// visited.
		for(int i=size-1;i >=0;i--){
			RowParams row = outputData.getBussinessParams().getRowParams(i);
			Param workpw = row.getParam("workpw");
			// A single row with an absent or empty workpw replaces the whole result with an empty
			// one reporting success.
			if(workpw == null || workpw.getValue().isEmpty()){
				outputData.setBussinessParams(new BussinessParams());
				outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
				return;
			}
			Param protectpw = row.getParam("protectpw");
			Param serviceType = row.getParam("serviceType");
			// These lookups assume every index is in pwMap. A missing index gives null and then
			// fails on getType() or getId(). The type is read while workpw still holds the index.
			serviceType.setValue(pwMap.get(workpw.getValue()).getType());
			workpw.setValue(pwMap.get(workpw.getValue()).getId());
			protectpw.setValue(pwMap.get(protectpw.getValue()).getId());
			if(evnniOper!=null){
				// The carrier ID is looked up by the input service index; when no carrier entry
				// has that key, carryid is null, equals returns false and every row is dropped.
				String carryid = carryIDMap.get(serviceIndexParam.getValue());
					if(!workpw.getValue().equals(carryid)){
						outputData.getBussinessParams().removeRowParams(i);
					}
			}
		}
	}
	
	
	/**
	 * 根据PW Index筛选对应的PW Id
	 * @void
	 */
	private void setPwIdViaPwIndex() {
		// Local map of PW index to PW ID, shadowing the field of the same name.
		Map<String,String> pwMap = new HashMap<String,String>();
		Operation pwOper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_MPLS_PW_GET_PW");		
		List operList = new ArrayList();
		operList.add(pwOper);
		
		TENECommMgr neCommuMgr = TENECommMgr.getInstance();
		int retCode = neCommuMgr.sendCommand(neid, (ArrayList) operList, null,
				TIME_OUT, false).retCode;

		// On a failed send the rows get no workpwid or protectpwid column at all.
		if (0 != retCode) {
			return;
		}

		int iLength = pwOper.getOutputCount();
		for (int i = 0; i < iLength; i++) {
			String pwID = pwOper.getOutput(i).getPartValue("pwID");
			String pwIndex = pwOper.getOutput(i).getPartValue("pwIndex");
			pwMap.put(pwIndex, pwID);
		}
		
		
		RowParams rowParams = null;
		int size = outputData.getBussinessParams().getRowParamsCount();
		for (int i = 0; i < size; i++) {
			rowParams = outputData.getBussinessParams().getRowParams(i);
			convertPwIndexToPwId(pwMap, rowParams, "workpw");
			convertPwIndexToPwId(pwMap, rowParams, "protectpw");
		}		
	}
	

	
	/**
	 * 将PwIndex替换为Pwid
	 * @param pwMap
	 * @param rowParams
	 * @param columnName 
	 */
	private void convertPwIndexToPwId(Map<String, String> pwMap, RowParams rowParams, String columnName) {	
		
		Param pwIndexParam = rowParams.getParam(columnName);
		
		// The ID column is added with "-1" before the index is checked, so it exists on every row
		// even when the index is missing, empty or unknown; e.g. an index "12" absent from pwMap
		// keeps "-1". Any column name other than workpw gives protectpwid.
		Param pwIdParam = new Param();
		String tempName = ("workpw".equals(columnName)) ? "workpwid" : "protectpwid";
		pwIdParam.setName(tempName);
		pwIdParam.setValue("-1");
		rowParams.addParam(pwIdParam);
		
        if (pwIndexParam == null || !isDataValid(pwIndexParam.getValue())) {
        	return;
        }
        
		String pwIndex = pwIndexParam.getValue();
		String pwId = pwMap.get(pwIndex);
		if (isDataValid(pwId)) {
			pwIdParam.setValue(pwId);
		}
    }
	
	
	/**
	 * <BR>
	 * 判断参数是否有效
	 * 
	 * @param str 要判断的字符串
	 * @return 如果有效就true、无效就false
	 */
	private boolean isDataValid(String str) {
		// Null and "" are invalid; any other string, blanks included, counts as valid.
		return (null == str || "".equals(str)) ? false : true;
	}
}
