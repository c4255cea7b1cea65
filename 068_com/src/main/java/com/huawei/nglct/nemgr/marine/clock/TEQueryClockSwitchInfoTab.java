/*
 * Turns the element's reply to a clock switch list query into output rows, then keeps only rows
 * whose clockid the element also reports in a second query. handleMessage converts the reply
 * first. The second query, NSCMD_CFG_GET_SYN_CLASS_EX on the same clock slot, is sent only when
 * the first output's fault code is 0. If that send fails, the id list stays empty, so every
 * error-free row is removed. handleOutput then adds display names and normalizes the state columns
 * of the rows it keeps.
 */
package com.huawei.nglct.nemgr.marine.clock;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

/**
 * 该类是查询时钟源切换信息列表业务
 *
 */
public class TEQueryClockSwitchInfoTab extends TENEClockWriteLogBean
{
    
	/**
	 * 用来解析查询时钟源切换信息列表的返回信息
	 * @param neid 网元ID号
	 * @param operationList 执行查询操作的Operation列表
	 * @param subfunc 查询时钟源切换列表的子场景
	 */
	@Override
    public void handleMessage(int neid,ArrayList operationList,SubFunc subfunc){
    	/**
    	 * 获得接收的数据
    	 */
    	outputData =
    		TEDataConverter
    			.convertToDatainterface(neid,subfunc, operationList,getFilterErrorCodeList());
    	// Only the first operation is read, both for the fault code and for the slot number, so
    	// operationList must not be empty.
    	Operation operation = (Operation) operationList.get(0);
        
        /**
         * 获得下面使用的变量
         */
        Output output = operation.getOutput(0);
        // The code is parsed as an integer, so a non-numeric fault code throws
        // NumberFormatException.
        int faultCode = Integer.parseInt(output.getFault(0).getCode());
        //查询成功
        if(faultCode==0){
        	// The slot number is copied from the original request so that both replies describe
        	// the same clock slot.
        	Operation oper = TECreateObjectFactory.getOperation(neid,"NSCMD_CFG_GET_SYN_CLASS_EX");
        	Input input = oper.getInput();
        	input.setPartValue("clockslotno", operation.getInput().getPartValue("clockslotno"));
        	ArrayList operList = new ArrayList();
        	operList.add(oper);
        	OperationResult result=TECommuNEMgr.getInstance().sendCommand(neid, operList,10,subfunc);
        	ArrayList clockidArr=new ArrayList();
        	//获取成功
        	if(0==result.retCode){
        		oper = (Operation)operList.get(0);
        		operList.clear();
        		output=oper.getOutput()[0];
        		
        		// clockdata holds clocknum ids of 8 characters each, back to back; e.g. clocknum 2
        		// with clockdata "0001000200030004" yields "00010002" and "00030004", and a
        		// shorter clockdata makes substring throw.
        		int clocknum = Integer.parseInt(output.getPartValue("clocknum"));
       			int index = 0;
       			for(int i=0;i<clocknum;i++){
       				int clockidlength = 8;
       				String clockIdHexStr = output.getPartValue("clockdata").substring(index, index+clockidlength);
       				clockidArr.add(clockIdHexStr);
       				
       				index=index+clockidlength;
       			}
        	}
        	// If the converter produced no rows, the id list is not used.
        	if(outputData.getBussinessParams().getRowParamsCount()>0){
        		handleOutput(clockidArr);
        	}
        }
    }
	/**
	 * 将取的到的时钟源信息展示到列表里
	 * @param clockidArr 正常的时钟源
	 */
	private void handleOutput(ArrayList clockidArr){
		RowParams[] rowdatas =
			(RowParams[]) outputData.getBussinessParams().getRowParams();
		for(int len=rowdatas.length-1; len>=0; len--){
			// Rows that carry row errors are left as they are, with no filtering, naming or state
			// handling.
			if(0 >= rowdatas[len].getRowErrorsCount()){
				Param para = rowdatas[len].getParam("clockid");
				String clockidStr = para.getValue();
				boolean isExist=isExist(clockidArr,clockidStr);
				if(!isExist){
					outputData.getBussinessParams().removeRowParams(rowdatas[len]);
				}
				else{
					// A subrack prefix is added to the name only when the slot is above 0, the
					// subrack name is non-empty and the outer source number is "-1"; otherwise the
					// plain clock name is used.
					TEClockSource res=ClockUtil.hexclockID2TEClockSource(neid, clockidStr);
					String subrackname=TEBoardUtil.getSubrackNameFromSlot(neid, res.getSlotID());
		            if(res.getSlotID()>0 && !subrackname.equals("")
		            		&& res.getOuterSourceNo().equals("-1")){
		            	rowdatas[len].addParam("clockname"
		                		,subrackname+"-"+ClockUtil.getClockName(res, neid));
		            }
		            else{
		            	rowdatas[len].addParam("clockname"
		                		,ClockUtil.getClockName(res, neid));
		            }
					rowdatas[len].addParam("subrackname", subrackname);
					para = rowdatas[len].getParam("clockstate");
					// A clockstate other than "0" or "1" becomes "0", and a lockstate other than
					// "0" or "1" becomes "1".
					if(!para.getValue().equals("0") && !para.getValue().equals("1")){
						para.setValue("0");
					}
					para = rowdatas[len].getParam("lockstate");
					if(!para.getValue().equals("0") && !para.getValue().equals("1")){
						para.setValue("1");
					}
				}
			}
		}
	}
	/**
	 * Linear scan with exact, case-sensitive matching; clockidStr must not be null.
	 */
	private boolean isExist(ArrayList clockidArr,String clockidStr){
		boolean isExist = false;
		int lenArr=clockidArr.size();
		for(int i=0;i<lenArr;i++){
			if(clockidStr.equals((String)clockidArr.get(i))){
				isExist = true;
				break;
			}
		}
		return isExist;
	}
    /**
	 * 获取过滤错误码列表<br>
	 * @return ArrayList 错误码列表
	 */
    @Override
    public ArrayList getFilterErrorCodeList(){
    	// This list is passed to TEDataConverter in handleMessage together with the reply.
    	ArrayList filterErrorCodeLis=new ArrayList();
    	filterErrorCodeLis.add(Integer.valueOf(38662));
    	return filterErrorCodeLis;
    }
}
