/*
 * Writes the configured up/down wavelength type into its part only while the part is still empty
 * and the first fault code of output is "0" or empty. A type cleared by TECfgUpDownWaveHandler
 * after an invalid wavelength therefore stays empty, and other names receive attrValue directly.
 */
package com.huawei.nglct.nemgr.marine.wdminterface_u2kv1r7c00.specialprocess;

import com.huawei.nglct.db.jni.dbservice.bean.TEGnlValueElement;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

/**
 * 实现上下波实际波长类型的配置功能
 */
public class TECfgUpDownWdmTypeHandler extends TEAttrHandler
{
    
    /**
     * 配置上下波实际波长类型属性
     */
    @Override
    protected void setPartValueImpl(TEGnlValueElement ele, String attrValue, String attrName, Output output,
        Part part)
    {
        if ("W32BRD_ATTR_CFGUPDOWNWDMTYPE".equals(attrName))
        {
            if (null == part.getValue())
            {
                if ((output.getFault(0).getCode().equals("0")) || (output.getFault(0).getCode().equals("")))
                {
                    part.setValue(attrValue);
                }
            }
        }
        else
        {
            part.setValue(attrValue);
        }

        
    }
    
}
