/*
 * Folds the W32PORT_ATTR_DISPCOEF_EX value of one row from its unsigned 32-bit text into signed
 * range, but only when it is numeric and above Integer.MAX_VALUE.
 */
package com.huawei.nglct.nemgr.ngwdm.wdminterface;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.util.string.TEStringUtils;

class DispcoefRowDataProcess implements WdmInterfaceRowDataProcessorIF {
    @Override
    public void specialProcessRowData(Datainterface outputData, int neid, int rowPosition) {
        RowParams rowParams = outputData.getBussinessParams().getRowParams(rowPosition);

        if (null != rowParams.getParam("W32PORT_ATTR_DISPCOEF_EX")
                && null != rowParams.getParam("W32PORT_ATTR_DISPCOEF_EX").getValue()) {
            String attribueValue = rowParams.getParam("W32PORT_ATTR_DISPCOEF_EX").getValue();
            if (TEStringUtils.isNumber(attribueValue)) {
                // Unsigned 32-bit value reinterpreted as signed
                if (Long.parseLong(attribueValue) > 2147483647L) {
                    // Example: 4294967196 - 4294967296 = -100. A value exactly equal to
                    // Integer.MAX_VALUE is not above the bound, so it stays as it is and gets no
                    // "/" placeholder.
                    long value = Long.parseLong(attribueValue) - 4294967296L;
                    rowParams.getParam("W32PORT_ATTR_DISPCOEF_EX")
                            .setValue(String.valueOf(value));
                }
            }
        }
    }
}
