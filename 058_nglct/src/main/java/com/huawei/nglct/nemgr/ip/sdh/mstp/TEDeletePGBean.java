/*
 * Handles the reply to an MSTP port group deletion. handleMessage converts the operations into
 * outputData, drops every row error with code 42455, and clears the overall error code when no
 * other row errors are left. getDetailStr describes the deletion for logs as the port group ID
 * label plus the ID.
 */
package com.huawei.nglct.nemgr.ip.sdh.mstp;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;

/**
 * 删除组接口
 */
public class TEDeletePGBean extends TENEExplorerBean {
    /**
     * Read once when the class loads, so MSTP_RES keeps that language for as long as the class
     * stays loaded.
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    private static final String MSTP_RES = "ip" + File.separator + "sdh"
            + File.separator + "res" + File.separator + "MSTP_" + LANGUAGE
            + ".ini";

    private TEResourceUtil resourceUtil = null;

    private static final int PORTGROUP_INEXISTENCE = 42455;

    /**
     * {@inheritDoc}
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc,
                operationList);
        int errorCode = Integer.parseInt(outputData.getErrorMessage()
                .getErrorcode());
        // Only overall codes 1 and 2 are reworked; any other code, 0 included, passes through
        // unchanged.
        if ((1 == errorCode) || (2 == errorCode)) {
            boolean hasErrorCode = false;
            RowParams[] rowArray = outputData.getBussinessParams()
                    .getRowParams();
            int rowArrayLen = rowArray.length;
            for (int i = 0; i < rowArrayLen; i++) {
                RowErrors[] rowErrorsArray = rowArray[i].getRowErrors();
                // 对错误数组从尾部删除到头部
                for (int rowErrorsIndex = rowErrorsArray.length - 1; rowErrorsIndex >= 0; rowErrorsIndex--) {
                    RowErrors rowErrors = rowErrorsArray[rowErrorsIndex];
                    if (PORTGROUP_INEXISTENCE == Integer.parseInt(rowErrors
                            .getErrorMessage().getErrorcode())) {
                        rowArray[i].removeRowErrors(rowErrors);
                    }
                }
                // A row still counts as failed if any error other than 42455 remains on it.
                if (0 != rowArray[i].getRowErrorsCount()) {
                    hasErrorCode = true;
                }
            }
            // Example: overall code 2 with one row whose only error is 42455 becomes code 0, while
            // a second row holding any other error keeps code 2.
            if (!hasErrorCode) {
                // 修改上级error code的值
                outputData.getErrorMessage().setErrorcode(
                        Integer.toString(0));
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getDetailStr(RowParams rowparams) {
        resourceUtil = TEGetFilePath.getResource(neid, MSTP_RES);
        StringBuffer operDesc = new StringBuffer();
        // 获取端口组id
        String portGroupID = rowparams.getParam("portGroupID").getValue();
        operDesc.append(resourceUtil.getString("portGroupID"))
                .append(":").append(portGroupID);
        return operDesc.toString();
    }
}
