/*
 * Converts service-type attributes between database values and Qx parts as plain integers. For
 * both service-type attribute names the element's integer value is written into the part, and
 * other names fall back to TEAttrHandler. Reading back parses the named part as an integer.
 */
package com.huawei.nglct.nemgr.ngwdm.wdminterface;

import com.huawei.nglct.db.jni.dbservice.bean.TEGeneralValue;
import com.huawei.nglct.db.jni.dbservice.bean.TEGnlValueElement;
import com.huawei.nglct.nemgr.ngwdm.wdminterface.objtypeid.TEPartSource;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

/**
 * 业务类型处理
 */
public class TEServiceTypeHandler extends TEAttrHandler {
    /**
     * 填写Part值
     *
     * @param ele
     * @param attrValue
     * @param attrName
     * @param output
     * @param part
     */
    @Override
    protected void setPartValueImpl(TEGnlValueElement ele, String attrValue, String attrName, Output output,
        Part part) {
        int iValue = -1;
        if ("W32PORT_ATTR_ST_SERVICETYPE".equals(attrName)
            || "W32PORT_ATTR_ST_SERVICETYPE_2".equals(attrName)) {
            // attrValue is not used for these names; the stored integer is written as its decimal
            // string.
            iValue = ele.getGnlValue().getiValue();
            part.setValue(String.valueOf(iValue));
        } else {
            super.setPartValueImpl(ele, attrValue, attrName, output, part);
        }
    }

    @Override
    protected void setElementValueImpl(int neID, TEPartSource partSource, String attrName, TEGeneralValue value) {
        // This parse applies to every attribute name, and a non-numeric part value throws
        // NumberFormatException to the caller.
        int iValue = Integer.parseInt(partSource.getPart(attrName).getValue());
        value.setiValue(iValue);
    }

}
