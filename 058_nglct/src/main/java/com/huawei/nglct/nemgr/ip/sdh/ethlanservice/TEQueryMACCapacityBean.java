/*
 * Turns the replies of the queried operations into outputData through TEDataConverter, then
 * removes from every row each row error whose code is the string "38662", and sets the overall
 * error code to "0" when no row still holds an error. performBussinessProcess only passes its
 * arguments to the inherited version and returns what comes back, while handleMessage replaces the
 * inherited outputData field before editing it.
 */
package com.huawei.nglct.nemgr.ip.sdh.ethlanservice;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;

import java.util.ArrayList;

public class TEQueryMACCapacityBean extends TENEExplorerBean{
    
	/**
	 * Held as a String because it is matched with equals against the code text returned by
	 * getErrorcode().
	 */
	private static final String QUERYRESULT_EMPTY = "38662";
    
    public Datainterface performBussinessProcess(int neid,
            SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress)
    {       
    	Datainterface di = super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);        
        return di;
    }
    
    public void handleMessage(int neid,
            ArrayList operationList, SubFunc subfunc,
            ArrayList filterErrorCodeList)
    {
    	outputData = TEDataConverter.convertToDatainterface(neid,
                subfunc, operationList, filterErrorCodeList);
        
    	boolean hasErrorCode = false;
    	
        RowParams[] rowArray = outputData.getBussinessParams().getRowParams();
        
        int rowArrayLen = rowArray.length;
        for(int i = 0; i < rowArrayLen; i ++){
            RowErrors[] rowErrorsArray = rowArray[i].getRowErrors();
            
            // Starts at the last index and counts down to 0, and an empty error array gives -1, so
            // the inner loop body never runs.
            int rowErrorsLen = rowErrorsArray.length - 1;
            RowErrors rowErrors = null;
            for(;rowErrorsLen >= 0; rowErrorsLen --){
            	rowErrors = rowErrorsArray[rowErrorsLen];
                if(rowErrors.getErrorMessage().getErrorcode().equals(QUERYRESULT_EMPTY)){
                	rowArray[i].removeRowErrors(rowErrors);
                }
            }
            // The count is taken after the removals, so only errors with other codes mark the row:
            // for rows holding {"38662"} and {"38662", another}, only the second sets the flag.
            if(0 != rowArray[i].getRowErrorsCount()) {
            	hasErrorCode = true;
            }
        }
        if (!hasErrorCode){
        	outputData.getErrorMessage().setErrorcode(Integer.toString(0));        	
        }
  
    }

}
