/*
 * Formats the clock switch parameters for the log from the first row of the inherited inputData,
 * ignoring the row passed in. The text covers auto or not, the wait time in minutes, and the
 * hold-off time when one is given.
 */
package com.huawei.nglct.nemgr.ngwdm.clock_v2r7c03;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;

public class TESetClockSwitchPara extends TENEClockWriteLogBean
{
    @Override
    public String getDetailStr(RowParams rowparams)
    {
        String des = "";
        
        RowParams rowParams = null;
        
        rowParams = inputData.getBussinessParams().getRowParams(0);
        int datastyle = Integer.parseInt(rowParams.getParam("clockstyle").getValue());
        // Any clockstyle other than 0 is described as "noauto"; a non-numeric value throws
        // NumberFormatException.
        if ( datastyle == 0 )
        {
            des +=  resourceUtil.getString("auto") + ",";
        }
        else
        {
            des +=  resourceUtil.getString("noauto") + ",";
        }
        des += resourceUtil.getString("resumetime") + rowParams.getParam("waittime").getValue() 
                 + resourceUtil.getString("minute");
        
        Param  para = rowParams.getParam("HoldOffTime");
        if(para != null && para.getValue() != null)
        {
            des += "," + resourceUtil.getString("holdOffTime") + para.getValue();

        }
        
        return des;
    }
}
