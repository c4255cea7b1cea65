/*
 * Handles the reply to a port-parameter query and then runs a second round of per-port state
 * queries. After the base conversion succeeds, it builds one NSCMD_STP_GET_VBPORTSTATE operation
 * per returned row and sends them with the inherited sendMessage. The status of each port is
 * merged into the matching row. Each fault adds its own error row and sets the overall error to
 * code 1. Everything works on the inherited outputData and operationList.
 */
package com.huawei.nglct.nemgr.ip.sdh.rstp;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

public class TEQueryPortParamBean extends TENEExplorerBean
{


    
    public void handleMessage(int neid, ArrayList operationList,SubFunc subfunc)
    {
     	// Converts the first round's operations into outputData; a nonzero error code skips the
     	// second round and leaves the data as converted.
     	outputData = TEDataConverter.convertToDatainterface(neid, subfunc,operationList);
    	
        if(0==Integer.parseInt(outputData.getErrorMessage().getErrorcode()))
    	{
    		// Emptied so the list holds only the state queries built below.
    		operationList.clear();
            RowParams[] rowparams = outputData.getBussinessParams().getRowParams();
    		// Slot and VB are taken from the first row only; every port row is assumed to share
    		// them. An empty row array leaves nothing to query.
    		if (rowparams.length == 0)
    		{
    			return;
    		}
    		String slotid = rowparams[0].getParam("slotid").getValue();
    		TEConfigurationDataMgr config = TEConfigurationDataMgr.getInstance();	
    		int boardType=config.getBoardType(neid,Integer.parseInt(slotid));
    	        // The board name is used only in error rows.
    	        String boardname=config.getBoardTypeName(neid, boardType);
    		String vbid = rowparams[0].getParam("vbid").getValue();
    		int len=rowparams.length;
    		// One state query per row, each using the first row's slot and vb with that row's
    		// port.
    		for(int i=0;i<len;i++){
    		Operation oper=TECreateObjectFactory.getOperation(neid, "NSCMD_STP_GET_VBPORTSTATE");	
    		Input input = oper.getInput();
    		input.setPartValue("slotid",slotid);
     		input.setPartValue("vbid",vbid);	
    		input.setPartValue("port",rowparams[i].getParam("port").getValue());	
    		operationList.add(oper);
    		}
    		// On a send failure the overall error is replaced and the rows are left without
    		// status.
    		int result= sendMessage(neid);
    		if(result != 0){
    			          outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
    			          return;
    			       }

    		int len1 = operationList.size();
           	for(int i=0;i<len1;i++){
    			Operation tmpOper = (Operation) operationList.get(i);
    			// Only the first Output of each operation is read.
    			Output output=tmpOper.getOutput()[0];
    			Fault[] faultArr = output.getFault();
    			boolean isSuccesss = true;
    			int len2 = faultArr.length;
    			for(int j=0;j<len2;j++){
    				Fault fault = faultArr[j];
    				// check the sendmessage result.
    				int code = Integer.parseInt(fault.getCode());
    				if(code!=0){
    					TELogFactory.getNormalLogger().info(TEErrorResourceUtil.getErrCodeResWithDot(neid,code));
    					// Each nonzero fault adds a separate error row carrying slot, board name,
    					// "VB"+vbid (vbid "1" gives "VB1"), port and the operation "queryStatus".
    					RowErrors rowError = new RowErrors();
    					Param errorParam = new Param("slotid",
    							slotid);
    					rowError.addParam(errorParam);
    					errorParam = new Param("boardname",
    							boardname);
    					rowError.addParam(errorParam);
    					errorParam = new Param("vb",
    							"VB"+vbid);
    					rowError.addParam(errorParam);
    					errorParam = new Param("port",
    							tmpOper.getInput().getPartValue("port"));
    					rowError.addParam(errorParam);
    					errorParam = new Param("operate",
						"queryStatus");
    					rowError.addParam(errorParam);
    					rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid,code));
    					RowParams rParam = new RowParams();
    					rParam.addRowErrors(rowError);
    					outputData.getBussinessParams().addRowParams(rParam);
    					// The overall error becomes code 1 on any fault, but ports whose queries
    					// succeeded still get their status.
    					ErrorMessage bigErr = TEErrorResourceUtil.getErrorMessage(1);
    	                outputData.setErrorMessage(bigErr);
    	                isSuccesss = false;
    					
    				}
    			}
    			if(isSuccesss==true){
    						// Matching is by port string, so every row with that port gets the
    						// status.
    						String port=output.getPartValue("port");
    					    int lenOut=rowparams.length;
    					    for(int j=0;j<lenOut;j++){
    						   if(port.equals(rowparams[j].getParam("port").getValue())){
    							  rowparams[j].addParam("status", output.getPartValue("status"));
    							}
    					     }
    				    }

           		}       	
    		}
    	}
}
