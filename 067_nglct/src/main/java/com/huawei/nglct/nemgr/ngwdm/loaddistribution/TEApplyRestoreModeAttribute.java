/*
 * For NE operations whose input rows name a subrack and may change its restore mode and WTR time,
 * this code enriches the output errors and writes the operation log. handleMessage runs the
 * inherited handling, then adds a readable subrack name to each error entry that carries a subrack
 * ID. writeLog builds one log entry per input row, using localized labels from a language-specific
 * string resource file. The result comes from the output's overall error code, and for code 1 from
 * the first error of the output rows. Entries are stamped with command, address, user and NE only
 * after all are built, so an exception while building writes nothing.
 */
package com.huawei.nglct.nemgr.ngwdm.loaddistribution;

import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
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

public class TEApplyRestoreModeAttribute extends TENEExplorerBean {
    /**
     * Must stay above RESOURCE_FILE_PATH, since static fields initialize in textual order and the
     * path would otherwise contain null.
     */
    private static final String CURRENT_LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    /**
     * Runs after static initialization, so the path is set; neid is the inherited field at
     * construction time, not writeLog's argument.
     */
    private TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid, RESOURCE_FILE_PATH);
    private static final String RESOURCE_FILE_PATH = new StringBuilder("ngwdm").append(File.separator)
        .append("res")
        .append(File.separator)
        .append("stringresource_")
        .append(CURRENT_LANGUAGE)
        .append(".ini")
        .toString();

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList) {
        // The loops below read the inherited outputData, so the base handling has to run first.
        super.handleMessage(neid, operationList, subfunc, filterErrorCodeList);
        BussinessParams bussinessParams = outputData.getBussinessParams();
        RowParams[] rowParams = bussinessParams.getRowParams();
        for (RowParams currentRowParams : rowParams) {
            RowErrors[] currentTotalRowErrors = currentRowParams.getRowErrors();
            for (RowErrors currentSingleRowErrors : currentTotalRowErrors) {
                addSubrackNameParameter(currentSingleRowErrors);
            }
        }
    }

    /**
     * Only entries with a non-null subrackid value get a subrackname param; a non-decimal value
     * makes Integer.parseInt throw out of handleMessage.
     */
    private void addSubrackNameParameter(RowErrors currentRowErrors) {
        Param subrackParam = currentRowErrors.getParam("subrackid");
        if (subrackParam != null) {
            if (subrackParam.getValue() != null) {
                Param subrackNameParam = new Param("subrackname",
                    TEBoardUtil.getSubrackNameFromSubrackID(neid, Integer.parseInt(subrackParam.getValue())));
                currentRowErrors.addParam(subrackNameParam);
            }
        }
    }

    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress,
        Datainterface outputData) {
        try {
            int errorCode = 0;
            // No error message or code means 0 (success); a non-numeric code throws into the outer
            // catch before any entry is written.
            if (null != outputData.getErrorMessage() && null != outputData.getErrorMessage().getErrorcode()) {
                errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
            }
            ArrayList<TELogInfo> loginfoList = new ArrayList<TELogInfo>();
            TELogInfo loginfo = null;
            int userID = 0;
            // User ID stays 0 in single status; otherwise the numeric user argument, else the
            // task-context ID unless it is 357, else the super user ID, which also covers a parse
            // failure.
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
                // Subrack ID is a key (existing) param and must be an integer; restore mode and
                // WTR time are modified params and may be empty.
                String paramSubrackId = ClusterCommonUtils
                    .getExistsParamValue(rowParams, "subrackid");
                String restoremode = ClusterCommonUtils
                    .getModifyParamValue(rowParams, "restoremode");
                String wtrtime = ClusterCommonUtils
                    .getModifyParamValue(rowParams, "wtrtime");
                // E.g. "<detail>,<subrack label>:<subrack name>", then the optional parts below.
                descBuffer.append(",")
                    .append(resourceUtil.getString("subrackid"))
                    .append(":")
                    .append(TEBoardUtil.getSubrackNameFromSubrackID(neid, Integer.parseInt(paramSubrackId)));
                // Restore mode is shown through its resource key, so value 1 shows the text of
                // restoremode_1; the WTR time is appended as given.
                if (!restoremode.isEmpty()) {
                    descBuffer.append(",")
                        .append(resourceUtil.getString("restoremode"))
                        .append(":")
                        .append(resourceUtil
                            .getString("restoremode_" + restoremode));
                }
                if (!wtrtime.isEmpty()) {
                    descBuffer.append(",")
                        .append(resourceUtil.getString("wtrtime"))
                        .append(":")
                        .append(wtrtime);
                }
                loginfo.setOperateDesc(descBuffer.toString());
                // Codes other than 0, 1 and 2 mark every row failed (result 2) with the overall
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
                    // Each output row with at least one error replaces loginfo with a fresh entry,
                    // so the entry added for this input row comes from the last such output row,
                    // and its description is the detail string alone. When no output row has
                    // errors, the entry keeps the full description with no result or code set.
                    for (int j = 0; j < jLen; j++) {
                        RowErrors[] rowErrors = outputData.getBussinessParams().getRowParams(j).getRowErrors();
                        // only the first error of each output row is taken
                        if (rowErrors.length > 0) {
                            RowErrors rowError = rowErrors[0];
                            loginfo = new TELogInfo();
                            loginfo.setOperateDesc(getDetailStr(rowparams));
                            loginfo.setResult(errorCode);
                            // An empty code leaves the entry's error code unset; a non-numeric one
                            // throws and abandons the whole log write.
                            if (!"".equals(rowError.getErrorMessage().getErrorcode())) {
                                loginfo.setErrCode(Integer.parseInt(rowError.getErrorMessage().getErrorcode()));
                            }
                            loginfo.setErrInfo(rowError.getErrorMessage().getErrorinfo());
                        }
                    }
                } else {
                    // For code 2 only the last output row is matched against this input row; a
                    // non-zero code gives result 2, otherwise result 0.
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
            // Second pass adds the fields shared by all entries and writes them in input-row
            // order.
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
