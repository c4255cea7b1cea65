/*
 * Before operations are built for the device, scales the centerFreq and bandWidth values in the
 * first input row by ten, then passes the modified input to the parent bean to build the
 * operations.
 */
package com.huawei.nglct.nemgr.marine;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * 下发前将中心频率和带宽的值乘以10
 */
public class TEMarineCreateOptloopPreBean extends TENEExplorerBean {
    private static final int MULTIPLY_PARAM = 10;

    @Override
    public ArrayList<Operation> getOperation(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData) {
        // Only row 0 is scaled, and values are changed in place, so calling this twice on the same
        // input scales them twice.
        RowParams rowParams = inputData.getBussinessParams().getRowParams(0);
        Param centerFreq = rowParams.getParam("centerFreq");
        Param bandWidth = rowParams.getParam("bandWidth");
        if (centerFreq != null && centerFreq.getValue() != null) {
            // BigDecimal keeps the decimal exact: "1.5" becomes "15.0". A value that is not
            // numeric throws NumberFormatException.
            String centerFreqStr =
                    new BigDecimal(centerFreq.getValue()).multiply(BigDecimal.valueOf(MULTIPLY_PARAM)).toString();
            rowParams.getParam("centerFreq").setValue(centerFreqStr);
        }
        if (bandWidth != null && bandWidth.getValue() != null) {
            String bandWidthStr =
                    new BigDecimal(bandWidth.getValue()).multiply(BigDecimal.valueOf(MULTIPLY_PARAM)).toString();
            rowParams.getParam("bandWidth").setValue(bandWidthStr);
        }
        // Runs last, so the parent sees the scaled values.
        return super.getOperation(neid, subFunc, inputData, memeryData);
    }
}
