/*
 * Handles ARP attack source queries in both directions. Before the request is built, each row's
 * ipaddress text is replaced by its numeric form. On a successful reply, each macaddress is
 * rewritten into dash-separated pairs. Both steps change the row objects in place.
 */
package com.huawei.nglct.nemgr.ip.ptn.arpattack;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.convertor.IPAddressUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;

public class TEQueryArpAttackSrcBean extends TENEExplorerBean{
	 @Override
	 public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData,
	            Datainterface memeryData)
	    {
		  	BussinessParams business=inputData.getBussinessParams();
		 	RowParams row=null;
		 	int len=business.getRowParamsCount();
		 	for(int i=0;i<len;i++)
	        {
	            row = business.getRowParams(i);
	            // Conversion must happen before super.getOperation so the operations are built
	            // from the numeric value.
	            refreshInputIPParam(row,"ipaddress");
	        }
		 	return super.getOperation(neid, subFunc, inputData, memeryData);
	    }

	 	private void refreshInputIPParam(RowParams row, String name)
	    {
	        Param ipParam = row.getParam(name);
	        if ((ipParam != null) && (ipParam.getValue() != null))
	        {
	            ipParam.setValue(String.valueOf(IPAddressUtil.convertIPStrToInt(ipParam.getValue())));
	        }
	    }
	 	
	 	@Override
	 	@SuppressWarnings("unchecked")
		public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
	 		super.handleMessage(neid, operationList, subfunc);
			BussinessParams bussiness=outputData.getBussinessParams();
		 	String errorCode=outputData.getErrorMessage().getErrorcode();
		 	// Rows are reformatted only when the inherited handling reported error code 0;
		 	// otherwise outputData is left as received.
		 	if(String.valueOf(0).equals(errorCode))
		 	{
		 		RowParams[] rowParams=bussiness.getRowParams();
		 		for(int i=0;i<rowParams.length;i++)
		 		{
		 			RowParams rowParam=rowParams[i];
		 			String value=rowParam.getParam("macaddress").getValue();
		 			StringBuilder sb = new StringBuilder();
		 			int index=0;
		 			// Takes six two-character slices, so the value needs at least 12 characters;
		 			// for example 001122334455 becomes 00-11-22-33-44-55.
		 			for(int k=0;k<6;k++)
		 			{
		 				String tmpMAC=value.substring(index, index+2);
		 				if(k==5)
		 				{
		 					sb.append(tmpMAC);
		 				}else
		 				{
		 					sb.append(tmpMAC).append("-");
		 				}
		 				index=index+2;
		 			}
		 			 rowParam.getParam("macaddress").setValue(sb.toString());
		 		}
		 		outputData.setBussinessParams(bussiness);
		 		// The error message is reset to the one for code 0.
		 		outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
		 	}
	 	}
}
