/*
 * Queries line info from the current element only and sends each output to positive or reverse
 * handling, chosen by its lineDirection. Because isSource is only ever set to true, direction 1
 * goes to positive handling and any other direction goes to reverse.
 */
package com.huawei.nglct.nemgr.marine.slmlinemgr_u2kv1r3c00;

import com.huawei.nglct.nemgr.marine.common.TESLMLineUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Output;

public class TESLMQuerySinkLineInfoBean extends TESLMQueryLineInfoBean
{
    private boolean isSource = true;
    
    @Override
    public void operationNE()
    {
        sendCurNEMessage();
    }
    
    private int sendCurNEMessage()
    {
        isSource = true;
        normalLogger.info("sendCurNEMessage start, and the current neid is -> " + neid);
        int result = sendMessage(neid);
        if (result == 0)
        {
            // Parent handling runs only on success, and the error is then forced to 0; otherwise
            // the send result becomes the error.
            handleNEMessage(neid, operationList, getFilterErrorCodeList());
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        }
        else
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        }
        normalLogger.info("sendCurNEMessage end, and the result is -> " + result);
        return result;
    }
    
    @Override
    protected void handleOutputData(int handleNEID, Output output)
    {
        // A null output adds nothing.
        if(null == output)
        {
            return;
        }
        
        //1是正向，其它是反向
    	int direction = Integer.parseInt(output.getPart("lineDirection").getValue());
    	// Example: direction 2 with isSource true fails both tests, so reverse handling runs with
    	// the last flag set to true.
    	if((1 == direction && isSource) || (1 != direction && !isSource))
    	{
    		TESLMLineUtil.handlePositiveOutputData(outputData, neid, handleNEID, output, direction, sinkNEList, false);
    	}
    	else
    	{
    		TESLMLineUtil.handleReserveOutputData(outputData, neid, handleNEID, output, direction, sinkNEList, true);
    	}
    }
}
