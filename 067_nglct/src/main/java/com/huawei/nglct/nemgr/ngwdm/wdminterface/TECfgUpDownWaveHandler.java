/*
 * Converts two packed wavelength attributes, the configured up/down wave and the received
 * wavelength, each holding a series type in the high 16 bits and the wavelength in the low 16
 * bits. On output it unpacks the low half and marks 0 or 65535 as empty in a way that differs by
 * attribute. On save it repacks the value using the type from the companion type part. Other names
 * fall back to the base handler.
 */
package com.huawei.nglct.nemgr.ngwdm.wdminterface;

import com.huawei.nglct.db.jni.dbservice.bean.TEGeneralValue;
import com.huawei.nglct.db.jni.dbservice.bean.TEGnlValueElement;
import com.huawei.nglct.nemgr.ngwdm.wdminterface.objtypeid.TEPartSource;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

/**
 * 处理单板的当前系列类型、激活波长值的值，需要将对应的值截掉高位
 */
public class TECfgUpDownWaveHandler extends TEAttrHandler {

    /**
     * @param ele       数据库中的属性值
     * @param attrValue 属性值
     * @param attrName  属性内码
     * @param output    南向输出
     * @param part      输出子
     */
    @Override
    protected void setPartValueImpl(TEGnlValueElement ele, String attrValue, String attrName,
                                    Output output, Part part) {
        Part tempPart = null;
        int iValue = -1;
        if ("W32BRD_ATTR_CFGUPDOWNWAVE".equals(attrName)) {
            iValue = ele.getGnlValue().getiValue();
            // 只保留低16位的波长值
            iValue = iValue % 65536;
            // For 0 or 65535, the first fault code becomes 42296, the type part is cleared to
            // null, and this part is left unset.
            if ((0 == iValue) || (65535 == iValue)) {
                output.getFault(0).setCode(String.valueOf(42296));
                tempPart = output.getPart("W32BRD_ATTR_CFGUPDOWNWDMTYPE");
                if (null != tempPart) {
                    tempPart.setValue(null);
                }
                return;
            } else {
                attrValue = String.valueOf(iValue);
            }
            part.setValue(attrValue);

        } else if ("W32PORT_ATTR_RECWAVELEN".equals(attrName)) {
            iValue = ele.getGnlValue().getiValue();
            iValue = iValue % 65536;
            // Here both the received type part and this part show "/", but only when the type part
            // exists; otherwise this part is left unchanged.
            if ((0 == iValue) || (65535 == iValue)) {
                tempPart = output.getPart("W32PORT_ATTR_RECWAVETYPE");
                if (null != tempPart) {
                    tempPart.setValue("/");
                    part.setValue("/");
                }
                return;
            } else {
                attrValue = String.valueOf(iValue);
            }
            part.setValue(attrValue);
        } else {
            super.setPartValueImpl(ele, attrValue, attrName, output, part);
        }

    }

    /**
     * @param neID       网元ID
     * @param partSource 输出子来源
     * @param attrName   属性内码
     * @param value      待设置的属性值
     */
    @Override
    protected void setElementValueImpl(int neID, TEPartSource partSource, String attrName,
                                       TEGeneralValue value) {
        int iValue = -1;
        // The wave part is fetched under the converted name and must exist. A non-numeric value is
        // saved as 0 before packing.
        String valueId = partSource.getPart(TEWDMInfUtil.convertActAttrName(neID, attrName,
                partSource.isNeedConvertAttrName(),
                partSource.isNeedConvertAttrName() || partSource.isNeedConvertUpdownTypeAttrName())).getValue();
        if (TEStringUtils.isNumber(valueId)) {
            iValue = Integer.parseInt(valueId);
        } else {
            iValue = 0;
        }

        if ("W32BRD_ATTR_CFGUPDOWNWAVE".equals(attrName)) {
            int waveType = -1;
            // The type part is fetched with the same name conversion; if it is absent, the bare
            // wavelength is saved.
            Part part = partSource.getPart(TEWDMInfUtil.convertActAttrName(neID, "W32BRD_ATTR_CFGUPDOWNWDMTYPE",
                    partSource.isNeedConvertAttrName(),
                    partSource.isNeedConvertAttrName() || partSource.isNeedConvertUpdownTypeAttrName()));
            if (null != part) {
                waveType = Integer.parseInt(part.getValue());
                // 系列类型存放在高16位
                if (255 != waveType) {
                    // Example: type 3 and wave 1550 give 198158. Type 255 gives 65536 whatever the
                    // wavelength.
                    iValue = waveType * 65536 + iValue;
                } else {
                    iValue = 65536;
                }
            }
            // A packed result of exactly 255 also becomes 65536. This happens, for example, when
            // no type part exists and the wavelength is 255, or when the type is 0 and the
            // wavelength is 255.
            if (255 == iValue) {
                iValue = 65536;
            }
        } else if ("W32PORT_ATTR_RECWAVELEN".equals(attrName)) {
            int waveType = -1;
            // Unlike the configured wave, the received type part is read under its plain name and
            // is used only when its value is numeric.
            Part part = partSource.getPart("W32PORT_ATTR_RECWAVETYPE");
            if (null != part && TEStringUtils.isNumber(part.getValue())) {
                waveType = Integer.parseInt(part.getValue());
                if (255 != waveType) {
                    iValue = waveType * 65536 + iValue;
                } else {
                    iValue = 65536;
                }
            }
            if (255 == iValue) {
                iValue = 65536;
            }
        }
        value.setiValue(iValue);

    }

}
