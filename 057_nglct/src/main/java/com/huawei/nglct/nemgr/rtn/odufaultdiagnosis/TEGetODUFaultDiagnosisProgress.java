/*
 * Answers a progress query for one ODU slot: it reads oduSlot from the first input row, looks up
 * the cached diagnosis entry for this network element and slot, and returns one row holding
 * oduSlot, progress and state. When no slot is given or no live entry exists, the defaults below
 * are returned instead.
 */
package com.huawei.nglct.nemgr.rtn.odufaultdiagnosis;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

public class TEGetODUFaultDiagnosisProgress extends TENEExplorerBean  {
    
    @Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
			Datainterface inputData, Datainterface memeryData, String user,
			String ipAddress) {
		
		this.neid = neid;
		subfunc = subFunc;
		this.inputData = inputData;
		// These defaults are reported when the slot is missing or the cache has no entry,
		// including an entry dropped by the two-hour expiry in getProgressInfo.
		String progress = "0";
		String state = "Is not started";
		
		String oduSlot = "";

		// When present, oduSlot must be a decimal integer string, because Integer.valueOf throws
		// NumberFormatException otherwise; when absent, it is echoed back as an empty string.
		if(inputData.getBussinessParams().getRowParams(0).getParam("oduSlot") != null) {
			oduSlot = inputData.getBussinessParams().getRowParams(0).getParam("oduSlot").getValue();

			TEODUFaultDiagnosisProgressUtil.TEODUFaultDiagnosisProgressInfo progressInfo = 
		                     TEODUFaultDiagnosisProgressUtil.getInstance().getProgressInfo(neid, Integer.valueOf(oduSlot));
			
				if(progressInfo != null) {
					progress = String.valueOf(progressInfo.getProgress());
					state = progressInfo.getDetailInfo();
				} 
		}	
		
		outputData = new Datainterface();
		outputData.setBussinessParams(new BussinessParams());
		outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
			
	
		RowParams rowParams = new RowParams();			
		rowParams.addParam(new Param("oduSlot", oduSlot));
		rowParams.addParam(new Param("progress", progress));
		rowParams.addParam(new Param("state", state));
		
		outputData.getBussinessParams().addRowParams(rowParams);
		
		return outputData;
		
	}
}
