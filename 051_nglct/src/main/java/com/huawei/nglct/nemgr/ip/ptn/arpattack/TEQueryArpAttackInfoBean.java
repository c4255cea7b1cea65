/*
 * Post-processes ARP attack info replies. After the inherited handling fills outputData, every row
 * is copied into a fresh BussinessParams in the same order. For rows without errors, the ipaddress
 * is rewritten from a decimal number to dotted text.
 */
package com.huawei.nglct.nemgr.ip.ptn.arpattack;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.convertor.IPAddressUtil;

import java.util.ArrayList;

public class TEQueryArpAttackInfoBean extends TENEExplorerBean{
	 @Override
	 public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
		 super.handleMessage(neid, operationList, subfunc);
		 	BussinessParams bussiness=outputData.getBussinessParams();
		 	BussinessParams bussiness_new=new BussinessParams();
	        RowParams row = null;
	      int size=bussiness.getRowParamsCount();
	      for(int i=0;i<size;i++)
	      {
	         row = bussiness.getRowParams(i);	      
	         // Rows that carry errors are kept as they are, so the caller still sees the failure.
	         if (row.getRowErrorsCount() > 0)
                {
	        	 	bussiness_new.addRowParams(row);
                    TELogFactory.getNormalLogger().info("outputData contains error");
                } else
                {  
                	refreshOutputIPParam(row,"ipaddress");	
                    bussiness_new.addRowParams(row);
                }
	      }
	      	// The old container is emptied and replaced, so afterwards outputData only references
	      	// bussiness_new.
	      	bussiness.clearRowParams();
	      	outputData.setBussinessParams(bussiness_new);
	}
	  
	 private void refreshOutputIPParam(RowParams row, String name)
	    {
	        Param ipParam = row.getParam(name);
	        // Null or empty values are left alone; any other value must parse as a long, otherwise
	        // NumberFormatException escapes.
	        if ((ipParam != null) && (ipParam.getValue() != null)&&!ipParam.getValue().equals(""))
	        {
	            long ip =Long.parseLong(ipParam.getValue());
	            ipParam.setValue(IPAddressUtil.convertIPLongToStr(ip));
	        }
	    }
}
