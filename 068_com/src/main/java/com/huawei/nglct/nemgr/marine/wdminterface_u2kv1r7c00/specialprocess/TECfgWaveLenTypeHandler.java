/*
 * Handles the configured and current wavelength attributes, each paired with its own WDM type
 * attribute. setPartValueImpl shows the low 16 bits of the stored value, and a 0 sets a fault and
 * clears the paired type part. setElementValueImpl packs the paired type above the low 16 bits of
 * the wavelength. A type of 255 or a missing type part stores 65536.
 */
package com.huawei.nglct.nemgr.marine.wdminterface_u2kv1r7c00.specialprocess;

import com.huawei.nglct.db.jni.dbservice.bean.TEGeneralValue;
import com.huawei.nglct.db.jni.dbservice.bean.TEGnlValueElement;
import com.huawei.nglct.nemgr.marine.wdminterface_u2kv1r7c00.TEWDMInfUtil;
import com.huawei.nglct.nemgr.marine.wdminterface_u2kv1r7c00.objtypeid.TEPartSource;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

/**
 * 实现实际波长配置功能
 */
public class TECfgWaveLenTypeHandler extends TEAttrHandler
{
    
    /**
     * 设置实际波长属性值，波长无效时置错误码
     */
    @Override
    protected void setPartValueImpl(TEGnlValueElement ele, String attrValue, String attrName, Output output,
        Part part)
    {
        String waveLenType = attrValue;
        Part tempPart = null;
        int iValue = -1;
        /* 实际类型的命名空间 */
        String cfgWDMTypeName = "W32BRD_ATTR_CFGWDMTYPE";
        // The current wavelength pairs with the current type and the configured one with the
        // configured type; the chosen name is used both for clearing on error and for combining on
        // save.
        if ("W32PORT_ATTR_WAVELENTYPE".equals(attrName))
        {
            cfgWDMTypeName = "W32BRD_ATTR_WDMTYPE";
        }
        /* 实际波长配置 */
        if ("W32PORT_ATTR_CFGWAVELENTYPE".equals(attrName)
            || "W32PORT_ATTR_WAVELENTYPE".equals(attrName))

        {
            iValue = ele.getGnlValue().getiValue();
            
            /* 取低16位 */
            iValue = iValue % 65536;
            
            // Only 0 is invalid here, so 65535 is shown as a wavelength, unlike the up/down
            // handlers. The cleared type part is not refilled by TECfgWdmTypeHandler once code
            // 42296 is set.
            if (0 == iValue)
            {
                output.getFault(0).setCode(String.valueOf(42296));
                tempPart = output.getPart(cfgWDMTypeName);
                if (null != tempPart)
                {
                    tempPart.setValue(null);
                }
                return;
            }
            
            waveLenType = String.valueOf(iValue);
            part.setValue(waveLenType);
        }
        else
        {
            super.setPartValueImpl(ele, waveLenType, attrName, output, part);
        }

        
    }
    
    /**
     * 将实际类型与实际波长合并为一个值写入
     */
    @Override
    protected void setElementValueImpl(int neID, TEPartSource partSource, String attrName, TEGeneralValue value)
    {
        // Parsed before the name check, so for any attribute this handler gets, the part under the
        // converted name must exist and hold decimal text.
        int iValue = Integer.parseInt(partSource.getPart(
            TEWDMInfUtil.convertActAttrName(neID, attrName, partSource.isNeedConvertAttrName())).getValue());
        
        String cfgWDMTypeName = "W32BRD_ATTR_CFGWDMTYPE";
        if ("W32PORT_ATTR_WAVELENTYPE".equals(attrName))
        {
            cfgWDMTypeName = "W32BRD_ATTR_WDMTYPE";
        }
        
        if ("W32PORT_ATTR_CFGWAVELENTYPE".equals(attrName)
            || "W32PORT_ATTR_WAVELENTYPE".equals(attrName))

        {
            int waveType = -1;
            Part part = partSource.getPart(
                TEWDMInfUtil.convertActAttrName(neID, cfgWDMTypeName, partSource.isNeedConvertAttrName()));
            if (null != part)
            {
                waveType = Integer.parseInt(part.getValue());
                if (255 != waveType)
                {
                    iValue = (waveType * 65536) + iValue;
                }
                else
                {
                    iValue = 65536;
                }
                
            }
            else
            {
                // A missing type part also stores 65536, where the up/down handlers keep the bare
                // wavelength.
                iValue = 65536;
            }
            // 当实际波长未配置时使值iValue为65536
            if (255 == iValue)
            {
                iValue = 65536;
            }
        }
        value.setiValue(iValue);
        
    }
    
}
