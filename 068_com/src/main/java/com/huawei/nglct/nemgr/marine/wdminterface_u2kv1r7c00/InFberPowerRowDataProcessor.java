/*
 * Rewrites W32PORT_ATTR_INFIBERPOW in one row as a plain int and shows "/" for the int maximum and
 * minimum. Rows without the param, or already holding "/", are untouched.
 */
package com.huawei.nglct.nemgr.marine.wdminterface_u2kv1r7c00;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;

import java.math.BigInteger;

/**
 * 入纤光功率转换为整型，无效值显示为/
 */
class InFberPowerRowDataProcessor implements WdmInterfaceRowDataProcessorIF
{
    @Override
    public void specialProcessRowData(Datainterface outputData, int neid, int rowPosition)
    {
        RowParams rowParams = outputData.getBussinessParams().getRowParams(rowPosition);
        if(null != rowParams.getParam("W32PORT_ATTR_INFIBERPOW"))
        {
            String inFiberPower  = rowParams.getParam("W32PORT_ATTR_INFIBERPOW").getValue();
            if(!"/".equals(inFiberPower))
            {
                // No text check comes first, so "2147483647" is caught here after parsing.
                // intValue keeps the low 32 bits, so "4294967295" becomes "-1".
                int inFiberPowerInt = new BigInteger(inFiberPower).intValue();                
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
