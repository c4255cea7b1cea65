/*
 * Adds a display column to reserved timeslot rows after the parent's conversion and filters one
 * error code, 40640.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r8c01;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;

import java.util.ArrayList;

public class TEQueryReservedTimeslotBean extends TENEExplorerBean {
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList) {
        RowParams rowparams = null;
        // The parent fills this.outputData, which the loop then reads.
        super.handleMessage(neid, operationList, subfunc, filterErrorCodeList);
        int rowlen = this.outputData.getBussinessParams().getRowParamsCount();
        Param para;
        for (int i = 0; i < rowlen; i++) {
            rowparams = this.outputData.getBussinessParams().getRowParams(i);
            // Rows with no params are skipped; every other row must carry timeSlot and gains
            // prefixtimeSlot built from it, so timeSlot 12 gives "VC4:12".
            if (0 != rowparams.getParamCount()) {
                para = new Param();
                para.setName("prefixtimeSlot");
                para.setValue("VC4:" + rowparams.getParam("timeSlot").getValue());
                rowparams.addParam(para);
            }
        }

    }

    @Override
    public ArrayList getFilterErrorCodeList() {
        ArrayList errorCodeList = new ArrayList();
        errorCodeList.add(Integer.valueOf(40640));
        return errorCodeList;
    }
}
