/*
 * Lists network elements and marks the local one. The operation at index 1 supplies the local node
 * ID and is removed before the base handler fills outputData. On success, each row's hex neid is
 * rewritten as two dash-joined numbers, and a tag param is added: "1" where nodeid equals the
 * local node ID, "0" otherwise.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r7c02;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

public class TEQueryAllNeBean extends TENEExplorerBean {

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        RowParams rowparam = null;
        Operation queryNodeIDCMD = (Operation) operationList.get(1);

        // 获取本节点ID，用于标记本网元
        String nodeID = queryNodeIDCMD.getOutput(0).getPartValue("nodeID");
        operationList.remove(1);

        super.handleMessage(neid, operationList, subfunc);
        // A non-zero error code leaves the rows unformatted and untagged.
        int errCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        if (errCode != 0) {
            return;
        }
        int len = outputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < len; i++) {
            rowparam = outputData.getBussinessParams().getRowParams(i);
            long srcStatus = Long.parseLong(rowparam.getParam("neid").getValue(), 16);
            // Bits 16-23 and 0-7 are kept and bits 8-15 dropped; e.g. "1A0305" becomes "26-5".
            rowparam.getParam("neid").setValue(((srcStatus & 0xFF0000) >> 16) + "-" + (srcStatus & 0xFF));
            if (rowparam.getParam("nodeid").getValue().equals(nodeID)) {
                rowparam.addParam(new Param("tag", "1"));
            } else {
                rowparam.addParam(new Param("tag", "0"));
            }
        }
    }
}
