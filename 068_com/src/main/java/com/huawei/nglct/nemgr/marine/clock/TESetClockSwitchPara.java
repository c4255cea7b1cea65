/*
 * Builds the log detail for clock switch parameters. It shows the "auto" text when clockstyle is 0
 * and "noauto" otherwise, then the resume time built from waittime and the minute text.
 */
package com.huawei.nglct.nemgr.marine.clock;

import com.huawei.nglct.common.datainterface.RowParams;

public class TESetClockSwitchPara extends TENEClockWriteLogBean
{
    @Override
    public String getDetailStr(RowParams rowparams)
    {
        String des = "";
        RowParams rowParams = null;
        // Reads the first row of the inherited inputData rather than the rowparams argument, so
        // every call gives the same text.
        rowParams = inputData.getBussinessParams().getRowParams(0);
        int datastyle = Integer.parseInt(rowParams.getParam("clockstyle")
                .getValue());
        if (datastyle == 0)
        {
            des += resourceUtil.getString("auto") + ",";
        }
        else
        {
            des += resourceUtil.getString("noauto") + ",";
        }
        des += resourceUtil.getString("resumetime")
                + rowParams.getParam("waittime").getValue()
                + resourceUtil.getString("minute");
        return des;
    }
}
