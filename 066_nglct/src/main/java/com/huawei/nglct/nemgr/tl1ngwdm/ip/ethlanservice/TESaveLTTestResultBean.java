/*
 * Copies every row of the input business params except the first into a fresh output, ignoring
 * neid, subFunc, memory data, user and address; the result is kept in the inherited outputData
 * field and returned.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.ethlanservice;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;

public class TESaveLTTestResultBean extends TENEExplorerBean{

	
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
			Datainterface inputData, Datainterface memeryData, String user,
			String ipAddress) 
	{
		outputData = new Datainterface();
		
		outputData.setBussinessParams(new BussinessParams());
		
		RowParams[] rowParamses = inputData.getBussinessParams().getRowParams();
		int count =rowParamses.length;
		// Starting at index 1 drops row 0, so with one row or none the output has no rows.
		for(int i=1;i<count;i++){
			outputData.getBussinessParams().addRowParams(rowParamses[i]);
		}

		return outputData;
	}

}
