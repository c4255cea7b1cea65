/*
 * Turns the reply to an E-LAN service query into output rows. Each output of the first operation
 * becomes one row with serviceIndex, serviceID, serviceName and portCount. When a fault with a
 * non-zero code is met, an error row is appended and processing stops.
 */
package com.huawei.nglct.nemgr.ptn.snooping;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

/**
 * <P>
 * 查询E-LAN业务Bean.
 * 
 */
public class TEGetElanServiceBean extends TENEExplorerBean {

	/**
	 * No operation log is written for this query.
	 */
	public boolean isNeedOperationlog() {
		return false;
	}

	public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        
		outputData = new Datainterface();
		outputData.setBussinessParams(new BussinessParams());
		RowParams rowparam=null;
        Param param =null;
		// Error message 0 is set first and is replaced by message 2 only when a non-zero fault is
		// found.
		ErrorMessage bigErr = TEErrorResourceUtil
			.getErrorMessage(0);
	    outputData.setErrorMessage(bigErr);
		// Only the first operation is read, and the caller's list is emptied afterwards; an empty
		// list throws IndexOutOfBoundsException.
		Operation tmpOper = (Operation) operationList.get(0);
		operationList.clear();
		Output[] outputArr = tmpOper.getOutput();		
		for (int i = 0, len = outputArr.length; i < len; i++) {
			  Output output = outputArr[i];
			  Fault[] faultArr=output.getFault();
			  for(int j=0,len2=faultArr.length;j<len2;j++){
				  Fault fault=faultArr[j];
				  int code=Integer.parseInt(fault.getCode());
				  // Rows already built for earlier outputs stay in outputData, so a failure
				  // part-way leaves them ahead of the error row. The error row's message is looked
				  // up from the device code for this neid.
				  if(code!=0){
					  bigErr = TEErrorResourceUtil
							.getErrorMessage(2);
					  outputData.setErrorMessage(bigErr);
					  RowErrors rowError= new RowErrors();
					  Param errorParam=new Param("errorBbj",neid+"Query Elan Service");
					  rowError.addParam(errorParam);
					  rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid,code));
					  RowParams rParam=new RowParams();
					  rParam.addRowErrors(rowError);
					  outputData.getBussinessParams().addRowParams(rParam);
					  return;
				  }
			  } 
			rowparam=new RowParams();
			// Each output that passes the fault check yields exactly one row.
			String  serviceIndex=output.getPartValue("serviceIndex");
			param=new Param("serviceIndex",serviceIndex);
			rowparam.addParam(param);
			String serviceID = output.getPartValue("serviceID");
			param=new Param("serviceID",serviceID);
			rowparam.addParam(param);
			String  serviceName=output.getPartValue("serviceName");
		    param=new Param("serviceName",serviceName);
		    rowparam.addParam(param);
		    String  portCount=output.getPartValue("portCount");
		    param=new Param("portCount",portCount);
		    rowparam.addParam(param);
		    outputData.getBussinessParams().addRowParams(rowparam);
			
		}
	}
}
