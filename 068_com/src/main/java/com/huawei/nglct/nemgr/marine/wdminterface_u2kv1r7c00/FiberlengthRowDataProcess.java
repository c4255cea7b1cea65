/*
 * Replaces W32PORT_ATTR_FIBERLENGTH in one row with "/" when it holds -1 or the int maximum. Any
 * other numeric value, and any non-numeric text, is left as received.
 */
package com.huawei.nglct.nemgr.marine.wdminterface_u2kv1r7c00;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.util.string.TEStringUtils;

/**
 * 尾纤长度无效值显示为/
 */
class FiberlengthRowDataProcess implements WdmInterfaceRowDataProcessorIF
{
    
    @Override
    public void specialProcessRowData(Datainterface outputData, int neid, int rowPosition)
    {
        RowParams rowParams = outputData.getBussinessParams().getRowParams(rowPosition);
        
        if (null == rowParams.getParam("W32PORT_ATTR_FIBERLENGTH") )
        {
            return;
        }      
        
        String attribueValue = rowParams.getParam("W32PORT_ATTR_FIBERLENGTH").getValue();
        
        if (!TEStringUtils.isNumber(attribueValue))
        {
            return;
        }               
        
        // Parsed as a long so that values beyond int range parse without overflow. Only the exact
        // values -1 and 2147483647 are replaced, so 2147483648 stays as is.
        long value = Long.parseLong(attribueValue);
        if(value == (long)-1)
        {
            rowParams.getParam("W32PORT_ATTR_FIBERLENGTH").setValue("/");
            return;
        }
        //最大值也显示为/
        if(value == (long)Integer.MAX_VALUE)
        {
            rowParams.getParam("W32PORT_ATTR_FIBERLENGTH").setValue("/");
            return;
        }
    }
}
