/*
 * Converts three output-power columns of one row from their raw 32-bit form to display text,
 * handling them the same way in turn: minimum range, maximum range, then configured power. A
 * numeric value equal to Integer.MAX_VALUE becomes a placeholder. Larger values are folded back
 * into signed range by subtracting 2^32, and smaller values pass through unchanged. The resource
 * object given to the constructor supplies only the placeholder text for the configured power,
 * while the two range columns use "/".
 */
package com.huawei.nglct.nemgr.ngwdm.wdminterface;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.nglct.util.string.TEStringUtils;

class CFGOutPowerRangeRowDataProcess implements WdmInterfaceRowDataProcessorIF {
    /**
     * Set once by the constructor and read only for the "Default" lookup, so it must be non-null
     * whenever a row's CFGOUTPOWER can equal Integer.MAX_VALUE.
     */
    private TEResourceUtil resource = null;

    public CFGOutPowerRangeRowDataProcess(TEResourceUtil res) {
        resource = res;
    }

    @Override
    public void specialProcessRowData(Datainterface outputData, int neid, int rowPosition) {
        RowParams rowParams = outputData.getBussinessParams().getRowParams(rowPosition);

        // Values above Integer.MAX_VALUE are unsigned 32-bit forms of negative numbers
        if (null != rowParams.getParam("W32PORT_ATTR_MINOUTPOWERRANGE")
                && null != rowParams.getParam("W32PORT_ATTR_MINOUTPOWERRANGE").getValue()) {

            String attribueValue = rowParams.getParam("W32PORT_ATTR_MINOUTPOWERRANGE").getValue();
            // Only values accepted by TEStringUtils.isNumber are parsed; anything else is left
            // untouched.
            if (TEStringUtils.isNumber(attribueValue)) {
                if (Long.parseLong(attribueValue) == 2147483647L) {
                    rowParams.getParam("W32PORT_ATTR_MINOUTPOWERRANGE").setValue("/");
                } else if (Long.parseLong(attribueValue) > 2147483647L) {
                    // Example: 4294967286 - 4294967296 = -10, so the raw unsigned reading is shown
                    // as the signed -10.
                    long value = Long.parseLong(attribueValue) - 4294967296L;
                    rowParams.getParam("W32PORT_ATTR_MINOUTPOWERRANGE")
                            .setValue(String.valueOf(value));
                }
            }
        }

        if (null != rowParams.getParam("W32PORT_ATTR_MAXOUTPOWERRANGE")
                && null != rowParams.getParam("W32PORT_ATTR_MAXOUTPOWERRANGE").getValue()) {

            String attribueValue = rowParams.getParam("W32PORT_ATTR_MAXOUTPOWERRANGE").getValue();
            if (TEStringUtils.isNumber(attribueValue)) {
                if (Long.parseLong(attribueValue) == 2147483647L) {
                    rowParams.getParam("W32PORT_ATTR_MAXOUTPOWERRANGE").setValue("/");
                } else if (Long.parseLong(attribueValue) > 2147483647L) {
                    long value = Long.parseLong(attribueValue) - 4294967296L;
                    rowParams.getParam("W32PORT_ATTR_MAXOUTPOWERRANGE")
                            .setValue(String.valueOf(value));
                }
            }
        }

        if (null != rowParams.getParam("W32PORT_ATTR_CFGOUTPOWER")
                && null != rowParams.getParam("W32PORT_ATTR_CFGOUTPOWER").getValue()) {

            String attribueValue = rowParams.getParam("W32PORT_ATTR_CFGOUTPOWER").getValue();
            if (TEStringUtils.isNumber(attribueValue)) {
                if (Long.parseLong(attribueValue) == 2147483647L) {
                    // Unlike the two range columns, the MAX_VALUE marker here shows the localised
                    // "Default" string instead of "/".
                    rowParams.getParam("W32PORT_ATTR_CFGOUTPOWER")
                            .setValue(resource.getString("Default"));
                } else if (Long.parseLong(attribueValue) > 2147483647L) {
                    long value = Long.parseLong(attribueValue) - 4294967296L;
                    rowParams.getParam("W32PORT_ATTR_CFGOUTPOWER").setValue(String.valueOf(value));
                }
            }
        }

    }
}
