/*
 * Queries the clock switch rows for one clock slot, then reorders and filters them to match the
 * clock ID list the NE reports for that slot. performBussinessProcess stores the slot number in
 * slotID before handing off to the parent. handleMessage converts the first reply into outputData
 * and sends NSCMD_CFG_GET_SYN_CLASS_EX for the same slot. It then splits the returned clockdata
 * into 8-character IDs. adjustClockPriority rebuilds the rows in that ID order, and handleOutput
 * drops unlisted rows and fills in display names. handleOutput reads slotID, so
 * performBussinessProcess must run first.
 */
package com.huawei.nglct.nemgr.device.wdm.ne_67.clock;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

public class TEQueryClockSwitchInfoTab extends TENEClockWriteLogBean{
	
	/**
	 * Slot number taken from the input rows. handleOutput needs it to turn a hex clock ID into a
	 * clock source.
	 */
	String slotID = "";
	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
			Datainterface inputData, Datainterface memeryData, String user,
			String ipAddress) {
		
		RowParams[] rowRarams = inputData.getBussinessParams().getRowParams();
		// If several rows are non-null, the last one's clockslotno wins.
		for(RowParams params : rowRarams){
			if(params == null){
				continue;
			}
			else{
				slotID = params.getParam("clockslotno").getValue();
			}
		}
		return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
	}

	@Override
	public void handleMessage(int neid, ArrayList<Operation> operationList, SubFunc subFunc) {
		// Error code 38662 from getFilterErrorCodeList is passed in, so the converter filters it.
		outputData = TEDataConverter.convertToDatainterface(neid, subFunc, operationList, getFilterErrorCodeList());
		// The first operation's clockslotno is copied into the second query, so both queries
		// address the same slot.
		Operation operation = operationList.get(0);
		Operation oper = null;
        Definitions definitions = null; 
        try {
        	definitions = TECreateObjectFactory.parseQxDesFile(neid);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("getOperation fail!", e); 
        }  
        // Returning here leaves outputData exactly as converted, with rows neither reordered,
        // filtered nor named.
        if(null == definitions){
        	TELogFactory.getNormalLogger().error("getOperation fail,definitions is null!");  
        	return;
        }
        oper = definitions.getOperation("NSCMD_CFG_GET_SYN_CLASS_EX");
        Input input = oper.getInput();
        input.setPartValue("clockslotno", operation.getInput().getPartValue("clockslotno"));

		ArrayList<Operation> operList = new ArrayList<Operation>(); 
	    operList.add(oper);

        OperationResult result = TECommuNEMgr.getInstance().sendCommand(neid, operList, 10, subFunc);
        ArrayList<String> clockidArr = new ArrayList<String>();
        // On a nonzero retCode, clockidArr stays empty. adjustClockPriority then keeps at most the
        // first error row, and handleOutput has no other rows left to name.
        if(0 == result.retCode){
        	oper = operList.get(0);
        	operList.clear();
        	Output output = oper.getOutput()[0];
            // clockdata is read as clocknum IDs of 8 characters each. For example, clocknum 2
            // gives substrings 0–8 and 8–16.
            int clocknum = Integer.parseInt(output.getPartValue("clocknum"));
        	int index = 0;
        	for(int i=0;i<clocknum;i++){
        		int clockidlength = 8;
        		String clockIdHexStr = output.getPartValue("clockdata").substring(index,index+clockidlength);
        		clockidArr.add(clockIdHexStr);
        		index += clockidlength;
        	}
        }	
        // Post-processing runs only when the first reply produced at least one row.
        if(outputData.getBussinessParams().getRowParamsCount()>0){
        	adjustClockPriority(clockidArr);
        	handleOutput(clockidArr);
        }
	}
	
	/**
	 * Rebuilds the row list in the order of clockidArr. For each ID, the first non-error row whose
	 * clockid matches is appended, so non-error rows matching no ID are dropped. For example, IDs
	 * [B, A] with rows [A, B, C] give [B, A]. A repeated ID appends the same row again.
	 */
	private void adjustClockPriority(ArrayList<String> clockidArr){
		BussinessParams bussinessParam = outputData.getBussinessParams(); 
	    RowParams[] rowdatas = bussinessParam.getRowParams();
	    // rowdatas was taken before the clear, so the original rows can still be searched while
	    // the list is refilled.
	    bussinessParam.clearRowParams();
	    int size = clockidArr.size();
	    for(int i = 0; i < size; i++){
	    	String clockStr = clockidArr.get(i);
	    	int len = rowdatas.length;
	        for(int j=0;j<len;j++){
	        	if(rowdatas[j].getRowErrorsCount() > 0){
	        		continue;
	        	}
	        	Param para = rowdatas[j].getParam("clockid");
	        	String clockidStr = para.getValue();
	        	// Matching here ignores case, as isExist in handleOutput also does.
	        	if(clockidStr.equalsIgnoreCase(clockStr)){
	        		bussinessParam.addRowParams(rowdatas[j]);
	        		break;
	        	}
	        }
	    }
	    // Only the first error row is kept, and it goes to the end after all matched rows.
	    int len = rowdatas.length;
	    for(int j=0;j<len;j++){
	    	if(rowdatas[j].getRowErrorsCount() > 0){
	    		bussinessParam.addRowParams(rowdatas[j]);
	    		break;
	    	}
	    }
	}
	/**
	 * Walks the rows from last to first and leaves error rows untouched. Rows whose clockid is not
	 * in clockidArr are removed; the rest get a clockname and normalised state values.
	 */
	private void handleOutput(ArrayList<String> clockidArr){
	    RowParams[] rowdatas = outputData.getBussinessParams().getRowParams();
	    
	    for(int len=rowdatas.length-1;len>=0;len--){
	    	if(rowdatas[len].getRowErrorsCount() > 0){
	    		continue;
	    	}
	    	Param para = rowdatas[len].getParam("clockid");
	    	String clockidStr = para.getValue();
	    	boolean isExist =isExist(clockidArr, clockidStr);
	    	if(!isExist){
	    		outputData.getBussinessParams().removeRowParams(rowdatas[len]);
	    		continue;
	    	}
	    	TEClockSource res = ClockUtil.hexclockID2TEClockSourceFor1800(neid, clockidStr, slotID);
    		String subrack = TEBoardUtil.getSubrackNameFromSlot(neid, res.getSlotID());
    		String clockName = ClockUtil.getClockName(res, neid);
    		// For these three IDs the subrack prefix is suppressed; the last comparison ignores
    		// case.
    		if("00000005".equals(clockidStr)
    				||"00000008".equals(clockidStr)
    				||"00F10001".equalsIgnoreCase(clockidStr)){
    			subrack = "";
    		}
    		// The name becomes "subrack-name", for example "S1-X", only when a subrack is known
    		// and the source type is not 2. Otherwise it is the bare clock name.
    		if(!subrack.equals("") && res.getClockSourceType() != 2){
    			rowdatas[len].addParam("clockname", subrack+"-"+clockName);
    		}
    		else{
    			rowdatas[len].addParam("clockname", clockName);
    		}
    		para = rowdatas[len].getParam("clockstate");
        	// A clockstate other than "0" or "1" is forced to "0".
        	if(!para.getValue().equals("0")  && !para.getValue().equals("1")){
        		para.setValue("0");
        	}
        	para = rowdatas[len].getParam("lockstate");
        	// A lockstate other than "0" or "1" is forced to "1".
        	if(!para.getValue().equals("0")  && !para.getValue().equals("1")){
        		para.setValue("1");
        	}
	    }
	}
	/**
	 * Linear, case-insensitive search, matching the comparison used in adjustClockPriority.
	 */
	private boolean isExist(ArrayList<String> clockidArr, String clockidStr){
		boolean isExist = false;
		int lenArr = clockidArr.size();
		for(int i=0;i<lenArr;i++){
			if(clockidStr.equalsIgnoreCase(clockidArr.get(i))){
				isExist = true;
				break;
			}
		}
		return isExist;
	}
	
	@Override
    public ArrayList<Integer> getFilterErrorCodeList(){
    	// A new list holding only 38662 is built on each call.
    	ArrayList<Integer> filterErrorCodeLis = new ArrayList<Integer>();
    	filterErrorCodeLis.add(38662);
    	return filterErrorCodeLis;
    }
}
