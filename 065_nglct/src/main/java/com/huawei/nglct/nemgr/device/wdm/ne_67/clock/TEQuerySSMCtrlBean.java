/*
 * Lists the SSM output control state for each clock source of a slot. Rows are first built locally
 * from the clock source configuration, each defaulting ssmoutstate to "1".
 * NSCMD_CFG_GET_S1EXPORT_MODE is then sent, and each returned state overwrites the row with the
 * same clock ID. performBussinessProcess replaces the parent flow: it fills neid, subfunc,
 * inputData and outputData itself before calling the helpers that read them, and writes the
 * operation log last.
 */
package com.huawei.nglct.nemgr.device.wdm.ne_67.clock;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 查询SSM输出控制
 */
public class TEQuerySSMCtrlBean extends TENEClockWriteLogBean{
	
	/**
	 * Taken from the last non-null input row. getClockSourceList, handleClockIdData and the query
	 * all read it.
	 */
	private String slotID ="";					   //插槽号
	/**
	 * Maps a board type to the only clock IDs listed for it. The static block fills key 1622
	 * alone, so other board types are not filtered.
	 */
	private static Map<Integer, List<String>> supLineRes = new HashMap<>();
	
	static {
	List<String> data = new ArrayList<>();
	data.add("00000001");
	data.add("00000002");
	data.add("00000003");
	data.add("00000004");
	data.add("00000005");
	supLineRes.put(1622, data);
	}	
	
	@Override
	public Datainterface performBussinessProcess(int neID,SubFunc subFunc,Datainterface inputData,Datainterface memeryData,
			String user, String ipAddress) {
		RowParams[] rowRarams = inputData.getBussinessParams().getRowParams();
		for(RowParams params : rowRarams){
			if(params == null){
				continue;
			}
			else{
				slotID = params.getParam("clockslotno").getValue();
			}
		}
		// These fields must be set before the helpers below, which read neid, slotID and
		// outputData rather than parameters.
		neid = neID;
		subfunc = subFunc;
		this.inputData = inputData;
		outputData = new Datainterface();
		outputData.setBussinessParams(new BussinessParams());
		
    	ArrayList<TEClockSource> clockSourceList = getClockSourceList();
    	// With no configured sources, an error message for code 0 is set and the NE is never
    	// queried.
    	if (clockSourceList.isEmpty()) {
    		outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
    		return outputData;
    	}
		handleClockIdData(clockSourceList);
		 
		//获取查询SSM输出控制的operation
		ArrayList<Operation> newOperationList = get2ndOperationList();
		// A null list means building the query failed. The local rows are returned with every
		// ssmoutstate still "1".
		if(null == newOperationList || newOperationList.isEmpty()){
			return outputData;
		}
		
		// On a nonzero result the rows built so far are kept and only the error message is set.
		int result = sendMessage(neid,newOperationList);
		if(result ==  0){
			handleMessage(newOperationList);
		}else {
			outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
		}
		if(isNeedOperationlog()){
			writeLog(neID,subFunc,inputData,user,ipAddress,outputData);
		}
		return outputData;
	}
	
	private ArrayList<TEClockSource> getClockSourceList() {
		ArrayList<TEClockSource> clockSourceList = new ArrayList<TEClockSource>();
		
		clockSourceList.addAll(ClockUtil.getClockSourceResListFor1800(neid, ClockUtil.clockSourceCfgFile, -1, slotID));
		return clockSourceList;
	}

