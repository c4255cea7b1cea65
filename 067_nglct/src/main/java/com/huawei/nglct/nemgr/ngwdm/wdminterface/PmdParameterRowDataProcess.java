/*
 * Reinterprets a port's PMD coefficient, reported as an unsigned 32-bit number, as a signed value,
 * leaving values that already fit in an int unchanged.
 */
package com.huawei.nglct.nemgr.ngwdm.wdminterface;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.util.string.TEStringUtils;

/**
 * PMD效应参数类数据需要的转换
 * <p>
 */
class PmdParameterRowDataProcess implements WdmInterfaceRowDataProcessorIF
{
    
    @Override
    public void specialProcessRowData(Datainterface outputData, int neid, int rowPosition)
    {
        RowParams rowParams = outputData.getBussinessParams().getRowParams(rowPosition);
        // Both a missing parameter and a null value skip the row, so the parse below never sees
        // null.
        if (null == rowParams.getParam("W32PORT_ATTR_PMDCOEF")
                || null == rowParams.getParam("W32PORT_ATTR_PMDCOEF").getValue())
        {
            // nothing to do;
        }
        else
        {
            String attribueValue = rowParams.getParam("W32PORT_ATTR_PMDCOEF").getValue();
            if (TEStringUtils.isNumber(attribueValue))
            {

                //超出有符号整数范围的无符号值需要转换成负值
                if (Long.parseLong(attribueValue) > 2147483647L)
                {
                    // Subtracting 2^32 maps the upper half of the unsigned range onto negatives,
                    // e.g. 4294967295 gives -1 and 4294967196 gives -100.
                    long value = (Long.parseLong(attribueValue) - 0xFFFFFFFFL - 1);
                    rowParams.getParam("W32PORT_ATTR_PMDCOEF").setValue(String.valueOf(value));
                }
            }
        }
    }
    
}
