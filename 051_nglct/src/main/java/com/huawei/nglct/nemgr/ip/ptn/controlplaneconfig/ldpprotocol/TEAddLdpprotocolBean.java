/*
 * Adjusts and logs a request that adds an entry keyed by ddtID before the inherited processing
 * sends it. performBussinessProcess rewrites the first row's ddtID from hex to decimal. writeLog
 * builds the log text from ddtID_bak through a language-specific resource file, so the logged
 * value is not the rewritten one.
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

public class TEAddLdpprotocolBean extends TENEExplorerBean {
    private TEResourceUtil res = null;

    // ddtID arrives as hex text and is sent to the NE as a decimal number
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user, String ipAddress) {
        RowParams[] rowParams = inputData.getBussinessParams().getRowParams();
        String area = rowParams[0].getParam("ddtID").getValue();
        // Long.parseLong with radix 16 turns "0A000001" into 167772161. Empty text, non-hex text
        // or values above 7FFFFFFFFFFFFFFF throw NumberFormatException, which stops the request
        // before the super call. Only row 0 is converted.
        String longArea = String.valueOf(Long.parseLong(area, 16));
        rowParams[0].getParam("ddtID").setValue(longArea);
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }

    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress, Datainterface outputData) {
        // The anonymous logger calls back into this bean for its description, so the text comes
        // from this bean's inputData and neid fields, not from the writeLog arguments.
        new TEWriteLogCommonImpl() {
            public String getOperationDescribtion() {
                return TEAddLdpprotocolBean.this.operationDescribtion();
            }
        }.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
    }

    private String operationDescribtion() {

        StringBuffer operDesc = new StringBuffer();
        RowParams rowParams = inputData.getBussinessParams().getRowParams(0);
        String ddtID = "";

        // ddtID_bak is read instead of ddtID, which performBussinessProcess has replaced with its
        // decimal form. When the param is absent, the log shows an empty ID after the label.
        if (null != rowParams.getParam("ddtID_bak")) {
            ddtID = rowParams.getParam("ddtID_bak").getValue();
        }

        // The path is rebuilt on each call from the current language, giving
        // ldpprotocol_<language>.ini under ip/ptn/res/controlplaneconfig/ldpprotocol with the
        // platform separator.
        String SERVICE_OAM_RES =
            "ip" + File.separator + "ptn" + File.separator + "res" + File.separator
                + "controlplaneconfig" + File.separator + "ldpprotocol" + File.separator + "ldpprotocol_" + TESysManagerBean.getInstance().getlanguage() + ".ini";
        res = TEGetFilePath.getResource(neid, SERVICE_OAM_RES);
        operDesc.append(res.getString("ldpddt")).append(":").append(ddtID);

        return operDesc.toString();
    }

}
