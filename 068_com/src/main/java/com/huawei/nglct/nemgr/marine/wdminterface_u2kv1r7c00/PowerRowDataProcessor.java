/*
 * Normalises the rated-power attribute of one business row in place. The value is parsed as a
 * decimal, narrowed to int and written back. The two int extremes are shown as "/" instead, and a
 * value already "/" is left unchanged.
 */
package com.huawei.nglct.nemgr.marine.wdminterface_u2kv1r7c00;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;

import java.math.BigInteger;

class PowerRowDataProcessor implements WdmInterfaceRowDataProcessorIF {

    private static final String W32PORT_ATTR_RATEDPOWER = "W32PORT_ATTR_RATEDPOWER";

    @Override
    public void specialProcessRowData(Datainterface outputData, int neid, int rowPosition) {
        RowParams rowParams = outputData.getBussinessParams().getRowParams(rowPosition);

        if (null != rowParams.getParam(W32PORT_ATTR_RATEDPOWER)) {
            String ratedPower = rowParams.getParam(W32PORT_ATTR_RATEDPOWER).getValue();
            if (!"/".equals(ratedPower)) {
                // Narrowing keeps the low 32 bits, so "4294967295" is written back as "-1" and
                // "2147483648" becomes Integer.MIN_VALUE.
                int ratedPowerInt = new BigInteger(ratedPower).intValue();
                // Both "2147483647" and "2147483648" land on an extreme here and end up as "/".
                if (Integer.MAX_VALUE != ratedPowerInt && Integer.MIN_VALUE != ratedPowerInt) {
                    rowParams.getParam(W32PORT_ATTR_RATEDPOWER).setValue(String.valueOf(ratedPowerInt));
                } else {
                    rowParams.getParam(W32PORT_ATTR_RATEDPOWER).setValue("/");
                }
            }
        }
    }
}
