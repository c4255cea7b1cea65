/*
 * Produces the log text and result code for switching an ASON control function on or off.
 * getDetailStr joins the resource text for the control type with enabled or disabled text, and
 * getOperResult returns the first row error code.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.util.string.TEResourceUtil;

public class TESetAsonFunctionEnableBean extends TEASONWriteLog {
    private static final int ENABLE_ASON = 1;

    private static final String detailRes = "controlswitch_";

    public TESetAsonFunctionEnableBean() {
        super();
    }

    @Override
    public String getDetailStr(RowParams rowparams) {
        TEResourceUtil res = TEASONCommon.getResource(this.neid);
        int enableFlag = Integer.parseInt(rowparams.getParam("status").getValue());
        int type = Integer.parseInt(rowparams.getParam("type").getValue());
        String enableFlagStr = "";
        // Status 1 reads as enabled and any other value as disabled; type 3 looks up the key
        // "controlswitch_3".
        if (enableFlag == ENABLE_ASON) {
            enableFlagStr = res.getString("ENABLE_ASON");
        }
        else {
            enableFlagStr = res.getString("DISABLED_ASON");
        }
        return res.getString(detailRes + type) + enableFlagStr;
    }

    @Override
    public int getOperResult(RowParams rowparams, RowParams errorRowParams) {
        // Expects at least one error row; only the first one is read.
        return Integer.parseInt(errorRowParams.getRowErrors(0).getErrorMessage().getErrorcode());

    }

}
