/*
 * Builds the operation-log text for a switch request and finds the request's error code.
 * getDetailStr loads the linemspres resource for the current language and the inherited neid, then
 * joins the switch mode, the group ID and a unit label. getOperResult returns the error code of
 * the first error row that agrees on groupID, protectUnit and switchType, or 0 if none does.
 */
package com.huawei.nglct.nemgr.ptn.logicsys;

import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TEMCProtectSW extends TENEExplorerBean {

    public String getDetailStr(RowParams rowparams) {
        StringBuffer filePath = new StringBuffer();
        filePath.append("ptn").append(File.separator)
                .append(TEPathManager.RESOURCE_PROFILE_PATH).append("logicsys").append(File.separator)
                .append("linemspres_").append(TESysManagerBean.getInstance().getlanguage())
                .append(".ini");
        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);
        StringBuffer detailStr = new StringBuffer();
        // Example: switchType 2, groupID 7 and protectUnit 0 give the SWITCH_MODE2 text, a space,
        // the Line_MSP_ID text, 7, a comma and the PROTECT_UNIT text. Any non-zero protectUnit
        // gives WORK_UNIT followed by a space, and non-numeric values throw.
        int protectUnit =Integer.parseInt(rowparams.getParam("protectUnit").getValue());
        int switchType = Integer.parseInt(rowparams.getParam("switchType").getValue());
        detailStr.append(res.getString("SWITCH_MODE" + switchType)).append(" ");
        detailStr.append(res.getString("Line_MSP_ID")).append(rowparams.getParam("groupID").getValue());
        if(0==protectUnit){
            detailStr.append(",").append(res.getString("PROTECT_UNIT"));
        } else {
            detailStr.append(",").append(res.getString("WORK_UNIT")).append(" ");
        }
        return detailStr.toString();
    }

    public int getOperResult(RowParams rowparams, RowParams errorRowParams) {
        RowErrors rowErrors = null;
        String groupID = rowparams.getParam("groupID").getValue();
        String protectUnit = rowparams.getParam("protectUnit").getValue();
        String switchType = rowparams.getParam("switchType").getValue();
        int errorCount= errorRowParams.getRowErrorsCount();
        for (int index = 0; index < errorCount; index++) {
            rowErrors = errorRowParams.getRowErrors(index);
            // All three values are compared as strings, so "01" and "1" do not match.
            if (rowErrors.getParam("groupID").getValue().equals(groupID)
                    && rowErrors.getParam("protectUnit").getValue().equals(protectUnit)
                    && rowErrors.getParam("switchType").getValue().equals(switchType)) {
                return Integer.parseInt(rowErrors.getErrorMessage().getErrorcode());
            }
        }
        return 0;
    }
    
}
