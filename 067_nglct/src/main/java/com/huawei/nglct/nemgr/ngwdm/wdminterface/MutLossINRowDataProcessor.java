/*
 * Normalizes a port's input loss value: the maximum-int marker becomes "-350", integer strings are
 * rewritten as their low 32 bits, and anything else is kept.
 */
package com.huawei.nglct.nemgr.ngwdm.wdminterface;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;

import java.math.BigInteger;

/**
 * 
 * <输入损伤>
 * <p>
 */
public class MutLossINRowDataProcessor implements WdmInterfaceRowDataProcessorIF
{
    @Override
    public void specialProcessRowData(Datainterface outputData, int neid, int rowPosition)
    {
        RowParams rowParams = outputData.getBussinessParams().getRowParams(rowPosition);
        if (null == rowParams.getParam("W32PORT_ATTR_MUTLOSSIN"))
        {
            // nothing to do;
        }
        else
        {
            String losth = rowParams.getParam("W32PORT_ATTR_MUTLOSSIN").getValue();
            // Only this exact string gets the fixed -350; a value such as "4294967295" takes the
            // parse path below and shows as -1.
            if ("2147483647".equals(losth))
            {
                rowParams.getParam("W32PORT_ATTR_MUTLOSSIN").setValue("-350");
            }
            else
            {
                // 取整数位
                if (!"/".equals(losth))
                {
                    try
                    {
                        // BigInteger rejects decimals, so a value like "1.5" throws, is caught
                        // below and stays unchanged; no rounding happens here.
                        int losthInt = new BigInteger(losth).intValue();
                        rowParams.getParam("W32PORT_ATTR_MUTLOSSIN").setValue("" + losthInt);
                    }
                    catch (NumberFormatException e)
                    {
                        // a non-numeric value is kept as it is
                    }
                }
            }
        }
    }
}
