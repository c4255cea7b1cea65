/*
 * Fills outgoing TL1 parts for one row. The AID part is copied verbatim from the row's AID
 * parameter, and the method returns false if that parameter is absent. Every other part is handed
 * to the parent's conversion.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.linkaggregation;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

public class TEClearLACPInfo extends TETL1NEExplorerBean {

    protected boolean convertPartValue(Part msg, RowParams rowParams) {
        boolean isSuccess = true;
        Param vlanIDParam = null;
        if (msg.getName().equalsIgnoreCase("AID")) {
            vlanIDParam = rowParams.getParam("AID");
            if (vlanIDParam == null) {
                return false;
            }
            msg.setValue(vlanIDParam.getValue());
        }
        else {
            return super.convertPartValue(msg, rowParams);
        }
        return isSuccess;
    }
}
