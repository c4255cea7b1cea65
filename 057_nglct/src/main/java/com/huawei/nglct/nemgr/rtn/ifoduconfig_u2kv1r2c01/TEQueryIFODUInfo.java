/*
 * Reshapes the capacity rows of the operation at index 19 before the parent class handles the
 * list. When the first row reports fault code 0, rows whose e1cap is 0xFF are dropped. One row is
 * kept as the guaranteed capacity. Another row becomes the full capacity (fullnum) and is carried
 * by a cloned operation appended to the list.
 */
package com.huawei.nglct.nemgr.rtn.ifoduconfig_u2kv1r2c01;

import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

public class TEQueryIFODUInfo extends com.huawei.nglct.nemgr.rtn.ifoduconfig.TEQueryIFODUInfo{
	
	private static final int E1CAP_INVALID = 0xFF;
	
	@Override
	public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList)
    {
		 Operation oper = (Operation)operationList.get(19);
	     int errCode = Integer.valueOf(oper.getOutput(0).getFault(0).getCode());
	     if(0 == errCode){
	    	 Output firstOutput = oper.getOutput(0);
	    	 // Walks from the end so that removing a row does not shift rows not yet visited.
	    	 for(int i = oper.getOutputCount() - 1; i >= 0 ; i--){
	    		 Output output = oper.getOutput(i);
	    		 int e1Cap = Integer.valueOf(output.getPartValue("e1cap"));
	    		 if(E1CAP_INVALID == e1Cap){
	    			 oper.removeOutput(i);
	    		 }
	    	 }
	    	 // The first remaining row becomes the guaranteed capacity, renamed guaranteenum
	    	 // below; if every row was removed the original first row is used instead.
	    	 Output output = (Output)(oper.getOutputCount() > 0 ? oper.getOutput(0) : firstOutput).clone();
	    	 Output fullOutput = null;
	    	 int outputCount = oper.getOutputCount();
	    	 // With rows of e1cap 4 and 8 this gives guaranteenum 4 and fullnum 8; with a single
	    	 // row of 4, fullnum becomes 0xFF (255).
	    	 if(outputCount > 1){
	    		 fullOutput = (Output)oper.getOutput(outputCount -1).clone();
	    	 }
	    	 else{
	    		 fullOutput = (Output)output.clone();
	    		 fullOutput.getPart("e1cap").setValue(String.valueOf(E1CAP_INVALID));
	    	 }
	    	 output.getPart("e1cap").setName("guaranteenum");
	    	 fullOutput.getPart("e1cap").setName("fullnum");
	    	 oper.clearOutput();
	    	 oper.addOutput(output);
	    	 Operation tmpOper = (Operation)oper.clone();
	    	 tmpOper.clearOutput();
	    	 tmpOper.addOutput(fullOutput);
	    	 operationList.add(tmpOper);
	     }
        // Runs whatever the fault code, so the parent always receives the list, rewritten or not.
        super.handleMessage(neid, operationList, subfunc, filterErrorCodeList);
    }

}
