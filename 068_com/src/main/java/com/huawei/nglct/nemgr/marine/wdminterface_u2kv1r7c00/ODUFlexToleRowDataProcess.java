/*
 * Replaces an out-of-range tolerance value in one business row with "/", editing the row in place.
 * Values that TEStringUtils.isNumber rejects, and rows without the attribute, are left unchanged.
 */
package com.huawei.nglct.nemgr.marine.wdminterface_u2kv1r7c00;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.util.string.TEStringUtils;

class ODUFlexToleRowDataProcess implements WdmInterfaceRowDataProcessorIF {
    /**
     * Integer.MAX_VALUE held as a long; any value at or above it counts as having no tolerance.
     */
    private static final long DEFAULT_VALUE = 2147483647;
    private static final long DEFAULT_VALUE_1800 = -2;
    private static final long DEFAULT_VALUE_1800V = -1;
    private static final String W32PORT_ATTR_TOLERANCE = "W32PORT_ATTR_TOLERANCE";

    @Override
    public void specialProcessRowData(Datainterface outputData, int neid, int rowPosition) {
        RowParams rowParams = outputData.getBussinessParams().getRowParams(rowPosition);

        if (null != rowParams.getParam(W32PORT_ATTR_TOLERANCE)) {
            String attribueValue = rowParams.getParam(W32PORT_ATTR_TOLERANCE).getValue();
            if (TEStringUtils.isNumber(attribueValue)) {
                long value = Long.parseLong(attribueValue);
                // Any negative value, including the -2 and -1 markers, or any value of at least
                // 2147483647 is shown as "/", while "100" is kept.
                if (value == DEFAULT_VALUE_1800 || value == DEFAULT_VALUE_1800V || value < 0
                        || value >= DEFAULT_VALUE) {
                    rowParams.getParam(W32PORT_ATTR_TOLERANCE).setValue("/");
                }
            }
        }
    }

}
