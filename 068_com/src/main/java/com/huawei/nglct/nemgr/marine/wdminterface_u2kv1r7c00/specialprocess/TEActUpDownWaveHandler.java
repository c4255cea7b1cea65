/*
 * Converts the up/down wavelength between its stored integer and its part text. setPartValueImpl
 * shows only the low 16 bits. setElementValueImpl packs the wavelength type from the
 * W32BRD_ATTR_UPDOWNWDMTYPE part above those 16 bits.
 */
package com.huawei.nglct.nemgr.marine.wdminterface_u2kv1r7c00.specialprocess;

import com.huawei.nglct.db.jni.dbservice.bean.TEGeneralValue;
import com.huawei.nglct.db.jni.dbservice.bean.TEGnlValueElement;
import com.huawei.nglct.nemgr.marine.wdminterface_u2kv1r7c00.objtypeid.TEPartSource;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

/**
 * 上下波实际波长的属性取值配置
 */
public class TEActUpDownWaveHandler extends TEAttrHandler
{
    /**
     * 设置上下波实际波长属性值
     */
    @Override
    protected void setPartValueImpl(TEGnlValueElement ele, String attrValue, String attrName, Output output,
        Part part)
    {
        int iValue = -1;
        if ("W32BRD_ATTR_UPDOWNWAVE".equals(attrName))
        {
            iValue = ele.getGnlValue().getiValue();
            
            /* 取低16位 */
            iValue = iValue % 65536;
            // A low half of 0 or 65535 returns without touching part, and no fault code is set,
            // unlike the configured up/down wave handler.
            if ((0 == iValue) || (65535 == iValue))
            {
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

    @Override
    protected void setElementValueImpl(int neID, TEPartSource partSource, String attrName, TEGeneralValue value)
    {
        
        
        // The part is looked up by attrName as given, with no name conversion, and must hold
        // decimal text.
        int iValue = Integer.parseInt(partSource.getPart(attrName).getValue());

        if ("W32BRD_ATTR_UPDOWNWAVE".equals(attrName))
        {
            int waveType = -1;
            Part part = partSource.getPart("W32BRD_ATTR_UPDOWNWDMTYPE");
            if (null != part)
            {
                waveType = Integer.parseInt(part.getValue());
                if (255 != waveType)
                {
                    // Example: type 3 with wavelength 20 stores 3 * 65536 + 20 = 196628, and
                    // setPartValueImpl recovers 20 from its low 16 bits.
                    iValue = (waveType * 65536) + iValue;
                }
                else
                {
                    iValue = 65536;
                }

            }
            if (255 == iValue)
            {
                iValue = 65536;
            }
        }

        value.setiValue(iValue);
        
    }
}
