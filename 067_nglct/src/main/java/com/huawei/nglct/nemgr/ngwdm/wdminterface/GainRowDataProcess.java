/*
 * Rewrites a board's gain parameter for display: the invalid marker becomes "/" and any other
 * value is reduced to a signed 16-bit number.
 */
package com.huawei.nglct.nemgr.ngwdm.wdminterface;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;

import java.math.BigInteger;

/**
 * 增益值转换，无效值显示为“/”
 * <p>
 */
class GainRowDataProcess implements WdmInterfaceRowDataProcessorIF
{
    
    /**
     * Gain that means no valid reading; compared as an exact string, so "065535" does not match
     * it.
     */
    private static final String INVAILGAINVALUE = "65535";
    
    @Override
    public void specialProcessRowData(Datainterface outputData, int neid, int rowPosition)
    {
        RowParams rowParams = outputData.getBussinessParams().getRowParams(rowPosition);
        if (null == rowParams.getParam("W32BRD_ATTR_GAIN"))
        {
            // nothing to do;
        }
        else
        {
            String gain = rowParams.getParam("W32BRD_ATTR_GAIN").getValue();
            if (INVAILGAINVALUE.equals(gain))
            {
                rowParams.getParam("W32BRD_ATTR_GAIN").setValue("/");
                
            }
            else
            {
                if (!"/".equals(gain))
                {
                    // shortValue keeps only the low 16 bits, so an unsigned reading such as 65534
                    // shows as -2; the value must be an integer string, and a "/" from an earlier
                    // pass is skipped just above.
                    int gainInt = new BigInteger(gain).shortValue();
                    rowParams.getParam("W32BRD_ATTR_GAIN").setValue("" + gainInt);
                }
            }
            
        }
    }
    
}
