/*
 * Logs a change to hellotime and kasendtime values after the inherited processing, which
 * performBussinessProcess calls unchanged. writeLog passes the shared logger a callback into
 * operationDescribtion. That method reads each row of the bean's inputData field and labels any
 * values present with strings from the language's resource file.
 */
package com.huawei.nglct.nemgr.ip.ptn.controlplaneconfig.ldpprotocol;

import com.huawei.nglct.cbb.log.TEWriteLogCommonImpl;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TEModifyLdpprotocolBean extends TENEExplorerBean {
    private TEResourceUtil res = null;

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user, String ipAddress) {
        // Delegates only, so the request data reaches the inherited processing as given, with no
        // conversion.
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }

    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress, Datainterface outputData) {
        new TEWriteLogCommonImpl() {
            public String getOperationDescribtion() {
                return TEModifyLdpprotocolBean.this.operationDescribtion();
            }
        }.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
    }

    private String operationDescribtion() {

        StringBuffer operDesc = new StringBuffer();
        // An empty row list leaves the description as an empty string.
        int size = inputData.getBussinessParams().getRowParamsCount();

        for (int i = 0; i < size; i++) {
            RowParams rowParams = inputData.getBussinessParams().getRowParams(i);
            String hellotime = "";
            String kasendtime = "";

            // The resource file is loaded again for every row, and res keeps the last one loaded.
            String SERVICE_OAM_RES =
                "ip" + File.separator + "ptn" + File.separator + "res"
                    + File.separator + "controlplaneconfig" + File.separator + "ldpprotocol" + File.separator + "ldpprotocol_" + TESysManagerBean.getInstance().getlanguage()
                    + ".ini";
            res = TEGetFilePath.getResource(neid, SERVICE_OAM_RES);
            // Each param is optional and handled on its own. A row with hellotime 5 and kasendtime
            // 10 yields "<hellotime label>:5 <kasendtime label>:10 " with a trailing space. A row
            // with neither adds nothing, and rows follow each other directly.
            if (null != rowParams.getParam("hellotime")) {
                hellotime = rowParams.getParam("hellotime").getValue();
                operDesc.append(res.getString("hellotime")).append(":").append(hellotime + " ");
            }
            if (null != rowParams.getParam("kasendtime")) {
                kasendtime = rowParams.getParam("kasendtime").getValue();
                operDesc.append(res.getString("kasendtime")).append(":").append(kasendtime + " ");
            }
        }
        return operDesc.toString();
    }

}
