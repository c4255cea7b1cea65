/*
 * Handles the OTN speed-mode attribute as a plain integer in both directions. The stored int
 * becomes the part's text, and the part's text is parsed back into the int that is saved.
 */
package com.huawei.nglct.nemgr.ngwdm.wdminterface;

import com.huawei.nglct.db.jni.dbservice.bean.TEGeneralValue;
import com.huawei.nglct.db.jni.dbservice.bean.TEGnlValueElement;
import com.huawei.nglct.nemgr.ngwdm.wdminterface.objtypeid.TEPartSource;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

/**
 * 处理OTN速率类型属性的值。
 */
public class TECfgOTNSpeedModeHandler extends TEAttrHandler {

    /**
     * @param ele         第一个参数：数据库中的属性值
     * @param attrValue   第二个参数：属性值
     * @param attrName    第三个参数：属性内码
     * @param output      第四个参数：南向输出
     * @param part        第五个参数：输出子
     */
    @Override
    protected void setPartValueImpl(TEGnlValueElement ele, String attrValue, String attrName,
                                    Output output, Part part) {
        int iValue = -1;
        if ("W32PORT_ATTR_OTN_SPEEDMODE".equals(attrName)) {
            // The database int is used in place of attrValue, so any text passed in is ignored for
            // this name.
            iValue = ele.getGnlValue().getiValue();
            part.setValue(String.valueOf(iValue));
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
        // Unlike the base handler, this does no save-list check and no name conversion. The part
        // must exist under attrName and hold a decimal int, or the call throws.
        int iValue = Integer.parseInt(partSource.getPart(attrName).getValue());
        value.setiValue(iValue);

    }

}
