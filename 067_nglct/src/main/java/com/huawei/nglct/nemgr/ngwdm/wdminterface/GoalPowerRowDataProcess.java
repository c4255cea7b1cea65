/*
 * Rewrites a port's target power for display, turning the int extremes into "/" and leaving other
 * integers as signed 32-bit text.
 */
package com.huawei.nglct.nemgr.ngwdm.wdminterface;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;

import java.math.BigInteger;

/**
 * 目标功率转换，无效值显示为“/”
 * <p>
 */
class GoalPowerRowDataProcess implements WdmInterfaceRowDataProcessorIF
{
    
    @Override
    public void specialProcessRowData(Datainterface outputData, int neid, int rowPosition)
    {
        RowParams rowParams = outputData.getBussinessParams().getRowParams(rowPosition);
        if (null == rowParams.getParam("W32PORT_ATTR_GOALPOWER"))
        {
            // nothing to do;
        }
        else
        {
            String goalPower = rowParams.getParam("W32PORT_ATTR_GOALPOWER").getValue();
            // Exact-string match for the maximum int; other spellings such as "02147483647" are
            // caught by the numeric check below instead.
            if ("2147483647".equals(goalPower))
            {
                rowParams.getParam("W32PORT_ATTR_GOALPOWER").setValue("/");
                
            }
            else
            {
                // A "/" from an earlier pass is left alone, so the step can run again on the same
                // row.
                if (!"/".equals(goalPower))
                {
                    // intValue keeps the low 32 bits, so "2147483648" wraps to Integer.MIN_VALUE
                    // and becomes "/", while "4294967295" wraps to -1 and is shown as -1.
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
    }
    
}
