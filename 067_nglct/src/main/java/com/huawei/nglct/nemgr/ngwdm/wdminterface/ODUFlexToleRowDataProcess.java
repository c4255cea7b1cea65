/*
 * Replaces an out-of-range ODUFlex bandwidth-adjustment tolerance with "/" and leaves in-range
 * numbers unchanged.
 */
package com.huawei.nglct.nemgr.ngwdm.wdminterface;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.util.string.TEStringUtils;

/**
 * ODUFlex 带宽调整允许门限转换成“/”
 * <p>
 */
class ODUFlexToleRowDataProcess implements WdmInterfaceRowDataProcessorIF
{
    /**
     * Upper bound: any value at or above it counts as no setting.
     */
    private static final long DEFAULT_VALUE = 2147483647L;
    
    @Override
    public void specialProcessRowData(Datainterface outputData, int neid, int rowPosition)
    {
        RowParams rowParams = outputData.getBussinessParams().getRowParams(rowPosition);
        if (null == rowParams.getParam("W32PORT_ATTR_TOLERANCE"))
        {
            // nothing to do;
        }
        else
        {
            String attribueValue = rowParams.getParam("W32PORT_ATTR_TOLERANCE").getValue();
            // Non-numeric values, including "/" from an earlier pass, are not touched.
            if (TEStringUtils.isNumber(attribueValue))
            {
                
                long value = Long.parseLong(attribueValue);
                // Only 0 through 2147483646 are kept; -1, -2, any other negative, and 2147483647
                // or more all become "/".
                if (value == -2 || value == -1 || value < 0 || value >= DEFAULT_VALUE)
                {
                    rowParams.getParam("W32PORT_ATTR_TOLERANCE").setValue("/");
                }
            }
        }
    }
}
