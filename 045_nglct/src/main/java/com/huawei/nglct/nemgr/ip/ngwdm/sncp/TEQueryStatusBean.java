/*
 * Reads slot and VLAN SNCP IDs from the request rows, then hands the request to the inherited
 * explorer processing. When a log entry is written, it builds the entry's description from those
 * stored values and from the switch-status rows in the result. The values sit in instance fields,
 * so performBussinessProcess must run on an instance before its writeLog does. Label text comes
 * from a language-specific ethernetInfo ini resource.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.sncp;

import com.huawei.nglct.cbb.log.TEWriteLogCommonImpl;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TEQueryStatusBean extends TENEExplorerBean {

    /**
     * If several rows carry a slotID, the value from the last such row is kept; it stays -1 when
     * no row has one.
     */
    private int slotID = -1;

    private String[] vlansncpID = null;

    private String operObj = "";

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {

        RowParams[] rowParams = inputData.getBussinessParams().getRowParams();

        int lenRow = rowParams.length;

        // Holds one entry per input row; a row with no vlansncpID param leaves its entry null.
        vlansncpID = new String[lenRow];

        for (int i = 0; i < lenRow; i++) {
            Param[] paramArrTmp = rowParams[i].getParam();
            int len = paramArrTmp.length;
            // The loop starts at index 1, so the first param of each row is never examined.
            for (int j = 1; j < len; j++) {
                String paramName = paramArrTmp[j].getName();
                String paramValue = paramArrTmp[j].getValue();
                if (paramName.equalsIgnoreCase("slotID")) {
                    // Integer.parseInt throws NumberFormatException if the value is not numeric.
                    slotID = Integer.parseInt(paramValue);
                }
                if (paramName.equalsIgnoreCase("vlansncpID")) {
                    vlansncpID[i] = paramValue;
                }
            }
        }
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);

    }

    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress,
            Datainterface outputData) {

        // The anonymous subclass lets the shared log writer call back into this bean's own
        // description builder.
        new TEWriteLogCommonImpl() {
            @Override
            public String getOperationDescribtion() {
                return TEQueryStatusBean.this.operationDescribtion();
            }
        }.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
    }

    private String operationDescribtion() {
        StringBuffer operDesc = new StringBuffer();
        StringBuffer filePath = new StringBuffer();
        // Builds a path of the form resource profile dir + "ip" + separator +
        // "ethernetInfo_<language>.ini".
        filePath.append(TEPathManager.RESOURCE_PROFILE_PATH).append("ip").append(File.separator).append(
                "ethernetInfo_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);
        operDesc.append(operObj).append("-").append(TEBoardUtil.getShelfBoardName(neid, slotID)).append(":");
        int len = vlansncpID.length;
        for (int i = 0; i < len; i++) {
            operDesc.append("VLANSNCPID").append(":").append(vlansncpID[i]).append(",");
            RowParams rowParams = null;
            // For each requested ID, scans every result row with a matching vlansncpID and appends
            // its switch-status label. The label key is "swStatus" plus the row's value, so a
            // value of 1 looks up "swStatus1".
            int rowCount = outputData.getBussinessParams().getRowParamsCount();
            for (int j = 0; j < rowCount; j++) {
                rowParams = outputData.getBussinessParams().getRowParams(j);
                Param param = rowParams.getParam("vlansncpID");
                // If any result row lacks vlansncpID, the description built so far is dropped and
                // only the operFail resource text is returned.
                if (null == param) {
                    return res.getString("operFail");
                }
                String sncpID = param.getValue();
                if (sncpID.equals(vlansncpID[i])) {
                    operDesc.append(res.getString("swStatus")).append(":").append(
                            res.getString("swStatus" + rowParams.getParam("swStatus").getValue())).append("  ");
                }
            }
        }
        return operDesc.toString();
    }
}
