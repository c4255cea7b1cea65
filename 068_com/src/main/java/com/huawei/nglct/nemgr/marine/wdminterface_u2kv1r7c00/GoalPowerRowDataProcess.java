/*
 * Rewrites W32PORT_ATTR_GOALPOWER in one row as a plain int. The int maximum and minimum,
 * including values that wrap onto them, are shown as "/", and an existing "/" stays as is.
 */
package com.huawei.nglct.nemgr.marine.wdminterface_u2kv1r7c00;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;

import java.math.BigInteger;

/**
 * 目标光功率转换为整型，无效值显示为/
 */
class GoalPowerRowDataProcess implements WdmInterfaceRowDataProcessorIF
{

    @Override
    public void specialProcessRowData(Datainterface outputData, int neid, int rowPosition)
    {
        RowParams rowParams = outputData.getBussinessParams().getRowParams(rowPosition);
        if(null != rowParams.getParam("W32PORT_ATTR_GOALPOWER"))
        {
            String goalPower  = rowParams.getParam("W32PORT_ATTR_GOALPOWER").getValue();
            // The exact text "2147483647" becomes "/" without being parsed.
            if(MAX_VALUE.equals(goalPower))
            {
                rowParams.getParam("W32PORT_ATTR_GOALPOWER").setValue("/");
            }
            else if(!"/".equals(goalPower))
            {
                // intValue keeps the low 32 bits, so "4294967294" shows as "-2" and "2147483648"
                // wraps to MIN_VALUE and shows as "/". "0100" is written back as "100".
                int goalPowerInt = new BigInteger(goalPower).intValue();                
                if (Integer.MAX_VALUE == goalPowerInt || Integer.MIN_VALUE == goalPowerInt)
                {
                    rowParams.getParam("W32PORT_ATTR_GOALPOWER").setValue("/");
                }
                else
                {                    
                    rowParams.getParam("W32PORT_ATTR_GOALPOWER").setValue("" + goalPowerInt);
                }
            }
        }
    }
    private static final String MAX_VALUE = "2147483647";
}
