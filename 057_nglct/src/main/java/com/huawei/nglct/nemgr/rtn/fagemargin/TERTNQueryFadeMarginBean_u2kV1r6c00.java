/*
 * Handles a fade margin query where the device itself supplies the value, adjusting the request
 * before it is sent and the rows after they come back. Before delegating, each input row's rslmse
 * may be overwritten by its rslmseforCompatible value. On the reply, a "port" int parameter is
 * declared on the operation object and the output. Each operation is then checked for a
 * "fademargin" part. Only if every operation has one does each row get a fademargin, with 65535
 * when missing, plus a matching deltamse, and the error message is reset to code 0.
 */
package com.huawei.nglct.nemgr.rtn.fagemargin;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.Param;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

public class TERTNQueryFadeMarginBean_u2kV1r6c00 extends TENEExplorerBean {

	private static final String INVALID_FADEMARGIN = "65535";

	private static final String INVALID_DELTMSE = "0";

	public Datainterface performBussinessProcess(int neid,
			SubFunc subfunc, Datainterface inputData,
			Datainterface memeryData, String user, String ipaddress) {

		BussinessParams bussinessParamsinputData = inputData.getBussinessParams();
		int len = bussinessParamsinputData.getRowParamsCount();
		RowParams irowparams = null;
	
		for (int i = 0; i < len; i++) {

			irowparams = bussinessParamsinputData.getRowParams(i);
			String slotid = irowparams.getParam("slotid").getValue();
			String num = irowparams.getParam("num").getValue();
			String rslmse = irowparams.getParam("rslmse").getValue();			
			// The substitution happens in place on the input row. The base call at the end
			// therefore sends the compatible string, while the rslmse logged below is the value
			// read before it was replaced.
			if(null !=irowparams.getParam("rslmseforCompatible")){
				String rslmseforCompatible = irowparams.getParam("rslmseforCompatible").getValue();
				irowparams.getParam("rslmse").setValue(rslmseforCompatible);
			}	
			String rslmseforlog = irowparams.getParam("rslmseforlog").getValue();
			TELogFactory.getNormalLogger().info(
					"<--FADEMARGIN--> : neid = "+neid+" slotid = "+slotid+" num = "+num);
			TELogFactory.getNormalLogger().info(
					"<--FADEMARGIN--> :  rslmse = "+rslmse);
			TELogFactory.getNormalLogger().info(
					"<--FADEMARGIN--> :  rslmseforlog = "+rslmseforlog);
		}
		
		// Delegation comes after the loop, so the base sees every substituted rslmse.
		return super.performBussinessProcess(neid, subfunc, inputData, memeryData, user, ipaddress);
	}
	
	@Override
	public void handleMessage(int neid, ArrayList operationList,
			SubFunc subfunc, ArrayList filterErrorCodeList) {

		// The flag starts true and any single operation without a fademargin part turns it off,
		// which skips post-processing for all rows.
		boolean  isContainFM = true;
	        if (subfunc.getOperObject() != null) {
	            Param vParam = new Param();
	            vParam.setName("port");
	            vParam.setType("int");
	            subfunc.getOperObject().addParam(vParam);
	        }
	        // An empty type string for "port" is taken to mean the output has no such parameter
	        // yet, so it is added only once.
	        if (subfunc.getOutput() != null && subfunc.getOutput().getParamType("port").equals("")) {
	            Param vParam = new Param();

	            vParam.setName("port");
	            vParam.setType("int");
	            subfunc.getOutput().addParam(vParam);
	        }	    
	        int olen=operationList.size();
	        for(int i=0;i<olen;i++){
				// Only the first output of each operation is checked. The loop does not stop at a
				// miss, so it logs one warning per operation that lacks the part.
				String fm = ((Operation) operationList.get(i)).getOutput(0).
						getPartValue("fademargin");
				
				 if(null ==fm){
					 TELogFactory.getNormalLogger().warn(
								"<--FADEMARGIN--> : i = "+i +"null == fm");
					 isContainFM = false;
				 }     
	        }
	    
		super.handleMessage(neid, operationList,
				subfunc, filterErrorCodeList);
		
		// With no rows there is nothing to fill in, and the error message is left as the base set
		// it.
		if(outputData.getBussinessParams().getRowParamsCount() == 0){
			 TELogFactory.getNormalLogger().warn(
					"<--FADEMARGIN--> :  outputData.getBussinessParams().getRowParamsCount() == 0 ");
			return ;
		}
		BussinessParams bussinessParamsOutputData = outputData.getBussinessParams();
		RowParams outPutDatas[] = bussinessParamsOutputData.getRowParams();
		int oLen = outPutDatas.length;
		
		for (int i = 0; i < oLen; i++) {
			RowParams temp = outPutDatas[i];
			if(isContainFM){
				
				if(null ==temp.getParam("fademargin")){
					temp.addParam("fademargin",INVALID_FADEMARGIN);
				}
				String fademargin = temp.getParam("fademargin").getValue();
				// deltamse copies the fademargin string: "12" gives deltamse "12", while the
				// invalid "65535", whether from the device or filled in above, gives "0".
				String deltamse = fademargin;	
				if(INVALID_FADEMARGIN.equals(fademargin)){
					deltamse=INVALID_DELTMSE;
				}
				
				temp.addParam("deltamse", deltamse);
				
				TELogFactory.getNormalLogger().info("<--FADEMARGIN--> : fademargin = "+fademargin);
			
			}else{
				TELogFactory.getNormalLogger().info("<--FADEMARGIN--> : fademargin == true? "+isContainFM);
			}
		}
		if(isContainFM){
			// The base may have set an error message. It is replaced by code 0's message only when
			// every operation carried a fademargin.
			outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
		}
	
	}

}
