/*
 * Handles an SNCP conversion request: collects the slot and VLAN SNCP IDs from the input rows,
 * lets the inherited bean process the request, and when logging builds a description naming the
 * shelf board and each ID. It follows the same parse-then-delegate and anonymous-logger steps as
 * TEQuerySNCPSuperBean, with the state held in private fields of this instance.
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

import java.io.File;

public class TESNCPConvertBean extends TENEExplorerBean {
    /**
     * Stays -1 if no row carries slotID; otherwise holds the value from the last row that does.
     */
    private int slotID = -1;

    private String[] vlansncpID = null;

    private String operObj = "";

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
                                                 Datainterface inputData,
                                                 Datainterface memeryData, String user,
                                                 String ipAddress) {

        RowParams[] rowParams = inputData.getBussinessParams().getRowParams();
        int lenRow = rowParams.length;

        // One slot per input row, left null where a row has no vlansncpID.
        vlansncpID = new String[lenRow];
        for (int i = 0; i < lenRow; i++) {
            Param[] paramArr = rowParams[i].getParam();
            int len = paramArr.length;
            // Starts at index 1, so each row's first param is not examined.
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

        // The fields are set before delegating, so the description built for writeLog reflects
        // this request.
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData,
                user, ipAddress);
    }

    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData,
                         String user, String ipAddress, Datainterface outputData) {
        // The log text comes from operationDescribtion through this anonymous
        // TEWriteLogCommonImpl.
        new TEWriteLogCommonImpl() {
            public String getOperationDescribtion() {
                return TESNCPConvertBean.this.operationDescribtion();
            }
        }.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);

    }

    private String operationDescribtion() {
        StringBuffer operDesc = new StringBuffer();

        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();

        StringBuffer filePath = new StringBuffer();
        String devVersion = configurDataMgr.getNE(neid).getDevPkgVersion();
        filePath.append(TEPathManager.PACKAGE_PATH).append(devVersion)
                .append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH).append("ip")
                .append(File.separator).append("ethernetInfo_")
                .append(TESysManagerBean.getInstance().getlanguage())
                .append(".ini");
        
        // Example: operObj "Convert", shelf board name "B1" and IDs {"2","4"} give
        // "Convert-B1:VLANSNCPID:2  VLANSNCPID:4  ".
        operDesc.append(operObj).append("-")
                .append(TEBoardUtil.getShelfBoardName(neid, slotID)).append(":");
        
        // vlansncpID is null until performBussinessProcess runs, so logging before then throws
        // NullPointerException.
        int len = vlansncpID.length;
        for (int i = 0; i < len; i++) {
            operDesc.append("VLANSNCPID").append(":").append(vlansncpID[i]).append("  ");
        }

        return operDesc.toString();
    }
}
