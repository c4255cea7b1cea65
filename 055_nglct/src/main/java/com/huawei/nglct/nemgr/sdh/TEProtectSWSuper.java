/*
 * Builds the operation-log detail text for a line MSP switch request and finds the NE-reported
 * error code for that request. Both methods read the groupID, protectUnit and switchType
 * parameters of a row. getDetailStr turns them into localized text, and getOperResult matches them
 * against the error rows.
 */
package com.huawei.nglct.nemgr.sdh;

import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TEProtectSWSuper extends TENEExplorerBean
{

    @Override
    public String getDetailStr(RowParams rowparams)
    {
        // Relative resource path sdh/res/logicsys/linemspres_L.ini, where L is the current
        // language string from TESysManagerBean, so each language picks its own file.
        StringBuffer filePath = new StringBuffer(32);
        filePath.append("sdh")
        .append(File.separator).append("res")
        .append(File.separator).append("logicsys")
        .append(File.separator).append("linemspres_").append(TESysManagerBean.getInstance().getlanguage())
        .append(".ini");
        // Looked up with the inherited neid as well as the path.
        TEResourceUtil res = TEGetFilePath.getResource(neid , filePath);
        StringBuffer detailStr = new StringBuffer();
        // Both values must be numeric strings; a non-number throws NumberFormatException and no
        // text is produced.
        int protectUnit = Integer.parseInt(rowparams.getParam("protectUnit").getValue());
        int switchType = Integer.parseInt(rowparams.getParam("switchType").getValue());
        // Example: switchType 2, groupID 3 and protectUnit 1 give the SWITCH_MODE2 text and a
        // space, then the Line_MSP_ID text followed by 3. After a comma come the WORK_UNIT and
        // WORK_UNIT_OBJ texts, a space and 1.
        detailStr.append(res.getString("SWITCH_MODE" + switchType)).append(' ');
        detailStr.append(res.getString("Line_MSP_ID")).append(rowparams.getParam("groupID").getValue());
        // A protectUnit of 0 names the protect unit with no number; any other value is treated as
        // a work unit and its number is appended.
        if(0 == protectUnit)
        {
            detailStr.append(',').append(res.getString("PROTECT_UNIT_OBJ"));
        }
        else
        {
            detailStr.append(',').append(res.getString("WORK_UNIT"))
            .append(res.getString("WORK_UNIT_OBJ"))
            .append(' ').append(protectUnit);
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
        // Returns the error code of the first error row whose three key strings all equal the
        // request's. The comparison is textual, so "01" does not match "1".
        for(int index = 0;index < errorCount;index++)
        {
            rowErrors = errorRowParams.getRowErrors(index);
            if(rowErrors.getParam("groupID").getValue().equals(groupID)
                    && rowErrors.getParam("protectUnit").getValue().equals(protectUnit)
                    && rowErrors.getParam("switchType").getValue().equals(switchType))
             {
                return Integer.parseInt(rowErrors.getErrorMessage().getErrorcode());
            }
        }
        // With no matching error row, the operation is reported as 0.
        return 0;
    }
}
