/*
 * For NE operations whose input rows name a slot and port and may change port use and port LED
 * status, this code enriches the output errors and writes the operation log. handleMessage runs
 * the inherited handling, then adds a readable subrack name to each error entry that carries a
 * subrack ID. writeLog builds one log entry per input row, using localized labels from a
 * language-specific string resource file, and takes each result from the output's overall error
 * code, refined per row when that code is 1 or 2. All entries are built first and only then
 * stamped and written, so an exception while building leaves nothing logged.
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

public class TEApplyPortLoadDistribute extends TENEExplorerBean {
    /**
     * Static fields initialize in textual order, so this must stay above RESOURCE_FILE_PATH, or
     * the path would contain null.
     */
    private static final String CURRENT_LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    /**
     * Instance fields initialize after all static ones, so RESOURCE_FILE_PATH is ready here; neid
     * is the inherited field as it stands at construction, not the neid later passed to writeLog.
     */
    private TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid, RESOURCE_FILE_PATH);
    /**
     * For a language value of en this becomes ngwdm/res/stringresource_en.ini, joined with the
     * platform separator.
     */
    private static final String RESOURCE_FILE_PATH = new StringBuilder("ngwdm").append(File.separator)
        .append("res")
        .append(File.separator)
        .append("stringresource_")
        .append(CURRENT_LANGUAGE)
        .append(".ini")
        .toString();

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList) {
        // Must run first, because the loops below read the inherited outputData as the base
        // handling left it.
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
     * Adds a subrackname param resolved from the entry's subrackid, using the inherited neid. An
     * entry with no subrackid param or a null value is left as is; a value that is not a decimal
     * integer makes Integer.parseInt throw out of handleMessage.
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

    /**
     * The user, NE name and overall error code are resolved once and shared by all entries; any
     * exception ends in the catch at the bottom and is only reported to the normal logger.
     */
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress,
        Datainterface outputData) {
        try {
            int errorCode = 0;
            // A missing error message or code counts as success (0); a non-numeric code throws, so
            // nothing is written.
            if (null != outputData.getErrorMessage() && null != outputData.getErrorMessage().getErrorcode()) {
                errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
            }
            ArrayList<TELogInfo> loginfoList = new ArrayList<TELogInfo>();
            TELogInfo loginfo = null;
            int userID = 0;
            // In single status the user ID stays 0. Otherwise a numeric user argument wins, then
            // the task-context user ID unless it is 357; for 357, or when parsing the user fails,
            // the super user ID is used.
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
            // Without an NE list entry the object is the NE ID as text, e.g. neid 12 gives "12".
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
                // Slot and port come from the row's existing (key) params, use and LED status from
                // its modified params; a slot ID that does not parse as an integer abandons the
                // whole log write.
                String paramSlotId = ClusterCommonUtils
                    .getExistsParamValue(rowParams, "slotid");
                String paramPortId = ClusterCommonUtils.getExistsParamValue(rowParams, "portid");
                String paramPortUseStatus = ClusterCommonUtils
                    .getModifyParamValue(rowParams, "portusestatus");
                String paramPortLedStatus = ClusterCommonUtils
                    .getModifyParamValue(rowParams, "portledstatus");
                // Result shape: detail string, then ",<slot label>:<shelf board name>,<port
                // label>:<port id>".
                descBuffer.append(",")
                    .append(resourceUtil.getString("slotid"))
                    .append(":")
                    .append(TEBoardUtil.getShelfBoardName(neid, Integer.parseInt(paramSlotId)))
                    .append(",")
                    .append(resourceUtil.getString("portid"))
                    .append(":")
                    .append(paramPortId);
                // A status is added only when its value is non-empty, and the value picks the
                // resource key: use status 1 shows the text of boardusestatus_1, LED status 2 that
                // of portledstatus_2.
                if (!paramPortUseStatus.isEmpty()) {
                    descBuffer.append(",")
                        .append(resourceUtil.getString("portusestatus"))
                        .append(":")
                        .append(resourceUtil
                            .getString("boardusestatus_" + paramPortUseStatus));
                }
                if (!paramPortLedStatus.isEmpty()) {
                    descBuffer.append(",")
                        .append(resourceUtil.getString("portledstatus"))
                        .append(":")
                        .append(resourceUtil
                            .getString("portledstatus_" + paramPortLedStatus));
                }
                loginfo.setOperateDesc(descBuffer.toString());
                // Any overall code other than 0, 1 or 2 marks every row failed (result 2) with
                // that same code.
                if (errorCode != 0 && errorCode != 2 && errorCode != 1) {
                    loginfo.setResult(2);
                    loginfo.setErrCode(errorCode);
                    loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                } else if (errorCode == 0) {
                    loginfo.setResult(0);
                    loginfo.setErrCode(errorCode);
                    loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                } else if (errorCode == 1) {
                    // For errorCode 1 the entry keeps the full description and takes its result
                    // from the errors whose key params match this input row (the converter puts
                    // all errors in the last output row). A row without such errors is a success.
                    int jLen = outputData.getBussinessParams().getRowParamsCount();
                    // Reset for each input row so that a match found for an earlier row does not
                    // carry over.
                    temporyErrorCode = 0;
                    // Stops at the first output row giving a non-zero code; with three output rows
                    // giving 0, 0, 5 the entry gets result 1 and error code 5.
                    for (int j = 0; j < jLen && 0 == temporyErrorCode; j++) {
                        temporyErrorCode = getOperResult(rowparams, outputData.getBussinessParams().getRowParams(j));
                    }
                    loginfo.setResult(0 != temporyErrorCode ? errorCode : 0);
                    loginfo.setErrCode(temporyErrorCode);
                    loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(temporyErrorCode));
                } else {
                    // For code 2 only the last output row is compared with this input row: a
                    // non-zero match gives result 2, otherwise result 0 with code 0.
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
            for (i = 0; i < size; i++) {
                loginfo = loginfoList.get(i);
                loginfo.setCmdID(subfunc.getCode());
                loginfo.setLocation(ipAddress);
                loginfo.setUserID(userID);
                loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
                loginfo.setOperateName(getOperateName(neid, subfunc, inputData));
                loginfo.setOperateObject(operationObject);
                // Entries are written in input-row order; an exception here leaves the earlier
                // ones written.
                TELogMgr.writeLog(loginfoList.get(i));
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e);
        }
    }

}
