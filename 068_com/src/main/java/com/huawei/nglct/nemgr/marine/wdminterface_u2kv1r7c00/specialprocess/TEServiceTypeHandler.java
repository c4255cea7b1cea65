/*
 * Copies the service type integer between its stored value and its part as decimal text, for both
 * registered service type names.
 */
package com.huawei.nglct.nemgr.marine.wdminterface_u2kv1r7c00.specialprocess;

import com.huawei.nglct.db.jni.dbservice.bean.TEGeneralValue;
import com.huawei.nglct.db.jni.dbservice.bean.TEGnlValueElement;
import com.huawei.nglct.nemgr.marine.wdminterface_u2kv1r7c00.objtypeid.TEPartSource;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

/**
 * 业务类型配置
 */
public class TEServiceTypeHandler extends TEAttrHandler
{
    /**
     * 设置业务类型属性值
     */
    @Override
    protected void setPartValueImpl(TEGnlValueElement ele, String attrValue, String attrName, Output output,
        Part part)
    {
        int iValue = -1;
        if ("W32PORT_ATTR_ST_SERVICETYPE".equals(attrName)
            || "W32PORT_ATTR_ST_SERVICETYPE_2".equals(attrName))
        {
            // attrValue is not used; the text comes from the full stored integer, without the
            // 16-bit masking of the wavelength handlers.
            iValue = ele.getGnlValue().getiValue();
            part.setValue(String.valueOf(iValue));
        }
        else
        {
            super.setPartValueImpl(ele, attrValue, attrName, output, part);
            
        }

    }
    
    @Override
    protected void setElementValueImpl(int neID, TEPartSource partSource, String attrName, TEGeneralValue value)
    {
        // The part is found by the raw attribute name, without conversion, and must exist and hold
        // decimal text.
        int iValue = Integer.parseInt(partSource.getPart(attrName).getValue());
        
        value.setiValue(iValue);
        
    }
}
