/*
 * Rewrites a port's ODU link margin as the low 32 bits of its integer value, leaving non-numeric
 * values unchanged.
 */
package com.huawei.nglct.nemgr.ngwdm.wdminterface;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.util.string.TEStringUtils;

import java.math.BigInteger;

/**
 * 
 * <ODU容忍损伤容限>
 * <p>
 */
public class OchLossHandler implements WdmInterfaceRowDataProcessorIF
{
    
    @Override
    public void specialProcessRowData(Datainterface outputData, int neid, int rowPosition)
    {
        RowParams rowParams = outputData.getBussinessParams().getRowParams(rowPosition);
        if (rowParams.getParam("W32PORT_ATTR_OTN_LINKMARGIN") == null)
        {
            // nothing to do;
        }
        else
        {
            String losth = rowParams.getParam("W32PORT_ATTR_OTN_LINKMARGIN").getValue();
            // Strings rejected by TEStringUtils.isNumber, such as "/", are kept; accepted ones
            // must also be plain integers for BigInteger.
            if (TEStringUtils.isNumber(losth))
            {
                // 取整数位
                int losthInt = new BigInteger(losth).intValue();
                // Written back as decimal text, e.g. "4294967295" becomes "-1" because intValue
                // keeps only the low 32 bits.
                rowParams.getParam("W32PORT_ATTR_OTN_LINKMARGIN").setValue("" + losthInt);
                
            }
            
        }
    }
    
}
