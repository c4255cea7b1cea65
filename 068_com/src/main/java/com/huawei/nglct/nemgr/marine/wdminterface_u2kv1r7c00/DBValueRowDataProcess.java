/*
 * Normalises one integer attribute of a row, named when the processor is built, so the same class
 * serves several columns.
 */
package com.huawei.nglct.nemgr.marine.wdminterface_u2kv1r7c00;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;

import java.math.BigInteger;

/**
 * 属性值转换为整型，无效值显示为/
 */
class DBValueRowDataProcess implements WdmInterfaceRowDataProcessorIF
{
    private String attributeName;
    

    public DBValueRowDataProcess(String attributeName)
    {
        this.attributeName = attributeName;
    }


    @Override
    public void specialProcessRowData(Datainterface outputData, int neid, int rowPosition)
    {
        RowParams rowParams = outputData.getBussinessParams().getRowParams(rowPosition);
        if(null != rowParams.getParam(attributeName))
        {
            String attribueValue  = rowParams.getParam(attributeName).getValue();
            if(!"/".equals(attribueValue))
            {
                // BigInteger keeps only the low 32 bits, so out-of-range text wraps: "4294967295"
                // gives -1, and "2147483648" gives Integer.MIN_VALUE, which the next test turns
                // into "/". Leading zeros vanish, so "007" is written back as "7".
                int attributeInt = new BigInteger(attribueValue).intValue();                
                if (Integer.MAX_VALUE == attributeInt || Integer.MIN_VALUE == attributeInt)
                {
                    rowParams.getParam(attributeName).setValue("/");
                }
                else
                {                    
                    rowParams.getParam(attributeName).setValue("" + attributeInt);
                }
            }
        }
    }
}
