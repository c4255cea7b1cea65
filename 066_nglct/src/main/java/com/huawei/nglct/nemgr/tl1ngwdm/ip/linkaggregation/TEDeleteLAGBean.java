/*
 * Fills the outgoing AID part with the row's AID value unchanged and removes that same string from
 * the shared TENELAGContainer set, which TECreateLAGBean adds to. It returns false if the row has
 * no AID, and leaves other parts untouched without calling the parent.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.linkaggregation;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

public class TEDeleteLAGBean extends TETL1NEExplorerBean {



    protected boolean convertPartValue(Part msg, RowParams rowParams) {

        boolean isSuccess = true;
        Param aidParam = null;
        if (msg.getName().equalsIgnoreCase("AID")) {
            aidParam = rowParams.getParam("AID");
            if (aidParam == null) {
                return false;
            }
            msg.setValue(aidParam.getValue());
            TENELAGContainer.getInstance().removeLagAid(aidParam.getValue());
        }
        return isSuccess;
    }
}
