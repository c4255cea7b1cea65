/*
 * Builds a localized one-line description of a line MSP switch request and finds the error code
 * that applies to it. getDetailStr loads the linemspres resource file for the current language and
 * for the NE in the inherited neid field, then writes the switch type, the group ID and the
 * protection or working unit text. getOperResult matches error rows on groupID, protectUnit and
 * switchType together, and returns the first matching row's code or 0.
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

public class TEProtectSW extends TENEExplorerBean
{
    /**
     * get the operation of line msp detailed information
     * 
     * @param bussinessParams
     *            business needed param
     * @return Operation result information
     */
    @Override
    public String getDetailStr(RowParams bussinessParams)
    {
        // get the language package
        StringBuffer filePath = new StringBuffer();
        // The path is built from "ptn", the resource profile directory, "logicsys", and then
        // linemspres_ plus the current language code and .ini.
        filePath.append("ptn").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("logicsys").append(File.separator).append("linemspres_")
                .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);

        StringBuffer detailStr = new StringBuffer();
        int protectUnit = Integer.parseInt(bussinessParams.getParam("protectUnit").getValue());
        int switchType = Integer.parseInt(bussinessParams.getParam("switchType").getValue());

        // The key is SWITCH_MODE plus the raw switchType, so switchType 2 reads SWITCH_MODE2.
        // protectUnit and switchType must be integer strings, or parseInt above throws
        // NumberFormatException.
        detailStr.append(res.getString("SWITCH_MODE" + switchType)).append(" ");
        detailStr.append(res.getString("Line_MSP_ID")).append(
                bussinessParams.getParam("groupID").getValue());
        // 0 selects the protection unit label and every other value selects the working unit
        // label, which is the only one followed by a space. For example, switchType 1, groupID 7
        // and protectUnit 0 give the SWITCH_MODE1 text, a space, the Line_MSP_ID text, 7, a comma
        // and the PROTECT_UNIT text.
        if (0 == protectUnit)
        {
            detailStr.append(",").append(res.getString("PROTECT_UNIT"));
        }
        else
        {
            detailStr.append(",").append(res.getString("WORK_UNIT")).append(" ");
        }
        return detailStr.toString();
    }
    /**
     * Get operation result
     * 
     * @param bussinessParams
     *            business needed param
     * @param errorParams
     *            error information of business
     * @return Integer value of the result
     */
    @Override
    public int getOperResult(RowParams bussinessParams, RowParams errorParams)
    {
        RowErrors rowErrors = null;
        String groupID = bussinessParams.getParam("groupID").getValue();
        String protectUnit = bussinessParams.getParam("protectUnit").getValue();
        String switchType = bussinessParams.getParam("switchType").getValue();
        int errorCount = errorParams.getRowErrorsCount();
        for (int index = 0; index < errorCount; index++)
        {
            rowErrors = errorParams.getRowErrors(index);
            // All three values are compared as strings, so a row that differs only in switchType
            // does not match. The first row matching all three wins, and 0 is returned when none
            // does or there are no error rows.
            if (rowErrors.getParam("groupID").getValue().equals(groupID)
                    && rowErrors.getParam("protectUnit").getValue().equals(protectUnit)
                    && rowErrors.getParam("switchType").getValue().equals(switchType))
            {
                return Integer.parseInt(rowErrors.getErrorMessage().getErrorcode());
            }
        }
        return 0;
    }
}
