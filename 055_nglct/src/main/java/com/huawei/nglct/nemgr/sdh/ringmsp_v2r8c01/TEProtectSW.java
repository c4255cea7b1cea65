/*
 * Renders a one-line summary of a ring protection switch command and finds the command's error
 * code among the returned error rows. A switch is identified by its group ID, protect unit and
 * switch type, both for the text and for matching errors.
 */
package com.huawei.nglct.nemgr.sdh.ringmsp_v2r8c01;

import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TEProtectSW extends TENEExplorerBean
{
    @Override
    public String getDetailStr(RowParams rowparams)
    {

        StringBuffer filePath = new StringBuffer();
        // 设置业务详细信息所需的各种资源
        filePath.append("sdh").append(File.separator).append("res").append(File.separator).append("ringmsp").append(File.separator).append("ringmspres_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);
        StringBuffer detailStr = new StringBuffer();
        // Both values must parse as integers. switchType picks the localized mode text by key
        // suffix: 2 reads SWITCH_MODE2.
        int protectUnit = Integer.parseInt(rowparams.getParam("protectUnit").getValue());
        int switchType = Integer.parseInt(rowparams.getParam("switchType").getValue());
        detailStr.append(res.getString("SWITCH_MODE" + switchType)).append(" ");
        detailStr.append(res.getString("RING_MSP_ID")).append(rowparams.getParam("groupID").getValue());
        // Unit 0 is shown as the protect unit; every other value is shown as the work unit.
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

    @Override
    public int getOperResult(RowParams rowparams, RowParams errorRowParams)
    {
        RowErrors rowErrors = null;
        String groupID = rowparams.getParam("groupID").getValue();
        String protectUnit = rowparams.getParam("protectUnit").getValue();
        String switchType = rowparams.getParam("switchType").getValue();
        int errorCount = errorRowParams.getRowErrorsCount();
        for (int index = 0; index < errorCount; index++)
        {
            rowErrors = errorRowParams.getRowErrors(index);

            // An error row belongs to this switch only when all three values match as strings.
            if (rowErrors.getParam("groupID").getValue().equals(groupID)
                && rowErrors.getParam("protectUnit").getValue().equals(protectUnit)
                && rowErrors.getParam("switchType").getValue().equals(switchType))
            {
                // The first matching row wins, and its error code must be numeric. When no row
                // matches, the method returns 0.
                return Integer.parseInt(rowErrors.getErrorMessage().getErrorcode());
            }
        }

        return 0;
    }

}
