/*
 * Normalises the W32PORT_ATTR_DCVALUE column of one row as a 32-bit signed reading, turning the
 * int extremes into "/" and leaving an existing "/" as it is.
 */
package com.huawei.nglct.nemgr.ngwdm.wdminterface;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;

import java.math.BigInteger;

class DCValueRowDataProcess implements WdmInterfaceRowDataProcessorIF {
    @Override
    public void specialProcessRowData(Datainterface outputData, int neid, int rowPosition) {
        RowParams rowParams = outputData.getBussinessParams().getRowParams(rowPosition);
        if (null != rowParams.getParam("W32PORT_ATTR_DCVALUE")) {
            String goalPower = rowParams.getParam("W32PORT_ATTR_DCVALUE").getValue();
            // The exact text "2147483647" is caught before parsing. After the BigInteger step,
            // values that wrap to either int extreme, such as "2147483648", also become "/".
            if ("2147483647".equals(goalPower)) {
                rowParams.getParam("W32PORT_ATTR_DCVALUE").setValue("/");
            } else if (!"/".equals(goalPower)) {
                int goalPowerInt = new BigInteger(goalPower).intValue();
                if (Integer.MAX_VALUE == goalPowerInt
                        || Integer.MIN_VALUE == goalPowerInt) {
                    rowParams.getParam("W32PORT_ATTR_DCVALUE").setValue("/");
                } else {
                    rowParams.getParam("W32PORT_ATTR_DCVALUE").setValue("" + goalPowerInt);
                }
            }
        }

    }
}
