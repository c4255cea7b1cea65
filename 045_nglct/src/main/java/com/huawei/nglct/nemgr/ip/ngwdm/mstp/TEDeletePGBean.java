/*
 * Handles deletion of an MSTP port group by reworking the element's reply and by building the log
 * text for each deleted group. handleMessage converts the reply into outputData, and when the
 * overall code is 1 or 2 it removes every row error whose code equals PORTGROUP_INEXISTENCE. If no
 * row keeps any error afterwards, the overall code is reset to 0. getDetailStr reloads the MSTP
 * language resource and shows the group ID with its localized label.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.mstp;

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
 * 
 * 功能描述: 删除端口组
 * 
 */
public class TEDeletePGBean extends TENEExplorerBean {
    
    //获取当前语言环境
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    //定义IP RES下的MSTP配置信息
    private static final String MSTP_RES = "res" + File.separator + "config" + File.separator + "ethprotocolconfig" + File.separator + "MSTP_" + LANGUAGE + ".ini";

    /**
     * Reassigned on each getDetailStr call rather than loaded once.
     */
    private TEResourceUtil resourceUtil = null;
    
    //端口组不存在的错误码
    private static final int PORTGROUP_INEXISTENCE = 0xA5D7;
    
    /**
     * 部分成功或失败时，忽略端口组不存在的错误；若无其它错误则视为成功
     */
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        // outputData is replaced by the converted reply before any error filtering happens.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);

        // Only codes 1 and 2 are filtered; every other code is left exactly as returned.
        int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        if (1 == errorCode
                || 2 == errorCode) {

            // Becomes true as soon as any row still holds an error after filtering, which keeps
            // the failure code.
            boolean hasErrorCode = false;

            RowParams[] rowArray = outputData.getBussinessParams().getRowParams();
            final int rowArrayLen = rowArray.length;
            for (int i = 0; i < rowArrayLen; i++) {
                RowErrors[] rowErrorsArray = rowArray[i].getRowErrors();

                // Walks the errors from the last index down to 0 while removing matching entries
                // from the row.
                for (int rowErrorsLen = rowErrorsArray.length - 1; rowErrorsLen >= 0; rowErrorsLen--) {
                    RowErrors rowErrors = rowErrorsArray[rowErrorsLen];
                    if (PORTGROUP_INEXISTENCE == Integer.parseInt(rowErrors.getErrorMessage().getErrorcode())) {
                        rowArray[i].removeRowErrors(rowErrors);
                    }

                }
                // The count is checked after the removals, so a row whose only errors were "group
                // not found" counts as having none.
                if (0 != rowArray[i].getRowErrorsCount()) {
                    hasErrorCode = true;
                }

            }

            // Example: with code 2, one row holding only a not-found error and one row holding
            // none, no errors remain and the code becomes 0.
            if (!hasErrorCode) {
                outputData.getErrorMessage().setErrorcode(Integer.toString(0));
            }

        }
    }
    
    @Override
    public String getDetailStr(RowParams rowparams) {
        //从文件中获取MSTP的多语言，方便后面使用
        resourceUtil = TEGetFilePath.getResource(neid, MSTP_RES);
        
        StringBuffer operDesc = new StringBuffer();
        
        String portGroupID = rowparams.getParam("portGroupID").getValue();
        // The result is the localized label, a colon and the raw group ID, as in "label:5".
        operDesc.append(resourceUtil.getString("portGroupID")).append(":").append(portGroupID);
        
        return operDesc.toString();
    }

}
