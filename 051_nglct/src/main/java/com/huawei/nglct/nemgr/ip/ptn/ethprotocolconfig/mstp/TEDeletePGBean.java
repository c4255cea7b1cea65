/*
 * Supports deleting MSTP port groups. Its handleMessage converts the sent operations into
 * outputData, hides row errors reporting that the port group does not exist, and clears the
 * overall error when no other row error remains. getDetailStr names the group for the operation
 * log.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethprotocolconfig.mstp;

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
 * Title: TEDeletePGBean
 * 
 * Description: 删除MSTP端口组
 * 
 */
public class TEDeletePGBean extends TENEExplorerBean {
    /**
     * Evaluated once when the class loads, so a later change of language does not change MSTP_RES
     * for this bean.
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    private static final String MSTP_RES = "ip" + File.separator + "ptn" + File.separator + "res" + File.separator
        + "ethprotocolconfig" + File.separator + "MSTP_" + LANGUAGE + ".ini";

    private TEResourceUtil resourceUtil = null;

    /**
     * Compared with error codes parsed as decimal, so it matches the code string "42455".
     */
    private static final int PORTGROUP_INEXISTENCE = 0xA5D7;

    /**
     * Only overall codes 1 and 2 are rewritten; any other code stays as the converter set it. For
     * example, if two rows each have only 0xA5D7 errors, both rows end with no errors and the
     * overall code becomes "0". If one row also has another error, the overall code stays.
     */
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {

        this.outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);
        int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());

        if ((1 == errorCode) || (2 == errorCode)) {
            boolean hasErrorCode = false;
            RowParams[] rowArray = outputData.getBussinessParams().getRowParams();
            for (int rowNumber = 0, rowArrayLen = rowArray.length; rowNumber < rowArrayLen; rowNumber++) {
                RowErrors[] rowErrorsArray = rowArray[rowNumber].getRowErrors();
                // Errors with the group-missing code are removed from their row; errors with any
                // other code stay.
                for (int rowErrorsNumber = rowErrorsArray.length - 1; rowErrorsNumber >= 0; rowErrorsNumber--) {
                    RowErrors rowErrors = rowErrorsArray[rowErrorsNumber];

                    // 如果为“端口组不存在”,在错误提示中则不显示
                    if (PORTGROUP_INEXISTENCE == Integer.parseInt(rowErrors.getErrorMessage().getErrorcode())) {
                        rowArray[rowNumber].removeRowErrors(rowErrors);
                    }

                }
                
                // 仍有其他错误提示时,记录存在错误
                if ( 0 != rowArray[rowNumber].getRowErrorsCount()) {
                    // Any row that still holds an error keeps the overall error code unchanged.
                    hasErrorCode = true;
                }
            }
            // 所有操作都执行成功
            if (!hasErrorCode) {
                outputData.getErrorMessage().setErrorcode(Integer.toString(0));
            }

        }
    }

    public String getDetailStr(RowParams rowparams) {
        // The resource is looked up again on each call with the current neid. The result has the
        // form "<label>:<id>".
        this.resourceUtil = TEGetFilePath.getResource(this.neid, MSTP_RES);
        StringBuffer operDesc = new StringBuffer();
        String portGroupID = rowparams.getParam("portGroupID").getValue();
        operDesc.append(resourceUtil.getString("portGroupID")).append(":").append(portGroupID);
        return operDesc.toString();
    }
}
