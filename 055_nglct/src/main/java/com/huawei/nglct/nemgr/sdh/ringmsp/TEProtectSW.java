/*
 * Renders and reports a ring MSP protection switch request. getDetailStr builds a localized line
 * from the switch type, group id and protect unit, using labels from the ring MSP resource file
 * for the current language. getOperResult scans the error rows for one that matches the request's
 * group, protect unit and switch type, and returns its parsed error code, or 0 when none matches.
 */
package com.huawei.nglct.nemgr.sdh.ringmsp;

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
	@Override
	public String getDetailStr(RowParams rowparams)
    {
        StringBuffer filePath = new StringBuffer();
        filePath.append("sdh").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH).append("ringmsp")
				.append(File.separator).append("ringmspres_").append(
						TESysManagerBean.getInstance().getlanguage()).append(
						".ini");
        
        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);
		StringBuffer detailStr = new StringBuffer();

        int protectUnit = Integer.parseInt(rowparams.getParam("protectUnit").getValue());
        // Both values must parse as integers; the switch type picks the label key, e.g. 2 reads
        // SWITCH_MODE2.
        int switchType = Integer.parseInt(rowparams.getParam("switchType").getValue());

        //Switch Mode
        detailStr.append(res.getString("SWITCH_MODE"+switchType)).append(" ");
        
        //Ring MSP ID:
        detailStr.append(res.getString("RING_MSP_ID")).append(rowparams.getParam("groupID").getValue());
        
		//Protect Unit
        if (0 == protectUnit)
        {
            // protectUnit 0 shows the protect-unit label; any other value shows the work-unit
            // label followed by a space.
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

            // All three values must match as strings, and the first matching row decides the
            // result.
            if (rowErrors.getParam("groupID").getValue().equals(groupID)
                    && rowErrors.getParam("protectUnit").getValue().equals(
                            protectUnit)
                    && rowErrors.getParam("switchType").getValue().equals(
                            switchType))
            {
                // The stored error code must parse as an integer.
                return Integer.parseInt(rowErrors.getErrorMessage().getErrorcode());
            }
        }

        return 0;
    }
}
