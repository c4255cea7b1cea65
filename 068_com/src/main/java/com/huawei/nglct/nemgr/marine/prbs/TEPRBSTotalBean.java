/*
 * Sets the accumulation flag on one cached PRBS test. It reads slot, NE, port, flag and an
 * optional path from the first input row, builds the same port-name key the table bean and the
 * notice handler use, and updates the cached record only if one exists. The returned output has
 * only an error message and no business rows.
 */
package com.huawei.nglct.nemgr.marine.prbs;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

public class TEPRBSTotalBean extends TENEExplorerBean
{

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress)
    {
        // The NE id used for the key comes from the row's "neid" parameter, not from the method
        // argument.
        handleData(inputData);
        
        outputData = new Datainterface();
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
        
        return outputData;
    }
    
    private void handleData(Datainterface inputData)
    {
        String hashvalue = "";
        RowParams rowpara = inputData.getBussinessParams().getRowParams(0);
        Param para = rowpara.getParam("slotid");
        int slotid = Integer.parseInt(para.getValue());
        para = rowpara.getParam("neid");
        int neid = Integer.parseInt(para.getValue());
        para = rowpara.getParam("portid");
        int portid = Integer.parseInt(para.getValue());
        para = rowpara.getParam("isaccu");
        int isaccu = Integer.parseInt(para.getValue());
        
        // Path stays -1 when the parameter or its value is absent; getPortName adds a path suffix
        // only for paths above 0, so the key then has none.
        int path = -1;
        para = rowpara.getParam("path");
        if (para!=null)
        {
        	if(para.getValue() != null)
        	{
        		path = Integer.parseInt(para.getValue());
        	}
        }
        
        hashvalue = TEPRBSUtility.getPortName(neid, slotid, portid,path);
        
        TEPRBSData testdata = TEPRBSCache.getInstance().getCahce(hashvalue);
        // An unknown key is ignored silently, so setting the flag for a port with no cached test
        // has no effect.
        if(testdata != null)
        {
            testdata.setAccumulation(isaccu);
        }
        
    }
    
}
