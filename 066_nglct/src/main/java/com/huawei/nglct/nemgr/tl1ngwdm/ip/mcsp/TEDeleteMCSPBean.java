/*
 * Fills the TL1 parts for deleting an MCSP entry by copying the mainaid param unchanged into the
 * MCSPAID part; every other part is left to the base class.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.mcsp;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

//目的：将外界的参数转化成业务参数

public class TEDeleteMCSPBean extends TETL1NEExplorerBean {
    /**
     * 重写该方法,处理AID问题
     * 
     * @param part Part
     * @param rowparams RowParams
     * @return boolean
     */
    @Override
    protected boolean convertPartValue(Part part, RowParams rowparams) {
        Param slotIdParam = null;

        // 需要通过输入参数进行一次加工
        if (part.getName().equalsIgnoreCase("MCSPAID")) {
            // mainaid already holds a full AID, such as the one TEQueryMCSPBean writes back, so no
            // slot or port conversion is done.
            slotIdParam = rowparams.getParam("mainaid");

            part.setValue(slotIdParam.getValue());
            return true;
        }

        return super.convertPartValue(part, rowparams);
    }
}
