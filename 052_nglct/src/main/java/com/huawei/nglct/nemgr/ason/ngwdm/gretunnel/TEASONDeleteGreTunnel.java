/*
 * Builds the operation-log detail text for a tunnel command: an optional localized "operation"
 * prefix, the subfunction description, the localized "tunnelID" label and the numeric tunnel ID
 * from the first input row. It uses the inputData, subfunc and neid fields inherited from
 * TECommonWriteLogBean, so it must run after they are populated.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.gretunnel;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TEASONDeleteGreTunnel extends TECommonWriteLogBean {

    /**
     * Resolved once at class load, so a later language change does not alter which resource file
     * is read.
     */
    private static final String LOG_SOURCE_FILE = "res" + File.separator + "stringresource_"
            + TESysManagerBean.getInstance().getlanguage() + ".ini";

    private static final String SOURCE = "nemgr" + File.separator + "ccu" + File.separator + "ngwdm" + File.separator
            + "conf" + File.separator + "ccu" + File.separator + "ccugretunnel_"
            + TESysManagerBean.getInstance().getlanguage() + ".ini";

    public String getDetailInfo(RowParams[] rParamsArr) {
        StringBuffer detailInfo = new StringBuffer();

        String operationResStr = null;
        if (TESysManagerBean.getInstance().isIntegratedStatus()) {
            TEResourceUtil res = TEResourceUtil.getInstance(LOG_SOURCE_FILE);
            operationResStr = res.getString("operation");
        }

        TEResourceUtil tunnel = TEResourceUtil.getInstance(SOURCE);
        // The rParamsArr argument is not used; the ID comes from row 0 of inputData, and a
        // non-numeric value throws NumberFormatException.
        int tunnelID = Integer.parseInt(inputData.getBussinessParams()
                .getRowParams(0).getParam("tunnelID").getValue());
        detailInfo.append(operationResStr).append(subfunc.getSubFuncDes(neid))
                .append(tunnel.getString("tunnelID")).append(tunnelID);

        return detailInfo.toString();
    }
}
