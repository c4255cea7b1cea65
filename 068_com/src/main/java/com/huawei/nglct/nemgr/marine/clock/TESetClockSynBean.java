/*
 * Builds the log detail for the data style from the first row of the inherited inputData, ignoring
 * rowparams. The "datastyle" label is followed directly, with no separator, by "normalout" for 0
 * or "finalout" for any other value.
 */
package com.huawei.nglct.nemgr.marine.clock;

import com.huawei.nglct.common.datainterface.RowParams;

public class TESetClockSynBean extends TENEClockWriteLogBean
{
    @Override
    public String getDetailStr(RowParams rowparams)
    {
        String des = "";
        RowParams rowParams = null;
        rowParams = inputData.getBussinessParams().getRowParams(0);
        int datastyle = Integer.parseInt(rowParams.getParam("datastyle")
                .getValue());
        des = resourceUtil.getString("datastyle");
        if (datastyle == 0)
        {
            des += resourceUtil.getString("normalout");
        }
        else
        {
            des += resourceUtil.getString("finalout");
        }
        return des;
    }
}
