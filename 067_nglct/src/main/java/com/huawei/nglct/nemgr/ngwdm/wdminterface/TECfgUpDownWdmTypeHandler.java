/*
 * Fills the configured up/down WDM type part from the stored value only when the device supplied
 * none and reported no fault. For any other attribute name it copies the value straight into the
 * part.
 */
package com.huawei.nglct.nemgr.ngwdm.wdminterface;

import com.huawei.nglct.db.jni.dbservice.bean.TEGnlValueElement;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

/**
 * 设置单板的当前系列类型的值，如果没设置使用配置值
 */
public class TECfgUpDownWdmTypeHandler extends TEAttrHandler {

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
        if ("W32BRD_ATTR_CFGUPDOWNWDMTYPE".equals(attrName)) {
            //输出子里没结果且没有错误码时，把当前属性值改为传入的属性值
            if (null == part.getValue()
                    && (output.getFault(0).getCode().equals("0") || output.getFault(0)
                    .getCode().equals(""))) {
                part.setValue(attrValue);
            }

        } else {
            part.setValue(attrValue);
        }

    }

}
