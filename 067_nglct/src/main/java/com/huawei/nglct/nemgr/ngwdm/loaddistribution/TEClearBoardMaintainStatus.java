/*
 * For an NE operation whose input rows each name a board slot, this code writes one operation-log
 * entry per row. Each entry's description is the row's detail string plus the localized slot label
 * and shelf board name, taken from a language-specific string resource file. The result is derived
 * from the output's overall error code, with per-row matching for codes 1 and 2. User ID, NE name
 * and error code are resolved once, and all entries are stamped and written only after every row
 * has been processed.
 */
package com.huawei.nglct.nemgr.ngwdm.loaddistribution;

import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.ngwdm.cluster.ClusterCommonUtils;
import com.huawei.nglct.security.TESecurityVerify;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;

public class TEClearBoardMaintainStatus extends TENEExplorerBean {
    /**
     * Static fields initialize in order, so this must precede RESOURCE_FILE_PATH; e.g. language en
     * gives ngwdm/res/stringresource_en.ini.
     */
    private static final String CURRENT_LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    /**
     * Built after the static path is ready, using the inherited neid as it is at construction
     * time.
     */
    private TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid, RESOURCE_FILE_PATH);
    private static final String RESOURCE_FILE_PATH = new StringBuilder("ngwdm").append(File.separator)
        .append("res")
        .append(File.separator)
        .append("stringresource_")
        .append(CURRENT_LANGUAGE)
        .append(".ini")
        .toString();

    /**
     * Any exception, from parsing or lookups, is caught at the end and only reported to the normal
     * logger.
     */
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress,
        Datainterface outputData) {
        try {
            int errorCode = 0;
            // A missing message or code means success (0); a non-numeric code throws, so no entry
            // is written.
            if (null != outputData.getErrorMessage() && null != outputData.getErrorMessage().getErrorcode()) {
                errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
            }
            ArrayList<TELogInfo> loginfoList = new ArrayList<TELogInfo>();
            TELogInfo loginfo = null;
            int userID = 0;
            // Outside single status the user is the numeric argument, else the task-context ID
            // unless it equals 357, else the super user ID, which also serves when parsing fails;
            // in single status it stays 0.
            if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance().getSysStauts()) {
                try {
                    if (null != user && !user.isEmpty()) {
                        userID = Integer.parseInt(user);
                    } else if (TaskContext.getUserID() != 357) {
                        userID = TaskContext.getUserID();
                    } else {
                        TELogFactory.getNormalLogger().error("nmsUser ID is Wrong:\n");
                        userID = TESecurityVerify.getSuperUserID();
                    }
                } catch (Exception e) {
                    TELogFactory.getNormalLogger().error("user is:" + user + ",nmsUser ID is Wrong:\n");
                    userID = TESecurityVerify.getSuperUserID();
                }
            }
            TENE currentNE = TENEListMgr.getInstance().getNE(neid);
            // Falls back to the NE ID as text when the NE list does not know the NE.
            String operationObject = null == currentNE ? String.valueOf(neid) : currentNE.getNEName();
            RowParams rowparams = null;
            RowParams errorRowParams = null;
            int errorRowCount = 0;
            int temporyErrorCode = 0;
            int i = 0;
            for (; i < inputData.getBussinessParams().getRowParamsCount(); i++) {
                loginfo = new TELogInfo();
                rowparams = inputData.getBussinessParams().getRowParams(i);
                String operationDescribe = getDetailStr(rowparams);
                StringBuffer descBuffer = new StringBuffer();
                descBuffer.append(operationDescribe);
                RowParams rowParams = inputData.getBussinessParams().getRowParams(i);
                // The slot ID comes from the row's key (existing) params and must parse as an
                // integer, or the log write is abandoned.
                String paramSlotId = ClusterCommonUtils
                    .getExistsParamValue(rowParams, "slotid");
                descBuffer.append(",")
                    .append(resourceUtil.getString("slotid"))
                    .append(":")
                    .append(TEBoardUtil.getShelfBoardName(neid, Integer.parseInt(paramSlotId)));
                loginfo.setOperateDesc(descBuffer.toString());
                // Codes other than 0, 1 and 2 mark each row failed (result 2) with the overall
                // code.
                if (errorCode != 0 && errorCode != 2 && errorCode != 1) {
                    loginfo.setResult(2);
                    loginfo.setErrCode(errorCode);
                    loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                } else if (errorCode == 0) {
                    loginfo.setResult(0);
                    loginfo.setErrCode(errorCode);
                    loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                } else if (errorCode == 1) {
                    int jLen = outputData.getBussinessParams().getRowParamsCount();
                    // Every output row whose error list is non-empty replaces loginfo, so the last
                    // such row sets the result (1), code and info, and the description drops the
                    // slot part; if none has errors, the entry with the slot description and no
                    // result is kept.
                    for (int j = 0; j < jLen; j++) {
                        RowErrors[] rowErrors = outputData.getBussinessParams().getRowParams(j).getRowErrors();
                        // only the first error of each output row is taken
                        if (rowErrors.length > 0) {
                            RowErrors rowError = rowErrors[0];
                            loginfo = new TELogInfo();
                            loginfo.setOperateDesc(getDetailStr(rowparams));
                            loginfo.setResult(errorCode);
                            // An empty code string leaves the error code unset.
                            if (!"".equals(rowError.getErrorMessage().getErrorcode())) {
                                loginfo.setErrCode(Integer.parseInt(rowError.getErrorMessage().getErrorcode()));
                            }
                            loginfo.setErrInfo(rowError.getErrorMessage().getErrorinfo());
                        }
                    }
                } else {
                    // For code 2 the last output row alone decides: a non-zero match with this
                    // input row gives result 2, zero gives result 0.
                    errorRowCount = outputData.getBussinessParams().getRowParamsCount();
                    errorRowParams = outputData.getBussinessParams().getRowParams(errorRowCount - 1);
                    temporyErrorCode = getOperResult(rowparams, errorRowParams);
                    if (temporyErrorCode != 0) {
                        loginfo.setResult(2);
                    } else {
                        loginfo.setResult(0);
                    }
                    loginfo.setErrCode(temporyErrorCode);
                    loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(temporyErrorCode));
                }
                loginfoList.add(loginfo);
            }
            int size = loginfoList.size();
            // Stamps the shared fields on each entry and writes them in input-row order;
            // getOperateName is called once per entry.
            for (i = 0; i < size; i++) {
                loginfo = loginfoList.get(i);
                loginfo.setCmdID(subfunc.getCode());
                loginfo.setLocation(ipAddress);
                loginfo.setUserID(userID);
                loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
                loginfo.setOperateName(getOperateName(neid, subfunc, inputData));
                loginfo.setOperateObject(operationObject);
                TELogMgr.writeLog(loginfoList.get(i));
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e);
        }
    }

}