	private void handleClockIdData(ArrayList<TEClockSource> clockSourceList) {
		
		BussinessParams businessParam = outputData.getBussinessParams();
		// slotID must parse as an integer, or Integer.valueOf throws NumberFormatException.
		int board = TENEListMgr.getInstance().getNE(neid).getBoard(Integer.valueOf(slotID)).getBoardType();
		List<String> supRes = supLineRes.get(board);
		for(int i = 0, len = clockSourceList.size(); i < len; i++){
			RowParams rtnRowParams = new RowParams();
		
			TEClockSource res = clockSourceList.get(i);
			// The short-circuit means supRes, null for any board type other than 1622, is only
			// read for board 1622.
			if(board != 1622 || supRes.contains(res.getSourceIDHexStr())){
				rtnRowParams.addParam("clockid", res.getSourceIDHexStr());

				String subrack = TEBoardUtil.getSubrackNameFromSlot(this.neid, res.getSlotID());
	    		String clockName = ClockUtil.getClockName(res,neid);
	    		// For this ID the name gets no subrack prefix.
	    		if("00F10001".equalsIgnoreCase(res.getSourceIDHexStr())){
	    			subrack = "";
	    		}
	    		if(!subrack.equals("")){
	    			rtnRowParams.addParam("clockname", subrack+"-"+clockName);
	    		}
	    		else{
	    			rtnRowParams.addParam("clockname", clockName);
	    		}
						
				rtnRowParams.addParam("ssmoutstate", "1");  //SSM输出控制是否使能
				businessParam.addRowParams(rtnRowParams);
			}
		}
		outputData.setBussinessParams(businessParam);
		outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
	}

	private ArrayList<Operation> get2ndOperationList(){
		 ArrayList<Operation> operationList = null;
		 try{
	        Definitions definitions = TECreateObjectFactory.parseQxDesFile(neid);
	        Operation oper = null;
	        operationList = new ArrayList<Operation>();
	        		 
	    	oper = definitions.getOperation("NSCMD_CFG_GET_S1EXPORT_MODE");
	    	Input input = oper.getInput();
	    	input.setPartValue("clockslotno", slotID);
	    	operationList.add(oper);
	    }catch (Exception e){
	        TELogFactory.getNormalLogger().error("getOperation fail!", e);
	        operationList = null;
	    }
	   return operationList;
	}	    	
	
	/**
	 * For each row, finds the first "id,state" entry whose id equals the row's clockid lowercased,
	 * and writes that state into ssmoutstate. For example, entry "00000001,0" sets row "00000001"
	 * to "0". Rows with no entry keep "1", and an empty list leaves all rows unchanged.
	 */
	public  void handleMessage(ArrayList<Operation> operList){
		ArrayList<String> clockidArr = getUnenableClockidArr(operList);
		
		if(clockidArr.size() <= 0){
			return;
		}
		
		BussinessParams businessParams = outputData.getBussinessParams();
		
		for(int i = 0, len = businessParams.getRowParamsCount(); i < len; i++ ){
			RowParams row = businessParams.getRowParams(i);
			String clockIdHex =  row.getParam("clockid").getValue();
			String state = "";
			String clockId = "";
			for(int j = 0, jLen = clockidArr.size(); j < jLen; j++ ){
				clockId = clockidArr.get(j).split(",")[0];
				if(clockId.equals(clockIdHex.toLowerCase())){
					state = clockidArr.get(j).split(",")[1];
				}else{
					continue;
				}
				
				if(clockId.equals(clockIdHex.toLowerCase())){
					row.getParam("ssmoutstate").setValue(state);
				}
				break;
			}
		}
	}

	/**
	 * Collects "clockid,state" strings, with clockid lowercased, from every output whose first
	 * fault code is "0". Outputs with any other code add nothing.
	 */
	private ArrayList<String> getUnenableClockidArr(ArrayList<Operation> operationList) {
		ArrayList<String> clockidArr = new ArrayList<String>(operationList.size());
		for(int i = 0, len = operationList.size(); i < len; i++){
			 Operation opr = operationList.get(i);
			 Output[] outputs =  opr.getOutput();
			 Output output = null;
			 for(int index = 0, len1 = outputs.length;index < len1; index++){
				output = outputs[index];
				if(output.getFault(0).getCode().equals("0")){
					String clockid = output.getPartValue("clockid");
					String state = output.getPartValue("ssmoutstate");
					clockidArr.add(clockid.toLowerCase()+','+state);
				}
			}
		}
		return clockidArr;
	}
	/*
	 * 需要过滤的错误码
	 */
	@Override
	public ArrayList<Integer> getFilterErrorCodeList(){
		ArrayList<Integer> filterErrorCodeList = new ArrayList<Integer>();
		filterErrorCodeList.add(38662);
		return filterErrorCodeList;
	}
}
