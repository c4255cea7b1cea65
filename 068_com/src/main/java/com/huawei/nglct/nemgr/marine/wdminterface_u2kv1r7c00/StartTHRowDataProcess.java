/*
 * Rewrites one threshold attribute of an output row for display. The value 2147483647
 * (Integer.MAX_VALUE) becomes "/", "/" is left alone, and any other value is divided by ten as a
 * float, so "125" becomes "12.5". Rows without the attribute are skipped.
 */
package com.huawei.nglct.nemgr.marine.wdminterface_u2kv1r7c00;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;

import java.math.BigInteger;

/**
 * 起始门限处理
 */
class StartTHRowDataProcess implements WdmInterfaceRowDataProcessorIF
{
    // 需要处理的属性
    private String attributeName;
    
    public StartTHRowDataProcess(String attributeName)
    {
        this.attributeName = attributeName;
    }
    
    @Override
    public void specialProcessRowData(Datainterface outputData, int neid, int rowPosition)
    {
        RowParams rowParams = outputData.getBussinessParams().getRowParams(rowPosition);
        if (null != rowParams.getParam(attributeName))
        {
            String attribueValue = rowParams.getParam(attributeName).getValue();
            if ("2147483647".equals(attribueValue))
            {
                rowParams.getParam(attributeName).setValue("/");
            }
            else if (!"/".equals(attribueValue))
            {
                // BigInteger parses the text and intValue keeps only its low 32 bits; a
                // non-numeric value throws NumberFormatException.
                rowParams.getParam(attributeName).setValue("" + new BigInteger(attribueValue).intValue() / 10.0f);
            }
            
        }
        
    }
    
}
