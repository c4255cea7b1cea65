/*
 * Fills the configured or current WDM type part only while it is still empty and the first fault
 * code of output is "0" or empty, so a type already set is kept. A type cleared by
 * TECfgWaveLenTypeHandler after an invalid wavelength is not refilled, and other names use the
 * base copy.
 */
package com.huawei.nglct.nemgr.marine.wdminterface_u2kv1r7c00.specialprocess;

import com.huawei.nglct.db.jni.dbservice.bean.TEGnlValueElement;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

/**
 * 实现实际类型的配置功能
 */
public class TECfgWdmTypeHandler extends TEAttrHandler
{
    
    /**
     * 配置实际类型
     */
    @Override
    protected void setPartValueImpl(TEGnlValueElement ele, String attrValue, String attrName, Output output,
        Part part)
    {
        if ("W32BRD_ATTR_CFGWDMTYPE".equals(attrName)
            || "W32BRD_ATTR_WDMTYPE".equals(attrName))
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
            super.setPartValueImpl(ele, attrValue, attrName, output, part);
            
        }
        
    }
    
}
