/*
 * Returns every input row except the first as output rows; with one or no input rows the output
 * has no rows.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethserviceoam;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;

/** 
 * TESaveLTTestResultBean
 * 
 * 保存链路跟踪信息
 * 
*/
public class TESaveLTTestResultBean extends TENEExplorerBean
{
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
                                                 Datainterface memeryData, String user, String ipAddress)
    {
        outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
        RowParams[] rowParamses = inputData.getBussinessParams().getRowParams();
        int m = rowParamses.length;
        for (int i = 1; i < m; i++)
        {
            // Rows are added as they are, not cloned, so the output shares them with the input.
            outputData.getBussinessParams().addRowParams(rowParamses[i]);
        }
        return outputData;
    }
}
