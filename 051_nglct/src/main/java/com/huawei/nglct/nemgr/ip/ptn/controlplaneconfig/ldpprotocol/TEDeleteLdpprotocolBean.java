/*
 * Logs the deletion of one or more ddtID entries, showing each ID in dotted-decimal form. writeLog
 * hands a callback to the shared logger, which asks operationDescribtion for its text. That method
 * walks every row of the bean's inputData and converts each decimal ddtID through
 * convertNumToIpaddr. The class adds no processing step of its own.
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

public class TEDeleteLdpprotocolBean extends TENEExplorerBean {
    private TEResourceUtil res = null;

    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress, Datainterface outputData) {
        new TEWriteLogCommonImpl() {
            public String getOperationDescribtion() {
                return TEDeleteLdpprotocolBean.this.operationDescribtion();
            }
        }.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
    }

    private String operationDescribtion() {

        StringBuffer operDesc = new StringBuffer();
        int size = inputData.getBussinessParams().getRowParamsCount();

        // Each row appends "<ldpddt label>:<address>" with no separator, so two rows run together
        // in one string, and zero rows give an empty description.
        for (int i = 0; i < size; i++) {
            RowParams rowParams = inputData.getBussinessParams().getRowParams(i);
            String ddtID = "";
            if (null != rowParams.getParam("ddtID")) {
                ddtID = rowParams.getParam("ddtID").getValue();
            }
            // ddtID must be decimal text here. A missing param leaves an empty string, which new
            // Long rejects with NumberFormatException.
            ddtID = convertNumToIpaddr(new Long(ddtID));
            String SERVICE_OAM_RES =
                "ip" + File.separator + "ptn" + File.separator + "res"
                    + File.separator + "controlplaneconfig" + File.separator + "ldpprotocol" + File.separator + "ldpprotocol_" + TESysManagerBean.getInstance().getlanguage()
                    + ".ini";
            res = TEGetFilePath.getResource(neid, SERVICE_OAM_RES);
            operDesc.append(res.getString("ldpddt")).append(":").append(ddtID);
        }

        return operDesc.toString();
    }

    // renders the number as dotted decimal, one octet per two hex digits
    public String convertNumToIpaddr(long longparam) {
        String hex = Long.toHexString(longparam);
        String stadandstr = "";
        // Values from 0 to 4294967295 give at most eight hex digits and are left-padded with
        // zeros. For example, 167772161 becomes a000001, then 0a000001, and finally 10.0.0.1. For
        // longer hex text, add is negative, nothing is padded and only the first eight digits are
        // read.
        int add = 8 - hex.length();
        StringBuffer str = new StringBuffer();
        for (int i = 0; i < add; i++) {
            str.append(0);
        }
        str.append(hex);
        stadandstr = str.toString();
        StringBuffer restr = new StringBuffer();
        int first = 0;

        for (int j = 0; j < 4; j++) {
            int num = Integer.parseInt(stadandstr.substring(first, first + 2), 16);
            first += 2;
            restr.append(num).append(".");
        }

        // Drops the trailing dot left after the fourth octet.
        return restr.substring(0, restr.length() - 1);
    }
}
