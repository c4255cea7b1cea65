/*
 * A VC12 overhead-byte query whose reply uses different byte-mode codes from the base class: "1"
 * means 16-byte and "0" means single-byte. processByte maps these to the base codes "0" and "3",
 * writes the mapped mode back and trims the value. When the special-attribute manager marks this
 * network element and slot as not supporting mode change, the base processByte runs unchanged.
 */
package com.huawei.nglct.nemgr.sdh.ohpbytemgr;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;

public class TEQueryVc12OhpbyteBean_Ex extends TEQueryVc12OhpbyteBean {

    private static final String J0MODESINGLE = "0";

    private static final String J0MODE16 = "1";

    @Override
    protected void processByte(RowParams rowparams, String key1, String key2) {
        //网元、单板、属性的组合下,模式切换时是否需要清空字节配置值预留的接口
        boolean isNotNeedChange = false;
        // A row without slotid always takes the mapping path.
        Param slotPara = rowparams.getParam("slotid");
        if (null != slotPara) {
            int slotID = Integer.parseInt(slotPara.getValue());
            isNotNeedChange = TESpecialAttrMgr.getInstance().isCPNotSupport(neid, slotID,
                    "TE_FUNC_CFG_VC12_OHPBYTE",
                    "SDH_ATTR_VC12OHPBYTE_NOTSUPPORT_MODECHANGE");
        }

        if (!isNotNeedChange) {
            //配置值的处理与模式的切换强相关，写在子类并重写方法
            String temp = "";
            String J0byteMode = rowparams.getParam(key1).getValue();//J0的字节模式
            //无效值，直接返回
            if (TEQueryVc12OhpbyteBeanSuper.INVAILABLEVALUE.equals(J0byteMode)
                    || J0byteMode.equalsIgnoreCase("/")) {
                return;
            }
            // Unlike the base class, this path does not strip special characters before trimming.
            String value = rowparams.getParam(key2).getValue();

            if (J0byteMode.equals(TEQueryVc12OhpbyteBean_Ex.J0MODE16)) {
                // 去掉J0开销的入口字节的两个特殊字符
                int offset = 32;
                if (value.length() < 32) {
                    offset = value.length();
                }
                // The mode parameter is rewritten to the base class's 16-byte code, so later
                // readers see the base code set.
                rowparams.getParam(key1).setValue(TEQueryVc12OhpbyteBeanSuper.J0MODE16);
                if (offset > 1) {
                    temp = value.substring(2, offset);
                }
            } else if (J0byteMode.equals(TEQueryVc12OhpbyteBean_Ex.J0MODESINGLE)) {
                // 单字节模式下只保留前两个字符
                rowparams.getParam(key1).setValue(TEQueryVc12OhpbyteBeanSuper.J0MODESINGLE);
                // Single-byte mode keeps only the first two characters, after the mode is
                // rewritten to the base code "3".
                temp = rowparams.getParam(key2).getValue().substring(0, 2);
            }
            rowparams.getParam(key2).setValue(temp);
        } else {
            super.processByte(rowparams, key1, key2);
        }
    }

}
