/*
 * Rewrites the W32PORT_ATTR_ASECALIBRATE value of one row as a flag: "1" when the value is
 * anything but an empty string, and "0" when it is empty.
 */
package com.huawei.nglct.nemgr.ngwdm.wdminterface;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;

class ASECalibrateRowDataProcess implements WdmInterfaceRowDataProcessorIF {

    @Override
    public void specialProcessRowData(Datainterface outputData, int neid, int rowPosition) {
        RowParams rowParams = outputData.getBussinessParams().getRowParams(rowPosition);

        if (null != rowParams.getParam("W32PORT_ATTR_ASECALIBRATE")) {
            // A null value also lands here and becomes "1", because equals on the literal returns
            // false for null.
            if (!"".equals(rowParams.getParam("W32PORT_ATTR_ASECALIBRATE").getValue())) {
                rowParams.getParam("W32PORT_ATTR_ASECALIBRATE").setValue("1");
            } else {
                rowParams.getParam("W32PORT_ATTR_ASECALIBRATE").setValue("0");
            }
        }

    }
}
