/*
 * Takes the slot ID and the per-row VLAN SNCP IDs from the request, then passes the request
 * unchanged to the inherited explorer processing. The stored fields are reused later by writeLog,
 * which builds a log description of the board name followed by every requested ID. Because of
 * this, writeLog relies on performBussinessProcess having run on the same instance.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.sncp;

import com.huawei.nglct.cbb.log.TEWriteLogCommonImpl;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;

public class TESNCPConvertBean extends TENEExplorerBean {

    /**
     * Keeps the last slotID seen across all rows, or -1 if none is present.
     */
    private int slotID = -1;

    private String[] vlansncpID = null;

    private String operObj = "";

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {

        RowParams[] rowParams = inputData.getBussinessParams().getRowParams();

        int lenRow = rowParams.length;

        // One slot per input row; a row with no vlansncpID param leaves null, and it is logged as
        // "null".
        vlansncpID = new String[lenRow];

        for (int i = 0; i < lenRow; i++) {
            Param[] paramArr = rowParams[i].getParam();
            int len = paramArr.length;
            // The first param of each row, at index 0, is skipped.
            for (int j = 1; j < len; j++) {
                String name = paramArr[j].getName();
                String value = paramArr[j].getValue();
                if (name.equalsIgnoreCase("slotID")) {
                    slotID = Integer.parseInt(value);
                }
                if (name.equalsIgnoreCase("vlansncpID")) {
                    vlansncpID[i] = value;
                }
            }
        }
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);

    }

    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress,
            Datainterface outputData) {

        new TEWriteLogCommonImpl() {
            @Override
            public String getOperationDescribtion() {
                return TESNCPConvertBean.this.operationDescribtion();
            }
        }.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
    }

    private String operationDescribtion() {
        StringBuffer operDesc = new StringBuffer();
        // The text has the form operObj-board:VLANSNCPID:a  VLANSNCPID:b  for two rows with IDs a
        // and b.
        operDesc.append(operObj).append("-").append(TEBoardUtil.getShelfBoardName(neid, slotID)).append(":");
        int len = vlansncpID.length;
        for (int i = 0; i < len; i++) {
            operDesc.append("VLANSNCPID").append(":").append(vlansncpID[i]).append("  ");
        }
        return operDesc.toString();
    }
}
