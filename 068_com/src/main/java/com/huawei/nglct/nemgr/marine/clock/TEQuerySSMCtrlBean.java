/*
 * Builds the list of clock sources with their SSM output state by driving two queries itself.
 * performBussinessProcess first gathers the outer clock sources from the element plus the usable
 * board and port sources, and makes one row per source with ssmoutstate "1". It then queries
 * NSCMD_CFG_GET_S1EXPORT_MODE and sets ssmoutstate to "0" for each clockid in an output with fault
 * code "0". The inherited fields set at the start are shared by every private step, so they must
 * be assigned first. If the fiber-end lookup fails, an error-only row is put at index 0.
 */
package com.huawei.nglct.nemgr.marine.clock;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.marine.clock.jni.TEGetOtherFiberEndAdapter;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询外时钟SSM的启用状态的列表的业务
 *
 */
public class TEQuerySSMCtrlBean extends TENEClockWriteLogBean
{


    /**
     * 处理SSM禁用状态的JNI调用
     * @param neID 网元ID号
     * @param subFunc 子场景
     * @param inputData 数据接口
     * @param memeryData 数据接口
     * @param user 用户信息
     * @param ipAddress IP地址
     * @return 处理结果
     */
    @Override
    public Datainterface performBussinessProcess
    	(int neID,SubFunc subFunc,Datainterface inputData ,Datainterface memeryData,String user, String ipAddress)
    {
    	// getClockSourceList, handleClockIdData and get2ndOperationList read these inherited
    	// fields, so they must be assigned before those calls.
    	neid=neID;
    	subfunc=subFunc;
    	this.inputData = inputData;
    	this.outputData = new Datainterface();
    	outputData.setBussinessParams(new BussinessParams());
    	//获取外时钟源列表
    	ArrayList clockSourceList=getClockSourceList();
    	// With no sources, the error message for code 0 is returned with no rows, and no operation
    	// log is written.
    	if(clockSourceList.size()==0){
    		outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
    		return outputData;
    	}
    	//处理时钟源数据，并构造第一个结果
    	handleClockIdData(clockSourceList);
    	
    	//获取第二个的operationList
    	ArrayList newOperationList=get2ndOperationList();
    	// If building the query failed, the first-stage rows are returned as they are, without an
    	// operation log.
    	if(null==newOperationList||newOperationList.size()==0){
    		return this.outputData;
    	}
    	//通讯
    	int result = sendMessage(neid,newOperationList);
    	//通讯成功
    	if(result==0){
    		//处理返回的信息
    		handleMessage(newOperationList);
    	}
    	else{
    		// On a failed send, the rows keep ssmoutstate "1" and only the error message is
    		// replaced with the one for the send result.
    		outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
    	}
    	// The log is written whether the second send succeeded or failed.
    	if(isNeedOperationlog())
    	{
    		writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
    	}
    	
    	return outputData;
    }
    /**
     * Outer sources come first, in reverse of the order getOuterClockSourceList returns them,
     * followed by the board and port sources. If the outer query fails, only the board and port
     * sources are listed.
     */
    private ArrayList getClockSourceList(){
    	ArrayList clockSourceList=new ArrayList();
    	ArrayList	operationList= ClockUtil.getOutClockSourceOperation(neid);
    	//通讯
    	int result = sendMessage(neid,operationList);
    	//通讯成功
    	if(result==0){
    		//获取外时钟源列表
    		String outerSource = null;
    		ArrayList<String> outerClockSourceList = ClockUtil.getOuterClockSourceList(neid, operationList);
    		for(int i=outerClockSourceList.size()-1;i>=0;i--){
    			outerSource = outerClockSourceList.get(i);
    			clockSourceList.add(ClockUtil.hexclockID2TEClockSource(neid, outerSource));
    		}
    	}
    	clockSourceList.addAll(TEUsableBoardPortResource.getClockSourceResList(neid));
    	
    	return clockSourceList;
    }
    /**
     * 处理输入的数据和网元返回的时钟源数据
     * @param clockSourceList 时钟源数据
     */
    private void handleClockIdData(ArrayList clockSourceList){
    	BussinessParams businessParam = outputData.getBussinessParams();
    	// The lookup runs over the whole list before any row is built; its result decides whether
    	// the error row below is added.
    	TEErrInfoReturn errInfoRet=TEGetOtherFiberEndAdapter.getOtherEnd(clockSourceList);
    	int len = clockSourceList.size();
		for(int i=0;i<len;i++)
		{
			RowParams rtnRowParams = new RowParams();
			TEClockSource res=(TEClockSource)clockSourceList.get(i);
			rtnRowParams.addParam("clockid",res.getSourceIDHexStr());
            String subrackname=TEBoardUtil.getSubrackNameFromSlot(neid, res.getSlotID());
            if(res.getSlotID()>0 && !subrackname.equals("") && res.getOuterSourceNo().equals("-1")){
                rtnRowParams.addParam("clockname",subrackname+"-"+ClockUtil.getClockName(res, neid));
            }
            else{
            	rtnRowParams.addParam("clockname", ClockUtil.getClockName(res, neid));
            }
			rtnRowParams.addParam("otherfiberend",res.getOtherFiberEnd());
			
			// Each row starts as "1", and handleMessage switches the matching rows to "0"
			// afterwards.
			rtnRowParams.addParam("ssmoutstate","1");
			rtnRowParams.addParam("subrackname",subrackname);
			businessParam.addRowParams(rtnRowParams);
		}
		outputData.setBussinessParams(businessParam);
		// The message is created for code 0, and its error code is changed to "1" below only when
		// the fiber-end lookup reports a nonzero result.
		outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid,0));
		ErrorMessage errMsg=outputData.getErrorMessage();
		if(0 != errInfoRet.getResult()){
			errMsg.setErrorcode(String.valueOf(1));
			RowParams rowparams = new RowParams();
			List<RowErrors> rowErrorList = new ArrayList<RowErrors>();
			rowErrorList.addAll(TEGetOtherFiberEndAdapter.contructErrorMessage(neid, errInfoRet));
			for (RowErrors rowError : rowErrorList) {
				rowparams.addRowErrors(rowError);
			}
			// Inserted at index 0, the error row comes before all source rows.
			outputData.getBussinessParams().addRowParams(0, rowparams);
		}
		
    }
    /**
     * 构造第二个结果的operationList
     * @return 构造成功的OperationList
     */
    private ArrayList get2ndOperationList(){
    	try
        {
            ArrayList operationList = new ArrayList();
            //构造查询命令
            Operation oper = TECreateObjectFactory.getOperation(neid,"NSCMD_CFG_GET_S1EXPORT_MODE");
            Input input = oper.getInput();
            input.setPartValue("clockslotno", "65535");
            operationList.add(oper);
            return operationList;
        }
        catch(Exception e)
        {
            /**日志记录异常值*/
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            // A null return makes performBussinessProcess skip the second query.
            return null;
        }
    }
    /**
     * 根据获取第二个operationList的返回信息设置outputData
     * @param operList operationList
     */
    public void handleMessage(ArrayList operList){
    	// An empty id list leaves every row at "1".
    	ArrayList<String> clockidArr = getUnenableClockidArr(operList);
    	if(clockidArr.size()<=0){
    		return;
    	}
    	BussinessParams businessParams = (BussinessParams)outputData.getBussinessParams();
    	// The error-only row from handleClockIdData has no clockid and is skipped.
    	int len=businessParams.getRowParamsCount();
    	for(int i=0;i<len;i++){
    		RowParams row = businessParams.getRowParams(i);
    		if(null==row.getParam("clockid")){
    			continue;
    		}
    		String clockIdHex = row.getParam("clockid").getValue();
    		// Both sides are lowercased, so the hex case does not matter; e.g. a row id "0A01"
    		// matches a reply id "0a01".
    		if(clockidArr.contains(clockIdHex.toLowerCase())){
    			row.getParam("ssmoutstate").setValue("0");
    		}
    	}
    }
    /**
     * Goes through every output of every operation and collects the lowercased clockid of each
     * output whose first fault code is "0".
     */
    private ArrayList<String> getUnenableClockidArr(ArrayList operationList){
    	ArrayList<String> clockidArr = new ArrayList<String>(operationList.size());
		String clockid;
		Operation opr;
		Output[] outputs;
		Output output=null;
		int len = operationList.size();
		for(int i=0;i<len;i++){
			opr = (Operation)operationList.get(i);
			outputs = opr.getOutput();
			int len1=outputs.length;
			for(int index=0;index<len1;index++){
				output=outputs[index];
				if(output.getFault(0).getCode().equals("0")){
					clockid = output.getPartValue("clockid");
					clockidArr.add(clockid.toLowerCase());
				}
			}
		}
		return clockidArr;
    }
    @Override
    public ArrayList getFilterErrorCodeList(){
    	ArrayList filterErrorCodeList = new ArrayList();
    	// Same single code, 38662, as the other clock list queries here.
    	filterErrorCodeList.add(Integer.valueOf(38662));
    	return filterErrorCodeList;
    }

}
