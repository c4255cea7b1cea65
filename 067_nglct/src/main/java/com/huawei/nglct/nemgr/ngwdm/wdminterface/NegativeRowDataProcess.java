/*
 * Rewrites one configurable attribute of a row as signed text. The maximum-int marker becomes "/",
 * numeric strings are cut to their low bits as a signed value, and other strings are left alone.
 * The attribute name fixed at construction decides both which parameter is read and how many bits
 * are kept.
 */
package com.huawei.nglct.nemgr.ngwdm.wdminterface;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.util.string.TEStringUtils;

import java.math.BigInteger;

/**
 * 将无符号数值转换为有符号数值显示，无效值显示为“/”
 * <p>
 */
class NegativeRowDataProcess implements WdmInterfaceRowDataProcessorIF
{
    /**
     * 属性名称
     */
    private String attributeName;
    
    /**
     * <默认构造函数>
     * @param attributeName 属性名称
     */
    public NegativeRowDataProcess(String attributeName)
    {
        // Used as the row parameter key; the value W32PORT_ATTR_OAMSPOWER_VALUE selects 16-bit
        // handling.
        this.attributeName = attributeName;
    }
    
    @Override
    public void specialProcessRowData(Datainterface outputData, int neid, int rowPosition)
    {
        RowParams rowParams = outputData.getBussinessParams().getRowParams(rowPosition);
        if (null == rowParams.getParam(attributeName))
        {
            // nothing to do;
        }
        else
        {
            
            String attribueValue = rowParams.getParam(attributeName).getValue();
            if ("2147483647".equals(attribueValue))
            {
                rowParams.getParam(attributeName).setValue("/");
                
            }
            else
            {
                // Values rejected by TEStringUtils.isNumeric, including a "/" from an earlier
                // pass, are kept as they are.
                if (TEStringUtils.isNumeric(attribueValue))
                {
                    int attributeInt = 0;
                    // The OAMS output power keeps 16 bits, so "65535" becomes -1; every other
                    // attribute keeps 32 bits, so "4294967295" becomes -1.
                    if ("W32PORT_ATTR_OAMSPOWER_VALUE".equals(attributeName))
                    {
                        // OAMS输出功率
                        attributeInt = new BigInteger(attribueValue).shortValue();
                    }
                    else
                    {
                        attributeInt = new BigInteger(attribueValue).intValue();
                    }
                    rowParams.getParam(attributeName).setValue("" + attributeInt);
                    
                }
            }
        }
    }
    
}
