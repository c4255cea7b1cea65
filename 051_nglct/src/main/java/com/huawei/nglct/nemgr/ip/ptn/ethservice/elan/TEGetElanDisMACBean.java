/*
 * Converts an NE's ELAN MAC query reply into a Datainterface, handing codes 38662 and 38737 to the
 * converter as codes to filter. When the overall code is "0", it rewrites each row's macAddr as
 * dash-separated pairs.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.elan;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;

public class TEGetElanDisMACBean extends TENEExplorerBean {

	public static final String QUERY_RESULT_NULL = "38662";

	@Override
	public void handleMessage(int neid, ArrayList operationList,
			SubFunc subfunc) {
		ArrayList filterErrorList= new ArrayList();
		filterErrorList.add(Integer.valueOf(QUERY_RESULT_NULL));
		filterErrorList.add(38737);
		this.outputData= TEDataConverter.convertToDatainterface(neid, subfunc, operationList,filterErrorList);
		BussinessParams bussiness = this.outputData.getBussinessParams();	
		String error=this.outputData.getErrorMessage().getErrorcode();
		if(String.valueOf(0).equals(error) ) {
			RowParams[] rowParams=bussiness.getRowParams();
			for(int i=0;i<rowParams.length;i++)
			{
				RowParams rowParamsb=rowParams[i];
				 String value = rowParamsb.getParam("macAddr").getValue();
				 StringBuilder sb = new StringBuilder();
				 int index = 0;
				 // Reads six two-character pairs, so 001122334455 becomes 00-11-22-33-44-55, and a
				 // macAddr shorter than 12 characters throws StringIndexOutOfBoundsException.
				 for(int k=0;k<6;k++) {
					String tmpMAC = value.substring(index,index+2);
					if(k != 5) {
						sb.append(tmpMAC).append("-");
					} else {
				      sb.append(tmpMAC);
				    }
					index += 2;
				 }
				 rowParamsb.getParam("macAddr").setValue(sb.toString());	
			}
			this.outputData.setBussinessParams(bussiness);
			this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid,0));
		}
	}
}
