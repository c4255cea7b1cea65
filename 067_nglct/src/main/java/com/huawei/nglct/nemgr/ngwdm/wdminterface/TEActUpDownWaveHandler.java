/*
 * Converts the board's active up/down wavelength attribute between its packed stored form and the
 * plain wavelength shown in the output. Reading from the database, only the low 16 bits go into
 * the part. Saving, the series type from the W32BRD_ATTR_UPDOWNWDMTYPE part is packed into the
 * high 16 bits. Any other attribute name falls back to the base TEAttrHandler behaviour.
 */
package com.huawei.nglct.nemgr.ngwdm.wdminterface;

import com.huawei.nglct.db.jni.dbservice.bean.TEGeneralValue;
import com.huawei.nglct.db.jni.dbservice.bean.TEGnlValueElement;
import com.huawei.nglct.nemgr.ngwdm.wdminterface.objtypeid.TEPartSource;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

/**
 * 处理单板的当前系列类型、激活波长值的值，需要将对应的值截掉高位
 */
public class TEActUpDownWaveHandler extends TEAttrHandler {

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
        int iValue = -1;
        if ("W32BRD_ATTR_UPDOWNWAVE".equals(attrName)) {
            iValue = ele.getGnlValue().getiValue();
            // 只保留低16位的波长值
            iValue = iValue % 65536;
            // For 0 or 65535 the part is not touched, so it keeps whatever value it already had.
            if (0 == iValue || 65535 == iValue) {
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
    protected void setElementValueImpl(int neID, TEPartSource partSource, String attrName, TEGeneralValue value) {
        // The parse happens before the name check, so any attribute routed here needs a present
        // part with a decimal value, or parseInt throws.
        int iValue = Integer.parseInt(partSource.getPart(attrName).getValue());
        if ("W32BRD_ATTR_UPDOWNWAVE".equals(attrName)) {
            int waveType = -1;
            Part part = partSource.getPart("W32BRD_ATTR_UPDOWNWDMTYPE");
            if (null != part) {
                waveType = Integer.parseInt(part.getValue());
                // 系列类型存放在高16位
                if (255 != waveType) {
                    // Example: type 2 and wave 1530 give 132602. A type of 255 replaces the whole
                    // value with 65536.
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
