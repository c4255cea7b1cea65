/*
 * Converts the board WDM type attributes. On output, the type is written into an empty part only
 * while no fault has been raised. On input, WDMTYPE is read from its part, with 255 or a missing
 * value mapped to -1. Other attributes go to the parent handler.
 */
package com.huawei.nglct.nemgr.ngwdm.wdminterface;

import com.huawei.nglct.db.jni.dbservice.bean.TEGeneralValue;
import com.huawei.nglct.db.jni.dbservice.bean.TEGnlValueElement;
import com.huawei.nglct.nemgr.ngwdm.wdminterface.objtypeid.TEPartSource;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

public class TECfgWdmTypeHandler extends TEAttrHandler {
    private static final int INVALID_WAVETYPE_VALUE = -1;

    @Override
    protected void setPartValueImpl(TEGnlValueElement ele, String attrValue, String attrName, Output output, Part part) {
        // 此属性只会保存波长类型设置值
        if ("W32BRD_ATTR_CFGWDMTYPE".equals(attrName) || "W32BRD_ATTR_WDMTYPE".equals(attrName)) {
            // An existing value is kept, so the first write to the part wins.
            if (null != part.getValue()) {
                return;
            }
            // A fault code other than "0" or empty, such as the one the wavelength handler sets
            // for wavelength 0, leaves the type part unset.
            if (!output.getFault(0).getCode().equals("0") && !output.getFault(0).getCode().equals("")) {
                return;
            }
            part.setValue(attrValue);
        } else {
            super.setPartValueImpl(ele, attrValue, attrName, output, part);
        }
    }

    @Override
    protected void setElementValueImpl(int neID, TEPartSource partSource, String attrName, TEGeneralValue value) {
        // 默认值应该是-1
        if ("W32BRD_ATTR_WDMTYPE".equals(attrName)) {
            int iValue = -1;
            int waveType = -1;
            Part part = partSource.getPart(TEWDMInfUtil.convertActAttrName(
                neID, attrName, partSource.isNeedConvertAttrName(), partSource.isNeedConvertAttrName() || partSource.isNeedConvertUpdownTypeAttrName()));
            // A missing part or value and the type 255 all give -1; any other number is stored as
            // is, for example 3 stays 3.
            if (null != part && null != part.getValue()) {
                waveType = Integer.parseInt(part.getValue());
                if (0xFF != waveType) {
                    iValue = waveType;
                } else {
                    iValue = -1;
                }
            } else {
                iValue = -1;
            }
            value.setiValue(iValue);
        } else {
            // CFGWDMTYPE and any other name are handled by the parent.
            super.setElementValueImpl(neID, partSource, attrName, value);
        }
    }
}
