/*
 * Sends a modify-user request whose "usersendtime" is converted to the byte-string form first. The
 * reply is turned into output data, with one error code filtered out. On the way back, each row's
 * error entries get their time converted back through a time-zone-aware converter, and entries
 * that repeat an error code already seen in that row are dropped. The operation log, when enabled,
 * is written last, so it records the cleaned output.
 */
package com.huawei.nglct.nemgr.necommon.nesecurity.neusermgr;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.nelist.TENECommMgrFacade;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 修改用户信息的业务处理类
 */
public class TEModifyNEUserBean extends TENEExplorerBean {
	
	/**
	 * The one code returned by getFilterErrorCodeList, which is passed to handleMessage.
	 */
	private int errCode2 = 37130; //需过滤的错误码
	
	
	/**
	 * A new non-null list is built on every call, so the null branch in performBussinessProcess is
	 * never taken unless a subclass overrides this.
	 */
	@Override
	public ArrayList<Integer> getFilterErrorCodeList() {
		ArrayList<Integer> errList = new ArrayList<Integer>();
		errList.add(errCode2);
	    return errList;
	}
	
	/** 
	 * 业务处理
	 * 
	 * @param neid 网元ID
	 * @param subFunc  子功能
	 * @param inputData 输入数据
	 * @param memeryData 缓存数据
	 * @param user 用户
	 * @param ipAddress  IP地址
	 * @return Datainterface  返回数据
	 */
	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user, String ipAddress){
		// Reset before the try block so the catch can tell from getBussinessParams whether
		// handleMessage already filled it.
		outputData = new Datainterface();
		try{
			this.neid = neid;
			subfunc = subFunc;			
			this.inputData = inputData;
			
			// Only row 0 is converted, in place, before convertToOperation reads it.
			Param eDatePara = inputData.getBussinessParams().getRowParams(0).getParam("usersendtime");
			String eDateStr = TEDateUtils.dateStrToByteStrYmd(eDatePara.getValue());
			eDatePara.setValue(eDateStr);
			
			operationList = TEDataConverter.convertToOperation(subFunc, inputData, neid);

			// A result of 0 is success; any other value is turned into an error message.
			int result = sendMessage(neid);
			if (result == 0)
			{
				ArrayList<Integer> filterErrorCodeList = getFilterErrorCodeList();		
				if (null == filterErrorCodeList){
					handleMessage(neid, operationList, subFunc);
				}else{
					handleMessage(neid, operationList, subFunc,filterErrorCodeList);
				}
			}else{
				outputData = new Datainterface();
				outputData.setBussinessParams(new BussinessParams());
				outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));;
			}
		}catch(Exception e){
			TELogFactory.getNormalLogger().error("TEModifyNEUserBean.performBussinessProcess() fail!", e);
			// Error 2 is set only when no business params exist yet. If handleMessage already
			// filled outputData, that output is kept and no error is added.
			if (null == outputData.getBussinessParams()){
				outputData.setBussinessParams(new BussinessParams());
				outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
			}
		}
		
		// If an exception happened before handleMessage, the output gets an empty BussinessParams
		// and error 2 above, so the row loop below runs zero times.
		int rowcount = this.outputData.getBussinessParams().getRowParamsCount();
		for(int i = 0; i < rowcount; i++)
		{
		    int errcount = this.outputData.getBussinessParams().getRowParams(i).getRowErrors().length;
		    //记录已出现的错误码
		    List<String> errCodeList = new ArrayList<String>(); 
		    // The loop walks backwards so that removing entry j does not shift the entries still
		    // to be visited. For example, codes [A,B,A] at 0..2: j=2 keeps A, j=1 keeps B, j=0
		    // removes the first A, so the last occurrence survives.
		    for(int j = errcount - 1; j >= 0; j--)
		    {
		    	RowParams rp = this.outputData.getBussinessParams().getRowParams(i);
		    	RowErrors row = rp.getRowErrors(j);
	            Param timeParam = row.getParam("usersendtime");
	            if (timeParam != null){
	            	// Converts the value back from the byte-string form, using the time-zone
	            	// instance for this neid.
	            	timeParam.setValue(TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid).byteStrToDateStrYmd(timeParam.getValue()));
	            }
	            
	            ErrorMessage err = row.getErrorMessage();
	            String errcode = err.getErrorcode();
	            // errCodeList is rebuilt for each row, so duplicates are removed only within one
	            // row.
	            if(errCodeList.contains(errcode))//错误码重复则在表格中移除掉该行
	            {
	            rp.removeRowErrors(row);
	            }else{
	            	errCodeList.add(errcode);
	            }
	            
		    }
		}
		
		if (isNeedOperationlog()){
			writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
		}
		
		return outputData;
	}
	
	/**
	 * 构造message发送到网元
	 * @param neid 网元标识
	 * @param subFunc 子功能字
	 * @return 发送返回值
	 */
	public int sendMessage(int neid, SubFunc subFunc)
	{
	    // Sends the current operationList field with the given sub-function. A null result returns
	    // 0.
	    int retCode = 0;
	    OperationResult result = TENECommMgrFacade.getInstance().sendCommand(neid,
	            operationList, getTimeOut(), subFunc);
	    if (null != result)
	    {
	        retCode = result.retCode;
	    }
	    
	    return retCode;
	   
	}
}
