/*
 * Normalizes a port's input fiber power: an integer string is reduced to its low 32 bits and
 * written back, and a result at either int limit becomes "/".
 */
package com.huawei.nglct.nemgr.ngwdm.wdminterface;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;

import java.math.BigInteger;

/**
 * <入纤光功率>
 * <p>
 */
class InFberPowerRowDataProcessor implements WdmInterfaceRowDataProcessorIF
{
    
    @Override
    public void specialProcessRowData(Datainterface outputData, int neid, int rowPosition)
    {
        RowParams rowParams = outputData.getBussinessParams().getRowParams(rowPosition);
        if (null == rowParams.getParam("W32PORT_ATTR_INFIBERPOW"))
        {
            // nothing to do;
        }
        else
        {
            String inFiberPower = rowParams.getParam("W32PORT_ATTR_INFIBERPOW").getValue();
            // Skips values already set to "/", so rerunning on the same row changes nothing; any
            // other value must parse as a BigInteger integer.
            if (!"/".equals(inFiberPower))
            {
                int inFiberPowerInt = new BigInteger(inFiberPower).intValue();
                // Both limits mean no reading, e.g. "2147483647" and "-2147483648" both become
                // "/".
                if (Integer.MAX_VALUE == inFiberPowerInt || Integer.MIN_VALUE == inFiberPowerInt)
                {
                    rowParams.getParam("W32PORT_ATTR_INFIBERPOW").setValue("/");
                    
                }
                else
                {
                    rowParams.getParam("W32PORT_ATTR_INFIBERPOW").setValue("" + inFiberPowerInt);
                }
                
            }
        }
        
    }
    
}
