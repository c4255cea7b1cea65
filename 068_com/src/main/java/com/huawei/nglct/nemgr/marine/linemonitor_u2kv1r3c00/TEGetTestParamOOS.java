/*
 * Handles the offline variant: it reuses getOperation, getPartOfFormula and getParamValue from
 * TEGetTestParamIS. Each row must first pass power normalization, then both threshold checks. Only
 * then are lmiPower and dummyPower normalized and partOfFormula added.
 */
package com.huawei.nglct.nemgr.marine.linemonitor_u2kv1r3c00;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;

import java.util.ArrayList;

public class TEGetTestParamOOS extends TEGetTestParamIS
{
    

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        
	    // Summed before conversion from the raw fiber-parameter outputs.
	    double partOfFormula = getPartOfFormula(operationList);
	
	    outputData = TEDataConverter.convertToDatainterface(neid,
	            subfunc,
	            operationList, filterErrorCodeList);
	    
	    if(null != outputData 
	            && outputData.getBussinessParams().getRowParamsCount() > 0) 
	    {
	        
	        for (int i=outputData.getBussinessParams().getRowParamsCount()-1;i>=0;i--)
	        {
	            RowParams rowParams=outputData.getBussinessParams().getRowParams(i);
	            
	            // A row without a usable power value is skipped entirely, so it also gets no
	            // partOfFormula.
	            if(!getParamValue(rowParams, "power", false)){
	                TELogFactory.getNormalLogger().info("Marine: modify optical power.");
	                continue;
	            }
	            
	            if (!getParamValue(rowParams, "inSerThrMax", true)) {
	                TELogFactory.getNormalLogger().info("Marine: modify optical power.");
	                continue;
	            }
	            if (!getParamValue(rowParams, "inSerThrMin", true)) {
	                TELogFactory.getNormalLogger().info("Marine: modify optical power.");
	                continue;
	            }
                
                getParamValue(rowParams, "lmiPower", false);
                // The result is ignored like lmiPower's, so a missing dummyPower does not stop
                // partOfFormula being added.
                getParamValue(rowParams, "dummyPower", false);
	            rowParams.addParam("partOfFormula", String.valueOf(partOfFormula));
	            
	            
	          }
	    }
       
        
    }

}
