/*
 * Replaces the two marker values of the fibre length column, -1 and Integer.MAX_VALUE, with "/",
 * and leaves every other value unchanged.
 */
package com.huawei.nglct.nemgr.ngwdm.wdminterface;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.util.string.TEStringUtils;

class FiberlengthRowDataProcess implements WdmInterfaceRowDataProcessorIF {

    @Override
    public void specialProcessRowData(Datainterface outputData, int neid, int rowPosition) {
        RowParams rowParams = outputData.getBussinessParams().getRowParams(rowPosition);

        if (null != rowParams.getParam("W32PORT_ATTR_FIBERLENGTH")) {
            String attribueValue = rowParams.getParam("W32PORT_ATTR_FIBERLENGTH").getValue();
            if (TEStringUtils.isNumber(attribueValue)) {
                // Parsing as long lets values above int range reach the comparison, and those
                // values pass through untouched.
                long value = Long.parseLong(attribueValue);
                if (value == -1 || value == 2147483647L) {
                    rowParams.getParam("W32PORT_ATTR_FIBERLENGTH")
                            .setValue("/");
                }
            }
        }

    }
}
