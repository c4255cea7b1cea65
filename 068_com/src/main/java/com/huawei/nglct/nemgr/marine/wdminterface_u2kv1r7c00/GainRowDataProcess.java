/*
 * Rewrites W32BRD_ATTR_GAIN in one row as a signed 16-bit number. The text 65535 is shown as "/",
 * and an existing "/" is kept.
 */
package com.huawei.nglct.nemgr.marine.wdminterface_u2kv1r7c00;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;

import java.math.BigInteger;

/**
 * 增益按有符号16位整数显示，无效值显示为/
 */
class GainRowDataProcess implements WdmInterfaceRowDataProcessorIF
{
    private static final String INVAILGAINVALUE = "65535";

    @Override
    public void specialProcessRowData(Datainterface outputData, int neid, int rowPosition)
    {
        RowParams rowParams = outputData.getBussinessParams().getRowParams(rowPosition);
        if(null != rowParams.getParam("W32BRD_ATTR_GAIN"))
        {
            String gain  = rowParams.getParam("W32BRD_ATTR_GAIN").getValue();
            if(INVAILGAINVALUE.equals(gain))
            {
                rowParams.getParam("W32BRD_ATTR_GAIN").setValue("/");
            }
            else if (!"/".equals(gain))
            {
                // shortValue keeps the low 16 bits, so "65534" becomes -2 and "100" stays 100.
                // 65535 never gets here because it was matched as text above.
                int gainInt = new BigInteger(gain).shortValue();                
                rowParams.getParam("W32BRD_ATTR_GAIN").setValue("" + gainInt);
            }
        }
    }
}
