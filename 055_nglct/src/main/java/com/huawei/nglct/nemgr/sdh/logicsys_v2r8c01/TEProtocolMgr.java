/*
 * Starts or stops the line MSP protocol of one protection group, and produces the detail text and
 * result for that action. getOperation picks the start or stop command from the startFlag of the
 * first input row and converts it into operations. getDetailStr renders the same choice plus the
 * group ID as localized text, and getOperResult maps an error row back to its input row by
 * groupID.
 */
package com.huawei.nglct.nemgr.sdh.logicsys_v2r8c01;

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
     * 启动协议
     */

    private static final int START_PROTOCOL = 1;

    /**
     * 得到业务操作
     */
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData) {
        // Any failure, such as a missing row or a non-numeric startFlag, is logged, and the method
        // then returns null instead of an operation list.
        try {
            ArrayList operationNameList = new ArrayList();
            RowParams rowparams = inputData.getBussinessParams().getRowParams(0);
            int startFlag = Integer.parseInt(rowparams.getParam("startFlag").getValue());
            // Only a startFlag of 1 starts the protocol; every other value, including 0, stops it.
            if (startFlag == START_PROTOCOL) {
                operationNameList.add("NSCMD_CFG_START_LMS_PROTOCOL");
            } else {
                operationNameList.add("NSCMD_CFG_STOP_LMS_PROTOCOL");
            }
            return (ArrayList) TEDataConverter.convertToOperation(subFunc, inputData, neid, operationNameList);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("getOperation fail!",e);
            return null;
        }
    }

    /**
     * 传入行参数，解析每行对应的参数
     */
    @Override
    public String getDetailStr(RowParams rowparams) {

        StringBuffer filePath = new StringBuffer();
        // The localized labels come from sdh/res/logicsys/linemspres_<language>.ini, with the
        // language supplied by the system manager.
        filePath.append("sdh").append(File.separator).append("res").append(File.separator).append("logicsys").append(
            File.separator).append("linemspres_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        TEResourceUtil res = (TEResourceUtil) TEGetFilePath.getResource(neid, filePath);
        StringBuffer detailStr = new StringBuffer();

        int startFlag = Integer.parseInt(rowparams.getParam("startFlag").getValue());
 
        if (startFlag == START_PROTOCOL) {
            detailStr.append(res.getString("START_PROTOCOL"));
        } else {
            detailStr.append(res.getString("END_PROTOCOL"));
        }
        detailStr.append(" ");
        // The result is the start or end label, a space, the group ID label and then the raw
        // groupID value, e.g. ending in "5" for group 5.
        detailStr.append(res.getString("Line_MSP_ID")).append(rowparams.getParam("groupID").getValue());

        return detailStr.toString();
    }

    @Override
    public int getOperResult(RowParams rowParams, RowParams errorRowParams) {

        RowErrors rowErrors = null;
        String groupID = rowParams.getParam("groupID").getValue();
        int errorCount = errorRowParams.getRowErrorsCount();

        // Returns the error code of the first error row whose groupID text equals this row's, so
        // "05" and "5" do not match; 0 means no error row matched.
        for (int index = 0; index < errorCount; index++) {
            rowErrors = errorRowParams.getRowErrors(index);
            if (rowErrors.getParam("groupID").getValue().equals(groupID)) {
                return Integer.parseInt(rowErrors.getErrorMessage().getErrorcode());
            }
        }

        return 0;
    }
}
