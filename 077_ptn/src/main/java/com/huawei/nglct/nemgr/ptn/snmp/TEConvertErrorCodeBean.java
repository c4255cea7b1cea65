/*
 * Rewrites fault code 37898 to the CONVERT_ERROR_CODE value in every fault of every output of
 * every returned operation. It then hands the same operation list to the inherited four-argument
 * handleMessage with the bean's filter list, so all later handling sees the rewritten code.
 */
package com.huawei.nglct.nemgr.ptn.snmp;

import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

public class TEConvertErrorCodeBean extends TENEExplorerBean
{
    private static final String CONVERT_ERROR_CODE="1090598339";
	
	
	public TEConvertErrorCodeBean()
	{
		
	}
	
    /**
     * 重写handleMessage方法，把37898转换成1090598339
     * @param neid
     * @param operationList
     * @param subfunc 
     */
    @Override
	public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
	{
    	Operation operation;
    	Output[] outputArray;
    	Output output;
    	Fault[] faultArray;
    	Fault fault;
    	int size=operationList.size();
    	for(int i=0;i<size;i++){
    		operation=(Operation) operationList.get(i);
            outputArray=operation.getOutput();
            for(int j=0,len=outputArray.length;j<len;j++){
            	output=outputArray[j];
            	faultArray=output.getFault();
                for(int k=0,len_fault=faultArray.length;k<len_fault;k++){
                	fault=faultArray[k];
                	// Codes are compared as integers, so a non-numeric or null code throws before
                	// the list reaches the delegate.
                	if(Integer.valueOf(fault.getCode()).intValue()==37898){
                		fault.setCode(CONVERT_ERROR_CODE);
                	}
                }
            }
    	}
    	// Runs after the rewrite, because the delegate reads the same Fault objects that were
    	// changed in place.
    	handleMessage(neid,operationList,subfunc,getFilterErrorCodeList());
	}
}
