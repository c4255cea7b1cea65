/*
 * Turns a request to start or stop a line protection protocol into one named command, and builds
 * the matching log text and result code. getOperation reads startFlag from the request and picks
 * the command name for the converter. getDetailStr reads the same startFlag and groupID from a row
 * and turns them into localized text from a language-specific resource file. getOperResult looks
 * up that row's groupID among the error rows to find the code that is logged.
 */
package com.huawei.nglct.nemgr.sdh.logicsys_v2r8c01_ptn;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;

public class TEProtocolMgr extends TENEExplorerBean {

    /**
     * Only this value selects the start command and the start text; any other parsed value means
     * stop.
     */
    private static final int START_PROTOCOL = 1;
    
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData) {
        // Any failure here is logged and turned into a null return, so callers must expect null.
        // Failures include a missing row or param, or a startFlag that is not an integer.
        try {
            ArrayList operationNameList = new ArrayList();
            // Only the first business row is read, so one call yields exactly one command name.
            int startFlag = Integer.parseInt(inputData.getBussinessParams()
                    .getRowParams(0).getParam("startFlag").getValue());
            if (startFlag == START_PROTOCOL) {
                operationNameList.add("NSCMD_PTN_LMS_START_PROTOCOL");
            } else {
                operationNameList.add("NSCMD_PTN_LMS_STOP_PROTOCOL");
            }
            return TEDataConverter.convertToOperation(subFunc, inputData, neid,
                    operationNameList);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            return null;
        }
        
    }

    @Override
    public String getDetailStr(RowParams rowparams) {
        StringBuffer filePath = new StringBuffer();
        // Builds the relative path sdh/res/logicsys/linemspres_<language>.ini, so each UI language
        // reads its own resource file.
        filePath.append("sdh").append(File.separator).append("res").append(
                File.separator).append("logicsys").append(File.separator)
                .append("linemspres_").append(
                        TESysManagerBean.getInstance().getlanguage()).append(
                        ".ini");
        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);
        
        StringBuffer detailStr = new StringBuffer();
        
        // A non-numeric startFlag throws NumberFormatException here; unlike getOperation, nothing
        // catches it.
        int startFlag = Integer.parseInt(rowparams.getParam("startFlag")
                .getValue());
        if (startFlag == START_PROTOCOL) {
            detailStr.append(res.getString("START_PROTOCOL"));
        } else {
            detailStr.append(res.getString("END_PROTOCOL"));
        }
        
        // For example, startFlag "1" and groupID "3" give the START_PROTOCOL text, a space, then
        // the Line_MSP_ID label followed by "3".
        detailStr.append(" ");
        detailStr.append(res.getString("Line_MSP_ID")).append(
                rowparams.getParam("groupID").getValue());
        
        return detailStr.toString();
    }
    
    // 获取操作日志级别是取的输出数据
    @Override
    public int getOperResult(RowParams rowparams , RowParams errorRowParams) {
        RowErrors rowErrors = null;
        
        // The error row is found by groupID, not by position.
        String groupID = rowparams.getParam("groupID").getValue();
        
        int errorCount = errorRowParams.getRowErrorsCount();

        // The first error row whose groupID equals this row's groupID wins, and its error code
        // string is parsed to an int. If no row matches, or there are no error rows, the result is
        // 0.
        for (int index = 0; index < errorCount; index++) {
            rowErrors = errorRowParams.getRowErrors(index);
            if (rowErrors.getParam("groupID").getValue().equals(
                    groupID)) {
                return Integer.parseInt(rowErrors.getErrorMessage().getErrorcode());
            }
        }

        return 0;
    }
    
}
