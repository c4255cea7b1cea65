/*
 * Reinterprets W32PORT_ATTR_DISPCOEF_EX in one row as a signed 32-bit number when its text is a
 * number above the int maximum.
 */
package com.huawei.nglct.nemgr.marine.wdminterface_u2kv1r7c00;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.util.string.TEStringUtils;

/**
 * 色散系数按有符号32位整数显示
 */
class DispcoefRowDataProcess implements WdmInterfaceRowDataProcessorIF
{

    @Override
    public void specialProcessRowData(Datainterface outputData, int neid, int rowPosition)
    {
        RowParams rowParams = outputData.getBussinessParams().getRowParams(rowPosition);

        if (null == rowParams.getParam("W32PORT_ATTR_DISPCOEF_EX") || null == rowParams.getParam("W32PORT_ATTR_DISPCOEF_EX").getValue())
        {
            return;
        }
        String attribueValue = rowParams.getParam("W32PORT_ATTR_DISPCOEF_EX").getValue();
        if (!TEStringUtils.isNumber(attribueValue))
        {
            return;
        }
        // Subtracting 2^32 maps the unsigned upper half onto negatives: 4294967295 becomes -1 and
        // 2147483648 becomes -2147483648. Values at or below 2147483647 keep their original text.
        if (Long.parseLong(attribueValue) > 2147483647)
        {
            long value = Long.parseLong(attribueValue) - 4294967296L;
            rowParams.getParam("W32PORT_ATTR_DISPCOEF_EX").setValue(String.valueOf(value));
        }
    }

}
