/*
 * Handles the configured up/down wavelength and the received wavelength. Both are stored as one
 * integer with the type above the low 16 bits. setPartValueImpl shows the low 16 bits and marks 0
 * or 65535 as invalid. setElementValueImpl combines the wavelength part with its type part, and
 * other names take the base path or store the parsed number.
 */
package com.huawei.nglct.nemgr.marine.wdminterface_u2kv1r7c00.specialprocess;

import com.huawei.nglct.db.jni.dbservice.bean.TEGeneralValue;
import com.huawei.nglct.db.jni.dbservice.bean.TEGnlValueElement;
import com.huawei.nglct.nemgr.marine.wdminterface_u2kv1r7c00.TEWDMInfUtil;
import com.huawei.nglct.nemgr.marine.wdminterface_u2kv1r7c00.objtypeid.TEPartSource;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

/**
 * 实现上下波实际波长的配置功能
 */
public class TECfgUpDownWaveHandler extends TEAttrHandler
{
    
    /**
     * 设置上下波波长属性值，波长无效时置错误码或"/"
     */
    @Override
    protected void setPartValueImpl(TEGnlValueElement ele, String attrValue, String attrName, Output output,
        Part part)
    {
        Part tempPart = null;

        /* 上下波波长配置 */
        int iValue = -1;
        if ("W32BRD_ATTR_CFGUPDOWNWAVE".equals(attrName))
        {
            iValue = ele.getGnlValue().getiValue();
            
            /* 取低16位 */
            iValue = iValue % 65536;
            
            // Invalid configured wavelength: sets code 42296 on the first fault of output and
            // clears the type part, leaving the wavelength part unset. TECfgUpDownWdmTypeHandler
            // fills an empty type part only while that code is "0" or empty, so the type stays
            // empty whichever handler runs first.
            if ((0 == iValue) || (65535 == iValue))
            {
                output.getFault(0).setCode(String.valueOf(42296));
                tempPart = output.getPart("W32BRD_ATTR_CFGUPDOWNWDMTYPE");
                if (null != tempPart)
                {
                    tempPart.setValue(null);
                }
                return;
            }
            
            attrValue = String.valueOf(iValue);
            part.setValue(attrValue);

        }
        /* 上下波波长配置 */
        else if ("W32PORT_ATTR_RECWAVELEN".equals(attrName))

        {
            iValue = ele.getGnlValue().getiValue();
            
            /* 取低16位 */
            iValue = iValue % 65536;
            
            // Invalid received wavelength: writes "/" to both parts only when the received wave
            // type part exists, otherwise part keeps its earlier value; no fault code is set.
            if ((0 == iValue) || (65535 == iValue))
            {
                tempPart = output.getPart("W32PORT_ATTR_RECWAVETYPE");
                if (null != tempPart)
                {
                    tempPart.setValue("/");
                    part.setValue("/");
                }
                
                return;
            }
            
            attrValue = String.valueOf(iValue);
            part.setValue(attrValue);
        }
        else
        {
            super.setPartValueImpl(ele, attrValue, attrName, output, part);
            
        }

        
    }

    /**
     * 将波长类型与波长合并为一个值写入
     */
    @Override
    protected void setElementValueImpl(int neID, TEPartSource partSource, String attrName, TEGeneralValue value)
    {
        // Read from the converted name before the branch, so the part must exist; non-numeric text
        // such as "/" is stored as 0.
        String valueId = partSource.getPart(
            TEWDMInfUtil.convertActAttrName(neID, attrName, partSource.isNeedConvertAttrName())).getValue();
        int iValue = TEStringUtils.isNumber(valueId) ? Integer.parseInt(valueId) : 0;
        
        if ("W32BRD_ATTR_CFGUPDOWNWAVE".equals(attrName))
        {
            int waveType = -1;
            // The type part is found through the converted name, as the wavelength part was.
            Part part = partSource.getPart(
                TEWDMInfUtil.convertActAttrName(neID, "W32BRD_ATTR_CFGUPDOWNWDMTYPE",
                    partSource.isNeedConvertAttrName()));
            if (null != part)
            {
                waveType = Integer.parseInt(part.getValue());
                if (255 != waveType)
                {
                    // Example: type 2 and wavelength 40 store 2 * 65536 + 40 = 131112, and
                    // setPartValueImpl recovers 40 from the low 16 bits.
                    iValue = (waveType * 65536) + iValue;
                }
                else
                {
                    // Type 255 stores 65536, whose low 16 bits are 0, so a later read takes the
                    // invalid path.
                    iValue = 65536;
                }
                
            }
            // 当实际波长未配置时使值iValue为65536
            if (255 == iValue)
            {
                iValue = 65536;
            }
        }
        else if ("W32PORT_ATTR_RECWAVELEN".equals(attrName))
        {
            int waveType = -1;
            // The received type is looked up by its raw name and is skipped when its text is not
            // numeric, such as "/". The wavelength then stays as parsed, which is 0 for "/".
            Part part = partSource.getPart("W32PORT_ATTR_RECWAVETYPE");
            if (null != part && TEStringUtils.isNumber(part.getValue()))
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
            // 当实际波长未配置时使值iValue为65536
            if (255 == iValue)
            {
                iValue = 65536;
            }
        }
        // Names other than the two handled here store the parsed number unchanged.
        value.setiValue(iValue);
        
    }
    
}
