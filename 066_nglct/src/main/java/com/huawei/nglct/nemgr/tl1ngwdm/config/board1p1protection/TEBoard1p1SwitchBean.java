/*
 * Rewrites the AID part of a 1+1 switch command into the NE's own slot address; all other parts go
 * through the base class conversion. The AID becomes SLOT- followed by the shelf-slot id that
 * TETL1CommonUtil derives from the row's neid and slot params.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.board1p1protection;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

/**
 * 1+1倒换功能的操作类
 *
 */
public class TEBoard1p1SwitchBean extends TETL1NEExplorerBean {

    /**
     * 复写父类方法，将AID替换为网元侧的框槽位标识
     *
     * @param part
     *            原始part信息
     * @param rowparams
     *            行信息
     * @return 是否成功解析
     */
    @Override
    protected boolean convertPartValue(Part part, RowParams rowparams) {
        boolean flag = true;

        if (part.getName().equalsIgnoreCase("AID")) {
            StringBuffer sb = new StringBuffer();
            sb.append("SLOT-");
            Param slotIDParam = rowparams.getParam("slot");
            Param neIDParam = rowparams.getParam("neid");

            // Returns false without changing the part when the row lacks slot or neid. Non-numeric
            // values make parseInt throw NumberFormatException.
            if (slotIDParam == null || neIDParam == null) {
                return false;
            }

            String sheftSlotID = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(Integer.parseInt(neIDParam.getValue()),
                Integer.parseInt(slotIDParam.getValue()));
            sb.append(sheftSlotID);
            part.setValue(sb.toString());
        } else {
            flag = super.convertPartValue(part, rowparams);
        }

        return flag;
    }
}
