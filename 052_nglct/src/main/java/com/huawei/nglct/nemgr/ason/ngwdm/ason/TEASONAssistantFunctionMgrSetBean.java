/*
 * Builds the log detail text and the result code for the ASON assistant enable setting.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.util.string.TEResourceUtil;

/**
 * 辅助功能管理
 */
public class TEASONAssistantFunctionMgrSetBean extends TEASONWriteLog
{
    private static final int ENABLE_ASON = 1;

    @Override
    public String getDetailStr(RowParams rowparams)
    {
        TEResourceUtil res = TEASONCommon.getResource(neid);
        // enabledFlag must be integer text. 1 maps to the ENABLE_ASON text and any other value to
        // DISABLED_ASON; for example, "0" gives the asonAssistantEnable text followed by the
        // DISABLED_ASON text.
        int enableFlag = Integer.parseInt(rowparams.getParam("enabledFlag").getValue());
        String enableFlagStr = "";
        if(enableFlag == ENABLE_ASON)
            enableFlagStr = res.getString("ENABLE_ASON");
        else
            enableFlagStr = res.getString("DISABLED_ASON");

        return res.getString("asonAssistantEnable") + enableFlagStr;
    }

    @Override
    public int getOperResult(RowParams rowparams, RowParams errorRowParams)
    {
        // The result code is parsed from the error code of the first row error.
        return Integer.parseInt(errorRowParams.getRowErrors(0).getErrorMessage().getErrorcode());
    }
}
