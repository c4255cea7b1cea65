/*
 * Starts or stops the protocol for a group, depending on startFlag. getOperation chooses one
 * operation name and lets TEDataConverter build the operations. getDetailStr renders the matching
 * log text, and getOperResult returns the error code of the first error row with the row's
 * groupID, or 0.
 */
package com.huawei.nglct.nemgr.ptn.logicsys;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;

public class TEMCProtocolMgr extends TENEExplorerBean {

    /**
     * start protocol
     */
    private static final int START_PROTOCOL = 1;

    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData) {
        try {
            ArrayList operationNameList = new ArrayList();
            // Only the flag in row 0 decides the single operation name given to the converter. A
            // missing or non-numeric flag throws, is logged, and null is returned.
            int startFlag = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("startFlag").getValue());
            if (startFlag == START_PROTOCOL) {
                operationNameList.add("NSCMD_PTN_LMS_START_PROTOCOL");
            } else {
                operationNameList.add("NSCMD_PTN_LMS_STOP_PROTOCOL");
            }
            return TEDataConverter.convertToOperation(subFunc, inputData, neid, operationNameList);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            return null;
        }
    }

    public String getDetailStr(RowParams rowparams) {
        StringBuffer filePath = new StringBuffer();
        filePath.append("ptn").append(File.separator)
                .append(TEPathManager.RESOURCE_PROFILE_PATH).append("logicsys").append(File.separator)
                .append("linemspres_").append(TESysManagerBean.getInstance().getlanguage())
                .append(".ini");
        // Uses the same linemspres_<language>.ini resource as the switch bean. Example: startFlag
        // 1 with groupID 4 gives the START_PROTOCOL text, a space, the Line_MSP_ID text and 4.
        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);
        StringBuffer detailStr = new StringBuffer();
        int startFlag = Integer.parseInt(rowparams.getParam("startFlag").getValue());
        if (startFlag == START_PROTOCOL) {
            detailStr.append(res.getString("START_PROTOCOL"));
        } else {
            detailStr.append(res.getString("END_PROTOCOL"));
        }
        detailStr.append(" ");
        detailStr.append(res.getString("Line_MSP_ID")).append(rowparams.getParam("groupID").getValue());
        return detailStr.toString();
    }

    public int getOperResult(RowParams rowparams, RowParams errorRowParams) {
        RowErrors rowErrors = null;
        String groupID = rowparams.getParam("groupID").getValue();
        int errorCount = errorRowParams.getRowErrorsCount();
        for (int index = 0; index < errorCount; index++) {
            rowErrors = errorRowParams.getRowErrors(index);
            // Only groupID is compared, and the first matching error row decides the result.
            if (rowErrors.getParam("groupID").getValue().equals(groupID)) {
                return Integer.parseInt(rowErrors.getErrorMessage().getErrorcode());

            }
        }
        return 0;
    }
}
