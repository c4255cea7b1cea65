/*
 * Supplies per-row values for a command. convertPartValue fills AID from currentAID and SC from
 * switchOrder, leaves other parts alone and always returns true. changeMod2 sets the command's
 * MOD2 from the row's sevType.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.exc;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

public class TESNCPSwitchBean extends TETL1NEExplorerBean {

    /**
     * 特殊部件处理
     *
     * @param part
     * @param rowparams
     * @return
     */
    protected boolean convertPartValue(Part part, RowParams rowparams)
    {
        boolean flag = true;
        if (part.getName().equals("AID")){
            Param tmpParam = rowparams.getParam("currentAID");
            part.setValue(tmpParam.getValue());
        }

        if (part.getName().equals("SC")){
            Param tmpParam = rowparams.getParam("switchOrder");
            part.setValue(tmpParam.getValue());
        }

        return flag;
    }
    /**
     * 修改MOD2
     */
    protected void changeMod2(TL1Operation tl1Operation, RowParams rowparams)
    {
        // 获取业务类型
        String serviceType = rowparams.getParam("sevType").getValue();
        // 获取MOD2
        String mod2 = TEWDMEXCUtil.getMOD2FromLevel(serviceType);

        // This uses the same TEWDMEXCUtil mapping as the apply bean's CRS commands, so a given
        // sevType yields the same MOD2 in both.
        TETL1CommonUtil.modifyMOD2(tl1Operation, mod2);
    }

}
