/*
 * Queries one NE for the 1+1 configuration sync view and folds the three replies into a single
 * output row. getOperation builds the request list and records the NE in the shared ne field;
 * handleMessage then walks the replies, dispatching each by command name to a handler that adds
 * one parameter to a shared RowParams. The ne field must be set by getOperation before
 * handleMessage runs, because the sync-status error path reads the NE name from it.
 */
package com.huawei.nglct.nemgr.rtn.if1plus1_eband;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.jni.nelist.TEGetLogicNEIDService;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.datamgr.TENEConfigurationDataMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

public class TEQuerySyncStatus extends TECommonWriteLogBean{
	private static final String NSCMD_CFG_GET_ADJOIN_NEINFO = "NSCMD_CFG_GET_ADJOIN_NEINFO";
	private static final String NSCMD_RTN_CFG_GET_RADIO_1J1PG = "NSCMD_RTN_CFG_GET_RADIO_1J1PG";
	private static final String NSCMD_CFG_GET_1J1CFGSYN_STATUS = "NSCMD_CFG_GET_1J1CFGSYN_STATUS";
	/**
	 * Set by getOperation and read by handlesynStaus when it builds an error row; it is never
	 * cleared between calls.
	 */
	TENE ne=null;
	@Override
	public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData,Datainterface memeryData)
	{
		ArrayList<Operation> operationList=new ArrayList<Operation>();
		// The adjoin-NE query is created first so that its null check can stop the whole request
		// before anything is queued.
		Operation oper = TECreateObjectFactory.getOperation(neid, NSCMD_CFG_GET_ADJOIN_NEINFO);
		ne = TENEListMgr.getInstance().getNE(neid);
    	if(null == oper || null == ne )
    	{
    		// If the first command or the NE is missing, an empty list is returned and nothing is
    		// sent.
    		return operationList;
    	}
    	
    	// The adjoin query is fixed to slot 1, port 1; the other two commands take no input here.
    	oper.getInput().setPartValue("slotid", "1");
    	oper.getInput().setPartValue("port", "1");
		operationList.add(oper);
		
		oper = TECreateObjectFactory.getOperation(neid, NSCMD_RTN_CFG_GET_RADIO_1J1PG);
		operationList.add(oper);
		
		oper = TECreateObjectFactory.getOperation(neid, NSCMD_CFG_GET_1J1CFGSYN_STATUS);
		operationList.add(oper);
		return operationList;
	}
	@Override
	public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) 
	{
        // Output is reset to a fresh params object with success code 0; handlesynStaus may later
        // replace that code with an error.
        BussinessParams bussinessParams = new BussinessParams();
        outputData.setBussinessParams(bussinessParams);
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
		
		// All replies write into this one row, so the result is a single row with at most one
		// value each for adjoinne, groupstaus and syncstatus.
		RowParams param = new RowParams();
		
		for (int i=0 ;i<operationList.size();i++)
		{
			Operation oper=(Operation)operationList.get(i);
			// Replies are matched by command name, not by position; a reply with any other name is
			// ignored.
			if(oper.getName().equals(NSCMD_CFG_GET_ADJOIN_NEINFO))
			{
				handleAdjoinNe(oper, param);	
			}
			else if (oper.getName().equals(NSCMD_RTN_CFG_GET_RADIO_1J1PG))
			{
				handle1j1pg(oper, param);
			}
			else if (oper.getName().equals(NSCMD_CFG_GET_1J1CFGSYN_STATUS))
			{
				handlesynStaus(oper, param);
			}
	
		}
		
	   outputData.getBussinessParams().addRowParams(param);
	}
	private void handlesynStaus(Operation oper, RowParams param)
	{
		// Success means at least one output whose first fault code is the string "0"; only then is
		// the device's status value copied.
		if(oper.getOutputCount()>0 && oper.getOutput(0).getFault(0).getCode().equals(String.valueOf(0))){
		param.addParam("syncstatus",oper.getOutput(0).getPartValue("status"));
		}
		else
		{
			// The error branch reads output 0 only when at least one output is present.
			int errcode = oper.getOutputCount()>0 ? Integer.parseInt(oper.getOutput(0).getFault(0).getCode()) : 0;
			// With no output errcode stays 0, so no error row is built and only the default status
			// below is recorded; a fault code such as "5" adds an error row naming the NE and
			// switches the overall message to code 1.
			if(errcode!=0)
			{
	            RowErrors rowError = new RowErrors();
	            ErrorMessage errorMessage = new ErrorMessage();
	            errorMessage.setErrorcode(String.valueOf(errcode));
	            errorMessage.setErrorinfo(TEErrorResourceUtil.getErrCodeResWithDot(errcode));
	            rowError.setErrorMessage(errorMessage);
	            param.addRowErrors(rowError);
	            String nename = ne.getNEName();
	            rowError.addParam(new Param("nename",nename));
	            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1));
			}
			// Whatever the failure, syncstatus falls back to "0".
			param.addParam("syncstatus", "0");
		}
	}
	
	private void handle1j1pg(Operation oper, RowParams param)
	{
		if(oper.getOutputCount()>0 && oper.getOutput(0).getFault(0).getCode().equals(String.valueOf(0)))
		{
			// "1" only when the protection-group query succeeded; a failure or an empty reply
			// gives "0".
			param.addParam("groupstaus", "1");
		}else
		{
			param.addParam("groupstaus", "0");
		}
	}
	
	private void handleAdjoinNe( Operation oper, RowParams param)
	{
		if(oper.getOutputCount()>0 && oper.getOutput(0).getFault(0).getCode().equals(String.valueOf(0)))
		{
			// The adjoin ID is resolved through the logic-NE service; when no NE is found, the
			// name falls back to "NE(" plus the full NE ID plus ")".
			int adjoinNeID = Integer.parseInt(oper.getOutput(0).getPartValue("adjoinNeid"));
			TENE adjoinNE = TEGetLogicNEIDService.getNE(adjoinNeID);
			if (null != adjoinNE)
			{
				param.addParam("adjoinne", adjoinNE.getNEName());
			}
			else
			{
				param.addParam("adjoinne", "NE(" + TENEConfigurationDataMgr.getInstance().getFullNeID(adjoinNeID) + ")");
		    }	    		    		
		}else
		{
			// On failure or an empty reply adjoinne is "0", the same value handle1j1pg and
			// handlesynStaus use for a failed query.
			param.addParam("adjoinne", "0");
		}
		
	}

}
