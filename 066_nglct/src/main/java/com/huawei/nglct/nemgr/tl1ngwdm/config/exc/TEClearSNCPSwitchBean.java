/*
 * Fills a TL1 command from one row: the AID part is copied from the row's currentAID param. The
 * command modifier is chosen from the row's sevType through TEWDMEXCUtil.getMOD2FromLevel and
 * applied with TETL1CommonUtil.modifyMOD2.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.exc;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

public class TEClearSNCPSwitchBean  extends TETL1NEExplorerBean{
    @Override
    protected boolean convertPartValue(Part part, RowParams rowparams) {
        boolean flag = true;

        // The name check here is case-sensitive, unlike the other beans; every other part keeps
        // its value.
        if(part.getName().equals("AID")) {
            Param tmpParam = rowparams.getParam("currentAID");
            part.setValue(tmpParam.getValue());
        }

        return flag;
    }

    @Override
    protected void changeMod2(TL1Operation tl1Operation, RowParams rowparams) {
        String serviceType;
        String mod2;
        serviceType = rowparams.getParam("sevType").getValue();
        mod2 = TEWDMEXCUtil.getMOD2FromLevel(serviceType);
        TETL1CommonUtil.modifyMOD2(tl1Operation, mod2);
    }
}
