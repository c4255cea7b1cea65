/*
 * Builds the operation log text for deleting REGs and writes it through TEOperationLogUtility
 * without any resource file; getOperaStr lists the REG ID of every input row.
 */
package com.huawei.nglct.nemgr.sdh.regconfig;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.necommon.TEOperationLogUtility;

/**
 * 删除REG操作日志
 */
public class TEREGDelBean extends TENEExplorerBean {
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData,
        String user, String ipAddress, Datainterface outputData) {
        TEOperationLogUtility.setOperaStr(getOperaStr());
        TEOperationLogUtility.writeAllLog(neid, subfunc, inputData, user, ipAddress,
            outputData);

    }

    private String getOperaStr() {
        StringBuffer des = new StringBuffer();
        RowParams rowParams = null;
        // Each row adds one "Reg ID:" entry, with a comma before every entry after the first; for
        // example, rows 1 and 3 give "Reg ID:1,Reg ID:3", and no rows give an empty string.
        int len = inputData.getBussinessParams().getRowParamsCount();
        String regID = "";
        for (int i = 0; i < len; i++) {
            rowParams = inputData.getBussinessParams().getRowParams(i);

            // Reg ID: 1
            regID = rowParams.getParam("regID").getValue();
            if (i > 0) {
                des.append(",");
            }
            des.append("Reg ID:").append(regID);

        }

        return des.toString();
    }
}
