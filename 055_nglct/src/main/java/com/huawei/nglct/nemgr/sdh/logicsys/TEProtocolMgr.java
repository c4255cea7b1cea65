/*
 * Starts or stops the line protection protocol of a group. getOperation builds the start or stop
 * command from startFlag. getDetailStr writes a localized description from a language-specific ini
 * file, and getOperResult finds the error code reported for a row's groupID.
 */
package com.huawei.nglct.nemgr.sdh.logicsys;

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

public class TEProtocolMgr extends TENEExplorerBean {
    /**
     * startFlag value that selects start; any other value selects stop.
     */
    private static final int START_PROTOCOL = 1;

    /**
     * 
     * @param inputData，经过校验后的入参
     * @param memeryData，内存中的对象
     * @return，发送命令的columns
     */
    public ArrayList getOperation(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData) {
        ArrayList operationNameList = new ArrayList();

        // Only row 0 of the input decides which command is built.
        int startFlag = Integer.parseInt(
                inputData.getBussinessParams().getRowParams(0).getParam("startFlag").getValue());

        if (startFlag == START_PROTOCOL) {
            operationNameList.add("NSCMD_CFG_START_LMS_PROTOCOL");
        } else {
            operationNameList.add("NSCMD_CFG_STOP_LMS_PROTOCOL");
        }

        return TEDataConverter.convertToOperation(subFunc, inputData, neid, operationNameList);
    }

    public String getDetailStr(RowParams rowparams) {

        StringBuffer filePath = new StringBuffer();
        // Path shape: sdh/<RESOURCE_PROFILE_PATH>logicsys/linemspres_<language>.ini; nothing is
        // appended between RESOURCE_PROFILE_PATH and "logicsys".
        filePath.append("sdh").append(File.separator)
                .append(TEPathManager.RESOURCE_PROFILE_PATH).append("logicsys").append(
                        File.separator);
        filePath.append("linemspres_").append(TESysManagerBean.getInstance().getlanguage())
                .append(".ini");

        // Uses the inherited neid field, not a parameter, to resolve the resource.
        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);

        StringBuffer detailStr = new StringBuffer();

        int startFlag = Integer.parseInt(rowparams.getParam("startFlag").getValue());

        if (startFlag == START_PROTOCOL) {
            detailStr.append(res.getString("START_PROTOCOL"));
        } else {
            detailStr.append(res.getString("END_PROTOCOL"));
        }
        // Produces text such as "<START_PROTOCOL text> <Line_MSP_ID text><groupID>".
        detailStr.append(" ");
        detailStr.append(res.getString("Line_MSP_ID")).append(
                rowparams.getParam("groupID").getValue());

        return detailStr.toString();
    }

    /**
     * Returns the decimal-parsed error code of the first error row whose groupID equals this
     * row's, or 0 when none matches.
     */
    public int getOperResult(RowParams rowparams, RowParams errorRowParams) {
        RowErrors rowErrors = null;

        // 构造匹配子
        String groupID = rowparams.getParam("groupID").getValue();

        // 取出错误信息
        int errorCount = errorRowParams.getRowErrorsCount();
        for (int index = 0; index < errorCount; index++) {
            rowErrors = errorRowParams.getRowErrors(index);
            if (rowErrors.getParam("groupID").getValue().equals(groupID)) {
                return Integer.parseInt(rowErrors.getErrorMessage().getErrorcode());
            }
        }
        return 0;
    }

}
