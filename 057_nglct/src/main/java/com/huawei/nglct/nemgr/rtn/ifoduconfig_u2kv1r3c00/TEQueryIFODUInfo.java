/*
 * Rewrites the capacity rows of the operation at index 19 before the parent class handles the
 * list, using the AM state and service type read from other operations in the same list. Rows with
 * e1cap 0xFF are dropped, and for service type "2" so are rows whose mode isNeedFilter rejects.
 * The first remaining row becomes the guaranteed row. A second row, the full row, is sent as a
 * cloned operation appended to the list, and its content depends on whether AM is enabled. Parts
 * are renamed so the two rows expose guaranteenum, ethband1, maxe1cap1, fullnum and fullnumrange.
 */
package com.huawei.nglct.nemgr.rtn.ifoduconfig_u2kv1r3c00;

import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.List;

public class TEQueryIFODUInfo extends com.huawei.nglct.nemgr.rtn.ifoduconfig.TEQueryIFODUInfo{
	
	private static final int E1CAP_INVALID = 0xFF;
	private static final String ENABLE = "1";
	private static final String DISABLE = "0";
	/**
	 * Service type value that turns on mode filtering and forces every capacity to 0xFF.
	 */
	private static final String STM1_ETH = "2";
	
	@Override
	public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList)
    {
		// Runs before the parent so the parent handles the rewritten rows.
		addPreHandle(operationList);
		super.handleMessage(neid, operationList, subfunc, filterErrorCodeList);
    }

	private void addPreHandle(ArrayList operationList) {
		 Operation oper = (Operation)operationList.get(19);
		 String amStatus = getParamValueInOper(operationList, "NSCMD_CFG_GET_AM_PARAM_NEW", "amstate");
		 String serviceType = getParamValueInOper(operationList, "NSCMD_CFG_GET_RADIO_SERVICETYPE_WBID_IF", "serviceType");
	     int errCode = Integer.valueOf(oper.getOutput(0).getFault(0).getCode());
	     int ethband1 = -1;
	     int ethband2 = -1;
	     if(0 == errCode){
	    	 Output firstOutput = oper.getOutput(0);
	    	 for(int i = oper.getOutputCount() - 1; i >= 0 ; i--){
	    		 Output output = oper.getOutput(i);
	    		 int e1Cap = Integer.valueOf(output.getPartValue("e1cap"));
	    		 // Example with AM on, ensuremode 2, fullmode 5 and service type "2": rows of mode
	    		 // 1 or 6 are removed, mode 3 is kept.
	    		 if(E1CAP_INVALID == e1Cap || (serviceType != null 
	    				 && STM1_ETH.equals(serviceType) 
	    				 && isNeedFilter(output.getPartValue("mode"), operationList))){
	    			 oper.removeOutput(i);
	    		 }
	    	 }
	    	 // If every row was removed, the original first row is kept.
	    	 if(oper.getOutputCount() == 0){
	    		 oper.addOutput(firstOutput);
	    	 }
	    	 //第0个是最小的，最后一个是最大的
	    	 Output output = (Output)oper.getOutput(0).clone();
	    	 Output fullOutput = null;
	    	 int outputCount = oper.getOutputCount();
	    	 // AM on: the full row is the last remaining one and ethband becomes a range, e.g. 10
	    	 // and 40 give "10-40", while equal values leave "10". AM off or missing: the full row
	    	 // copies the guaranteed row with e1cap and maxe1cap set to 0xFF.
	    	 if(ENABLE.equals(amStatus)){
	    		 fullOutput = (Output)oper.getOutput(outputCount -1).clone();
	    		 //AM开启时，以太带宽显示为"最小-最大"的范围
	        	 ethband1 = Integer.valueOf(output.getPartValue("ethband"));
	        	 ethband2 = Integer.valueOf(fullOutput.getPartValue("ethband"));
	            if(ethband2 > ethband1){
	            	output.getPart("ethband").setValue(ethband1+"-"+ethband2);
                }
	    	 }
	    	 else{
	    		 fullOutput = (Output)output.clone();
	    		 fullOutput.getPart("e1cap").setValue(String.valueOf(E1CAP_INVALID));
	    		 fullOutput.getPart("maxe1cap").setValue(String.valueOf(E1CAP_INVALID));
	    	 }
	    	 
	    	 //业务类型为STM1_ETH时，把所有带宽合法值改为非法值，供前台去取对应合法值
	    	 if(serviceType != null && serviceType.equals(STM1_ETH)){
	    		 //最小的
	    		 output.getPart("e1cap").setValue(String.valueOf(E1CAP_INVALID));
	    		 output.getPart("maxe1cap").setValue(String.valueOf(E1CAP_INVALID));
	    		 //满的
	    		 fullOutput.getPart("e1cap").setValue(String.valueOf(E1CAP_INVALID));
	    		 fullOutput.getPart("maxe1cap").setValue(String.valueOf(E1CAP_INVALID));
	    	 }
	    	 output.getPart("e1cap").setName("guaranteenum");
	    	 output.getPart("ethband").setName("ethband1");
	    	 output.getPart("maxe1cap").setName("maxe1cap1");
	    	 fullOutput.getPart("e1cap").setName("fullnum");
	    	 fullOutput.getPart("maxe1cap").setName("fullnumrange");
	    	 oper.clearOutput();
	    	 oper.addOutput(output);
	    	 // The clone keeps the operation's name but carries only the full row, appended after
	    	 // every existing operation.
	    	 Operation tmpOper = (Operation)oper.clone();
	    	 tmpOper.clearOutput();
	    	 tmpOper.addOutput(fullOutput);
	    	 operationList.add(tmpOper);
	     }
	}
	
	/**
	 * Reads a part of the first output of the last operation with that name; null when no
	 * operation has that name.
	 */
	private String getParamValueInOper(ArrayList opers, String operName, String param){
		String res = null;
		int len = opers.size();
		for(int i=0; i<len; i++){
			Operation oper = (Operation)opers.get(i);
			if(operName.equals(oper.getName())){
				Output output = oper.getOutput(0);
				res = output.getPartValue(param);
			}
		}
		return res;
	}
	/**
	 * AM开启时过滤掉比ensure小或比full大的mode，AM关闭时过滤掉与manual不同的mode
	 */
	private boolean isNeedFilter(String mode, List opers){
		// AM values come from the inherited operationList field, not from the opers argument.
		String amStatus = getParamValueInOper(operationList, "NSCMD_CFG_GET_AM_PARAM_NEW", "amstate");
		int currentMode = Integer.parseInt(mode);
		// No AM state, or a value other than "0" or "1", keeps every row.
		if(amStatus == null){
			return false;
		}
		if(ENABLE.equals(amStatus)){
			int ensureMode = Integer.parseInt(getParamValueInOper(operationList, "NSCMD_CFG_GET_AM_PARAM_NEW", "ensuremode"));
			int fullMode = Integer.parseInt(getParamValueInOper(operationList, "NSCMD_CFG_GET_AM_PARAM_NEW", "fullmode"));
			if(ensureMode > currentMode || fullMode < currentMode){
				return true;
			}
		}
		else if(DISABLE.equals(amStatus)){
			int menualMode = Integer.parseInt(getParamValueInOper(operationList, "NSCMD_CFG_GET_AM_PARAM_NEW", "manualmode"));
			if(menualMode != currentMode){
				return true;
			}
		}
		return false;
	}
}
