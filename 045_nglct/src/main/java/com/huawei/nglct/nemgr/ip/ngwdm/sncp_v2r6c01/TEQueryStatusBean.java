/*
 * Handles an SNCP status query: records the slot and VLAN SNCP IDs from the request, runs the
 * inherited processing, then logs a description that pairs each requested ID with the switch
 * status found in the response rows. Status labels are looked up in a language-specific
 * ethernetInfo resource file under the NE's device package path.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.sncp_v2r6c01;

import com.huawei.nglct.cbb.log.TEWriteLogCommonImpl;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TEQueryStatusBean extends TENEExplorerBean {
    private int slotID = -1;

    private String[] vlansncpID = null;

    private String operObj = "";

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
                                                 Datainterface inputData,
                                                 Datainterface memeryData, String user,
                                                 String ipAddress) {

        RowParams[] rowParas = inputData.getBussinessParams().getRowParams();
        int lenRow = rowParas.length;

        // Sized to the input row count; entries stay null for rows without vlansncpID.
        vlansncpID = new String[lenRow];

        for (int i = 0; i < lenRow; i++) {
            Param[] paramArr = rowParas[i].getParam();
            int len = paramArr.length;
            // Index 0 of each row is skipped, and slotID keeps the value from the last row that
            // sets it.
            for (int j = 1; j < len; j++) {
                String nameVal = paramArr[j].getName();
                String value = paramArr[j].getValue();
                if (nameVal.equalsIgnoreCase("slotID")) {
                    slotID = Integer.parseInt(value);
                }
                if (nameVal.equalsIgnoreCase("vlansncpID")) {
                    vlansncpID[i] = value;
                }

            }
        }

        return super.performBussinessProcess(neid, subFunc, inputData, memeryData,
                user, ipAddress);
    }

    @Override
    public void writeLog(int neID, SubFunc subfunc, Datainterface inputData,
                         String user, String ipAddress, Datainterface outputData) {
        new TEWriteLogCommonImpl() {
            @Override
            public String getOperationDescribtion() {
                return TEQueryStatusBean.this.operationDescribtion();
            }
        }.writeLog(neID, subfunc, inputData, user, ipAddress, outputData);

    }

    /**
     * Uses the fields filled by performBussinessProcess and the inherited outputData field, not
     * the writeLog parameter of that name.
     */
    private String operationDescribtion() {

        StringBuffer operDescBuffer = new StringBuffer();

        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();

        StringBuffer filePath = new StringBuffer();
        String devVersion = configurDataMgr.getNE(neid).getDevPkgVersion();
        filePath.append(TEPathManager.PACKAGE_PATH).append(devVersion)
                .append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH).append("ip")
                .append(File.separator).append("ethernetInfo_")
                .append(TESysManagerBean.getInstance().getlanguage())
                .append(".ini");

        // Labels come from the file named by the path above, so the log text follows the language
        // the system manager reports.
        TEResourceUtil res = TEResourceUtil.getInstance(filePath.toString());

        operDescBuffer.append(operObj).append("-")
                .append(TEBoardUtil.getShelfBoardName(neid, slotID)).append(":");
        int len = vlansncpID.length;

        for (int i = 0; i < len; i++) {
            operDescBuffer.append("VLANSNCPID").append(":").append(vlansncpID[i]).append(",");

            RowParams rowParas = null;

            int rowCount = outputData.getBussinessParams().getRowParamsCount();

            // Every response row is compared with each requested ID, so the work grows as
            // requested IDs times response rows.
            for (int j = 0; j < rowCount; j++) {
                rowParas = outputData.getBussinessParams().getRowParams(j);

                Param param = rowParas.getParam("vlansncpID");

                // A single response row without vlansncpID discards the text built so far and
                // returns the operFail resource text instead.
                if (null == param) {
                    return res.getString("operFail");
                }

                String sncpID = param.getValue();

                // Example: requested ID "7" matching a row whose swStatus is "1" appends the
                // swStatus label, a colon and the text under key swStatus1; rows that do not match
                // add nothing.
                if (sncpID.equals(vlansncpID[i])) {
                    operDescBuffer.append(res.getString("swStatus")).append(":")
                            .append(res.getString("swStatus"
                                                  + rowParas.getParam("swStatus").getValue()))
                            .append("  ");
                }
            }

        }

        return operDescBuffer.toString();
    }
}
