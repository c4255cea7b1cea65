/*
 * Rewrites W32PORT_ATTR_DCVALUE in one row as a plain int. The two int extremes, and anything that
 * wraps onto them, are shown as "/"; an existing "/" is left alone.
 */
package com.huawei.nglct.nemgr.marine.wdminterface_u2kv1r7c00;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;

import java.math.BigInteger;

/**
 * W32PORT_ATTR_DCVALUE查询结果转换整型，无效值显示为/
 */
class DCValueRowDataProcess implements WdmInterfaceRowDataProcessorIF
{

    @Override
    public void specialProcessRowData(Datainterface outputData, int neid, int rowPosition)
    {
        RowParams rowParams = outputData.getBussinessParams().getRowParams(rowPosition);
        if(null != rowParams.getParam("W32PORT_ATTR_DCVALUE"))
        {
            String goalPower  = rowParams.getParam("W32PORT_ATTR_DCVALUE").getValue();
            // The exact text "2147483647" is replaced without parsing; the int test below catches
            // the same value written in other forms, as well as MIN_VALUE.
            if(MAX_VALUE.equals(goalPower))
            {
                rowParams.getParam("W32PORT_ATTR_DCVALUE").setValue("/");
            }
            else if(!"/".equals(goalPower))
            {
                // intValue keeps the low 32 bits, so "4294967295" shows as "-1", while
                // "2147483648" wraps to MIN_VALUE and shows as "/".
                int goalPowerInt = new BigInteger(goalPower).intValue();                
                if (Integer.MAX_VALUE == goalPowerInt || Integer.MIN_VALUE == goalPowerInt)
                {
                    rowParams.getParam("W32PORT_ATTR_DCVALUE").setValue("/");
                }
                else
                {                    
                    rowParams.getParam("W32PORT_ATTR_DCVALUE").setValue("" + goalPowerInt);
                }
            }
        }
    }
    private static final String MAX_VALUE = "2147483647";
}
