/*
 * Finds the error code that belongs to one LSP group addition row for the inherited operation log.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason;

import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;

public class TEAddLspToLspGroupBEAN extends TEASONWriteLog
{

    /**
     * Returns the code of the first row error whose neid, srcNode, sinkNode, index and groupid all
     * equal the input row's values. They are compared as strings, so "01" and "1" differ. With no
     * match the row counts as successful and 0 is returned. The local neid string hides the
     * inherited neid field inside this method.
     */
    @Override
    public int getOperResult(RowParams rowparams, RowParams errorRowParams)
    {
    	RowErrors rowErrors = null;
    	String neid = rowparams.getParam("neid").getValue();
    	String srcNode = rowparams.getParam("srcNode").getValue();
    	String sinkNode = rowparams.getParam("sinkNode").getValue();
    	String index = rowparams.getParam("index").getValue();
    	String groupId = rowparams.getParam("groupid").getValue();
    	
    	int errorCount = errorRowParams.getRowErrorsCount();
    	for(int i=0;i<errorCount;i++)
    	{
    	    rowErrors = errorRowParams.getRowErrors(i);
    	    if(rowErrors.getParam("neid").getValue().equals(neid))
    	    {
    	    	if(rowErrors.getParam("srcNode").getValue().equals(srcNode))
    	    	{
    	    		if(rowErrors.getParam("sinkNode").getValue().equals(sinkNode))
    	    		{
    	    			if(rowErrors.getParam("index").getValue().equals(index))
    	    			{
    	    				if(rowErrors.getParam("groupid").getValue().equals(groupId))
    	    				{
    	    					return Integer.parseInt(rowErrors.getErrorMessage().getErrorcode());
    	    				}
    	    			}
    	    		}
    	    	}
    	    }
    	}
        return 0;
    }
}
