package com.huawei.nglct.nemgr.marine.common;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;

/**
 * Explorer bean for SLM line general configuration.
 */
public class TESLMLineGencfgBean extends TENEExplorerBean {
	/**
	 * Runs the business process for one NE.
	 * @param neid
	 * @param subfunc
	 * @param inputData
	 * @param memeryData
	 * @param user
	 * @param ipAddress
	 * @return the output data, or null on exception
	 */
	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subfunc,
			Datainterface inputData, Datainterface memeryData, String user,
			String ipAddress) {
		try {
			// setting the operation params
			this.neid = neid;
			this.subfunc = subfunc;
			this.inputData = inputData;
			this.memeryData = memeryData;
			this.user = user;
			this.ipAddress = ipAddress;
			// Fresh output is created per call, so this bean holds the state of only the latest
			// call.
			outputData = new Datainterface();
			outputData.setBussinessParams(new BussinessParams());
			
			// An empty operation list returns output carrying error 0 without contacting the NE,
			// and skips setNeIdParams.
			if (!initOperationList()) {
				return outputData;
			}

			// operate NE, and get return code;
			operationNE();
			// operate log, create and write log;
			operationLog();
		} 
		catch (Exception e) {
			TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
			// Returns null, not output, so callers must handle a null result.
			return null;
		}
		// set neid params into outputData
		setNeIdParams();
		return outputData;
	}

	public void operationNE() {
		// send message 
		int result = sendMessage(neid);
		if (result == 0) {
			// The reply is handled only when sending succeeds; otherwise the send result becomes
			// the error.
			handleMessage(neid, operationList, subfunc);
		} else {
			outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
		}
	}

	public boolean initOperationList() {
	    operationList = getOperation(neid, subfunc, inputData, memeryData);
	    if (null == operationList || operationList.size() == 0) {
	        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
	        return false;
	    }
	    return true;
	}
	/**
     * operation log into log file     
     * @return void
     */
    public void operationLog() {
    	// Reads the first input row, so input must have at least one row. "0" disables logging;
    	// any other value leaves the flag unchanged.
    	Param isLogFlagParam = inputData.getBussinessParams().getRowParams(0).getParam("isLogFlag");
		if(isLogFlagParam!=null && isLogFlagParam.getValue().equals("0")){
			// The flag stays false on this bean for later calls, as it is never set back to true
			// here.
			isLogFlag = false;
		}
		
    	if (isLogFlag && isNeedOperationlog()) {
            writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
        }
    }

    /**
     * Error codes that are not written to the operation log.
	 * @return
	 */
    @Override
    public ArrayList getFilterErrorCodeList(){
        ArrayList errorCodeList=new ArrayList();
        // Error 42781 is kept out of the operation log.
        errorCodeList.add(Integer.valueOf("42781"));
        return errorCodeList;
    }
}
