/*
 * Describes a line MSP configuration request in localized text and reports its result.
 * getDetailStr loads the linemspres file for the current language and NE, then writes ten
 * comma-separated fields from the row's parameters, most of them by appending the raw parameter
 * value to a resource key prefix. getOperResult returns the error code of the first error row with
 * the same groupID, or 0. getTimeOut reports a fixed 60 in place of the inherited value.
 */
package com.huawei.nglct.nemgr.ptn.logicsys;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TESetLineMsp extends TENEExplorerBean
{
    /**
     * This is the fixed value that getTimeOut returns; nothing in this class converts it.
     */
    private static final int DEFAULT_TIMEOUT = 60;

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
        filePath.append("ptn").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("logicsys").append(File.separator).append("linemspres_")
                .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);
        StringBuffer strBuf = new StringBuffer();

        // Reads the row passed in as bussinessParams, so detail text describes that row.
        Param[] params = bussinessParams.getParam();

        // The Line_MSP_ID label is followed by the raw groupID. Every field except the last ends
        // in a comma.
        strBuf.append(res.getString("Line_MSP_ID")).append(
                Datainterface.getParam(params, "groupID").getValue()).append(",");

        // The same key is used once as the label and once, with the protectionType value appended,
        // as the value text. For example, protectionType 1 reads LINEMSP_PROTECTTYPE and then
        // LINEMSP_PROTECTTYPE1.
        strBuf.append(res.getString("LINEMSP_PROTECTTYPE")).append(
                res.getString("LINEMSP_PROTECTTYPE"
                        + Datainterface.getParam(params, "protectionType").getValue())).append(",");

        // For value-only fields the key is the prefix plus the value, so switchMode 0 reads
        // SWITCH_MODE0 and only that entry's text is shown.
        strBuf.append(res.getString("SWITCH_MODE"
                + Datainterface.getParam(params, "switchMode").getValue())).append(",");

        strBuf.append(res.getString("RECOVER_MODE"
                + Datainterface.getParam(params, "revertiveMode").getValue())).append(",");

        // The revertive time is shown as the raw parameter value after its label and is not looked
        // up in the resource file.
        strBuf.append(res.getString("RECOVER_TIME")).append(
                Datainterface.getParam(params, "revertiveTime").getValue()).append(",");

        strBuf.append(res.getString("SD_ENABLE"
                + Datainterface.getParam(params, "sdEnable").getValue())).append(",");

        strBuf.append(res.getString("PROTOCOL_TYPE"
                + Datainterface.getParam(params, "protocolType").getValue())).append(",");

        // This prefix ends in an underscore, so switchTag 1 reads SD_PRIORITY_1.
        strBuf.append(res.getString("SD_PRIORITY_"
                + Datainterface.getParam(params, "switchTag").getValue())).append(",");

        strBuf.append(res.getString("INDICATION"
                + Datainterface.getParam(params, "switchIndication").getValue())).append(",");

        // The last field is the activationStatus label, a colon and the entry for activationStatus
        // plus its value, with no trailing comma.
        strBuf.append(
                res.getString("activationStatus") + ":"
                        + res.getString("activationStatus"
                                + Datainterface.getParam(params, "activationStatus").getValue()));

        return strBuf.toString();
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
        int errorCount = errorParams.getRowErrorsCount();
        for (int index = 0; index < errorCount; index++)
        {
            rowErrors = errorParams.getRowErrors(index);
            // Only groupID is compared, and the first matching error row decides the code. A
            // result of 0 means no row matched or no rows were returned.
            if (rowErrors.getParam("groupID").getValue().equals(groupID))
            {
                return Integer.parseInt(rowErrors.getErrorMessage().getErrorcode());
            }
        }
        return 0;
    }

    /**
     * getTimeOut
     * 
     * @return timeout value
     */
    @Override
    public int getTimeOut()
    {
        return DEFAULT_TIMEOUT;
    }

}
