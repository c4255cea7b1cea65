/*
 * Maps an OTN overhead-transparency value onto two protocol parts, the attribute part and the
 * shared "overheadtype" part, and reads it back. Writing 0 or 1 sets overheadtype to 2 and sends
 * the value as it is; writing 7 or 8 sends it through overheadtype and sends 1 in the part; any
 * other value sets neither part.
 */
package com.huawei.nglct.nemgr.ngwdm.wdminterface;

import com.huawei.nglct.db.jni.dbservice.bean.TEGeneralValue;
import com.huawei.nglct.db.jni.dbservice.bean.TEGnlValueElement;
import com.huawei.nglct.nemgr.ngwdm.wdminterface.objtypeid.TEPartSource;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

/**
 * OTN属性特殊处理类
 */
public class TEOtnOhTransHandler extends TEAttrHandler {
    @Override
    protected void setElementValueImpl(int neID, TEPartSource partSource, String attrName, TEGeneralValue value) {
        // On read-back, an overheadtype of 7 yields 7 directly, while 2 means the value is in the
        // attribute part and the inherited handling reads it; a missing or non-numeric
        // overheadtype throws.
        int iValue = Integer.parseInt(partSource.getPart("overheadtype").getValue());
        //overheadtype不为2时直接取其值，否则走父类通用处理
        if (2 != iValue) {
            value.setiValue(iValue);
        } else {
            super.setElementValueImpl(neID, partSource, attrName, value);
        }
    }

    @Override
    public void setAttrPartValue(TEGnlValueElement ele, String attrValue, String attrName, Output output, Part part) {
        if (attrValue.equals("0")
                || attrValue.equals("1")) {
            output.getPart("overheadtype").setValue("2");
            part.setValue(attrValue);
        } else if ((attrValue.equals("7"))
                || (attrValue.equals("8"))) {
            //配置值为7或8时，overheadtype下发该配置值
            output.getPart("overheadtype").setValue(attrValue);
            //此属性不下发7或8，固定下发1
            part.setValue("1");
        }
    }
}
