/*
 * Builds the log text for the clock output data style. It reads the first row of the inherited
 * inputData and ignores the row argument.
 */
package com.huawei.nglct.nemgr.device.wdm.ne_67.clock;

import com.huawei.nglct.common.datainterface.RowParams;

public class TESetClockSynBean extends TENEClockWriteLogBean {

    public String getDetailStr(RowParams rowparams) {
        String des = "";
        RowParams rowParams = null;
        rowParams = inputData.getBussinessParams().getRowParams(0);
        int datastyle = Integer.parseInt(rowParams.getParam("datastyle").getValue());

        des = resourceUtil.getString("datastyle");
        // 0 selects the normal-output text and any other value the final-output text. Either is
        // appended to the label with no separator.
        if (datastyle == 0) {
            des = des + resourceUtil.getString("normalout");
        }
        else {
            des = des + resourceUtil.getString("finalout");
        }
        return des;
    }
}
