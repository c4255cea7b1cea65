/*
 * Handles the extended fade margin query, which logs each row's slot and receive levels and then
 * delegates unchanged. After the reply, it checks whether any operation's first fault code is
 * 38737 or 57441. Once the base has built the rows, any row gets the invalid fademargin "65535"
 * plus a slotid from its first row error when the command is unsupported or the row has no
 * fademargin. Each such fill also resets the error message to code 0's message.
 */
package com.huawei.nglct.nemgr.rtn.fagemargin;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

public class TERTNQueryFadeMarginExtBean  extends TENEExplorerBean {

	private static final String INVALID_FADEMARGIN = "65535";

	public Datainterface performBussinessProcess(int neid,
			SubFunc subfunc, Datainterface inputData,
			Datainterface memeryData, String user, String ipaddress) {

		BussinessParams bussinessParamsinputData = inputData.getBussinessParams();
		int len = bussinessParamsinputData.getRowParamsCount();
		RowParams irowparams = null;
	
		for (int i = 0; i < len; i++) {

			irowparams = bussinessParamsinputData.getRowParams(i);
			String slotid = irowparams.getParam("slotid").getValue();
			String rsl0 = irowparams.getParam("rsl0").getValue();
			String rsl1 = irowparams.getParam("rsl1").getValue();		
			TELogFactory.getNormalLogger().info(
					"<--FADEMARGIN--> : neid = "+neid+" slotid = "+slotid+
					"rsl0 = "+rsl0+" rsl1 = " +rsl1);
		}
		
		return super.performBussinessProcess(neid, subfunc, inputData, memeryData, user, ipaddress);
	}
	
	@Override
	public void handleMessage(int neid ,
			ArrayList operationList,SubFunc subfunc,
			ArrayList filterErrorCodeList) {

		boolean  IS_CMD_NOT_SUPPORT = false;
		// errcode keeps the last code read and is only logged. It is "0" when there are no
		// operations, or the matching code when the loop stops early.
		String errcode =String.valueOf(0);
	    int olen=operationList.size();
	    // Each operation must have a first output with a first fault. The scan stops at the first
	    // code that matches.
	    for(int i=0;i<olen;i++){
			errcode = ((Operation) operationList.get(i)).getOutput(0).getFault(0).
					getCode();
			
			 if(String.valueOf(38737).equals(errcode) ||String.valueOf(57441).equals(errcode)){
				 // these error codes mean the command is not supported
				 IS_CMD_NOT_SUPPORT = true;
				 break;
			 }     
	    }

		super.handleMessage(neid, operationList,
				subfunc, filterErrorCodeList);
		// A null output, null params or zero rows end processing before any row is filled.
		if (null == outputData || null == outputData.getBussinessParams()
				|| outputData.getBussinessParams().getRowParamsCount() == 0) {
			TELogFactory.getNormalLogger().warn(
					"TERTNQueryFadeMarginExtBean outputData is null!");
			return;
		}

		TELogFactory.getNormalLogger().info(
				"<--FADEMARGIN--> : neid = "+neid+" IS_CMD_NOT_SUPPORT = "+IS_CMD_NOT_SUPPORT
				+" errcode = "+errcode);
		BussinessParams bussinessParamsOutputData = outputData.getBussinessParams();
		RowParams outPutDatas[] = bussinessParamsOutputData.getRowParams();
		int oLen = outPutDatas.length;
		
		for (int i = 0; i < oLen; i++) {
			RowParams temp = outPutDatas[i];
			// When the command is unsupported every row is overwritten, even one that already
			// holds a fademargin.
			if(IS_CMD_NOT_SUPPORT||null ==temp.getParam("fademargin")){
				temp.addParam("fademargin",INVALID_FADEMARGIN);
				// The slot id is copied from the row's first row error, so a filled row must carry
				// at least one error that has a slotid.
				temp.addParam("slotid",temp.getRowErrors(0).getParam("slotid").getValue());
				outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
			}
			String fademargin = temp.getParam("fademargin").getValue();
			TELogFactory.getNormalLogger().info(
					"<--FADEMARGIN--> : neid = "+neid+
					" fademargin = "+fademargin);
		}
	
	}

}
