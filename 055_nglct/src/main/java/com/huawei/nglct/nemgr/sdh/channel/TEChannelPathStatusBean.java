/*
 * Reads port usage and loopback state from an NE. getOperation builds the two commands from the
 * request, performBussinessProcess stores them in operationList and calls sendMessage, and on a
 * zero result handleMessage converts the replies into outputData.
 */
package com.huawei.nglct.nemgr.sdh.channel;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;

/**
 * Channel path
 */
public class TEChannelPathStatusBean extends TENEExplorerBean
{
    
    @Override
    public Datainterface performBussinessProcess(int neID, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress)
    {
        try
        {
            this.neid = neID;
            
            subfunc = subFunc;
            this.inputData = inputData;
            this.outputData = new Datainterface();
            
            // The operation list is stored on the bean before sendMessage is called with only the
            // NE id.
            this.operationList = getOperation(neid, subFunc, inputData, memeryData);
            int result = sendMessage(neid);
            
            if (result == 0)
            {
                handleMessage(neid, operationList, subFunc);
            }
            else
            {
                // A nonzero send result becomes the error message, and outputData then carries no
                // converted rows.
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            
            // Any exception returns null instead of a Datainterface with an error, so callers must
            // handle null.
            return null;
        }
        
        return outputData;
    }
    
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData)
    {
        ArrayList operationNameList = new ArrayList();
        
        // Port status and loopback are read with two separate commands, added in this order.
        operationNameList.add("NSCMD_CFG_GET_PORTUSE"); // 端口状态 、环回
        operationNameList.add("NSCMD_CFG_GET_LOOP");
        
        return TEDataConverter.convertToOperation(subFunc, inputData, neid, operationNameList);
    }
    
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);
    }
    
}
