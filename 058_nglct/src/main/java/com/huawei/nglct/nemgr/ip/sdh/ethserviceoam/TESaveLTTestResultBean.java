/*
 * Echoes a request back by copying every input row except the first into a new output
 * Datainterface; the method returns that object without calling the inherited processing.
 */
package com.huawei.nglct.nemgr.ip.sdh.ethserviceoam;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;

public class TESaveLTTestResultBean extends TENEExplorerBean
{

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {
        
        outputData = new Datainterface();          
        outputData.setBussinessParams(new BussinessParams());
        RowParams[] rowParamses = inputData.getBussinessParams().getRowParams();
        int m = rowParamses.length;
        // The loop starts at 1, so row 0 is dropped; an input with zero or one row yields an
        // output with no rows.
        for (int i = 1; i < m; i++)
        {
            outputData.getBussinessParams().addRowParams(rowParamses[i]);
        }
        
        return outputData;
    }

}
