/*
 * Builds operation-log entries for an optical-loop set operation on an NE and supplies the
 * operation timeout. writeLog reads the overall error code from the output data. It turns each
 * input row into one entry through getTELogInfo, which formats a description with getDescBuffer
 * and sets the result and error fields. writeLog then stamps every entry with command, user,
 * address and NE name, and writes it. isRowError decides which output row errors belong to an
 * input row, and description labels come from a per-language resource file.
 */
package com.huawei.nglct.nemgr.ngwdm.opt;

import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.OperObject;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.security.TESecurityVerify;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;

public class TESetOptloopBean
    extends TENEExplorerBean {

    /**
     * Read once when the class loads, so every instance builds its resource path from the language
     * in effect at that moment.
     */
    private static final String CURRENT_LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    /**
     * With a language value of en, this resolves to ngwdm/res/opt/optloop_en.ini, joined with the
     * platform file separator.
     */
    private static final String RESOURCE_FILE_PATH = "ngwdm" + File.separator + "res" + File.separator + "opt"
        + File.separator + "optloop_" + CURRENT_LANGUAGE + ".ini";

    /**
     * Field initializers run after the superclass constructor, so this uses whatever value neid
     * holds once that constructor has finished.
     */
    private TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid, RESOURCE_FILE_PATH);

    /**
     * Returned by getTimeOut; it is protected so subclasses can replace the default of 120.
     */
    protected int timeOut = 120;

    @SuppressWarnings("boxing")
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress,
        Datainterface outputData) {
        // Any exception, including a non-numeric error code, is logged and swallowed, so logging
        // never breaks the caller; entries written before the failure stay written.
        try {
            int errorCode = 0;
            if ((null != outputData.getErrorMessage()) && (null != outputData.getErrorMessage().getErrorcode())) {
                // This single code chooses the getTELogInfo branch for every row; it stays 0 when
                // the output has no error message or no code.
                errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
            }
            ArrayList<TELogInfo> loginfoList = new ArrayList<TELogInfo>();
            TELogInfo loginfo = null;
            int userID = getUserID();
            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            // Falls back to the numeric id when the NE is not in the NE list.
            String operationObject = String.valueOf(neid);
            if (null != neObj) {
                operationObject = neObj.getNEName();
            }
            RowParams rowParams = null;
            // One entry is built per input row; with no input rows, nothing is written.
            for (int index = 0; index < inputData.getBussinessParams().getRowParamsCount(); index++) {
                loginfo = new TELogInfo();
                rowParams = inputData.getBussinessParams().getRowParams(index);
                loginfo = getTELogInfo(outputData, rowParams, errorCode);
                loginfoList.add(loginfo);
            }
            int size = loginfoList.size();
            // The shared fields are set only after all entries are built, and each entry is
            // written as soon as it is complete.
            for (int i = 0; i < size; i++) {
                loginfo = loginfoList.get(i);
                loginfo.setCmdID(subfunc.getCode());
                loginfo.setLocation(ipAddress);
                loginfo.setUserID(userID);
                loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
                loginfo.setOperateName(getOperateName(neid, subfunc, inputData));
                loginfo.setOperateObject(operationObject);
                TELogMgr.writeLog(loginfoList.get(i));
            }

        }
        catch (Exception e) {
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e);
        }
    }

    /**
     * 获取用户ID
     * 
     * @return 用户ID
     */
    public int getUserID() {
        // In single status the user ID stays 0.
        int userID = 0;
        // 获取用户ID
        if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance().getSysStauts()) {
            // When set, the user field takes priority over the task context, and it must hold a
            // decimal integer or parseInt throws.
            if ((null != user) && !user.isEmpty()) {
                userID = Integer.parseInt(user);
            }
            // 357 为保留ID，不作为操作用户
            else if (TaskContext.getUserID() != 357) {
                userID = TaskContext.getUserID();
            }
            else {
                // The reserved ID is replaced by the super user ID, so the log still names an
                // operator.
                TELogFactory.getNormalLogger().error("nmsUser ID is Wrong:\n");
                userID = TESecurityVerify.getSuperUserID();
            }
        }
        return userID;
    }

    /**
     * 设置操作描述详细信息
     * 
     * @param rowParams
     * @param operationDescribe
     * @return 操作描述
     */
    public StringBuffer getDescBuffer(RowParams rowParams, String operationDescribe) {
        StringBuffer descBuffer = new StringBuffer();
        // The result reads description,label:value four times, for source port, sink port, center
        // frequency and bandwidth, with labels from the resource file. For example, description
        // Set and values a, b, c, d give Set,L1:a,L2:b,L3:c,L4:d.
        descBuffer.append(operationDescribe);
        // 源端口信息
        String srcPortObject = rowParams.getParam("srcPortObject").getValue();
        // 宿端口信息
        String snkPortObject = rowParams.getParam("snkPortObject").getValue();
        String centerFreqObject = rowParams.getParam("centerFreqObject").getValue();
        String bandWidthObject = rowParams.getParam("bandWidthObject").getValue();
        descBuffer.append(',').append(resourceUtil.getString("srcPort")).append(':').append(srcPortObject).append(',').append(
            resourceUtil.getString("snkPort")).append(':').append(snkPortObject).append(',').append(
            resourceUtil.getString("centerFreq")).append(':').append(centerFreqObject).append(',').append(
            resourceUtil.getString("bandWidth")).append(':').append(bandWidthObject);
        return descBuffer;
    }

    public TELogInfo getTELogInfo(Datainterface outputData, RowParams rowParams, int errorCode) {
        TELogInfo loginfo = new TELogInfo();
        RowParams errorRowParams = null;
        int outputRowCount;
        int temporyErrorCode = 0;
        // The description goes into the entry before the error-code branches, so every branch
        // keeps it.
        String operationDescribe = getDetailStr(rowParams);
        StringBuffer descBuffer = getDescBuffer(rowParams, operationDescribe);
        loginfo.setOperateDesc(descBuffer.toString());
        // Any code other than 0, 1 or 2 marks the entry as failed with that code. Code 1 takes the
        // first row error whose key params match this row, and code 2 compares against the last
        // output row.
        if ((errorCode != 0) && (errorCode != 2) && (errorCode != 1)) {
            loginfo.setResult(2);
            loginfo.setErrCode(errorCode);
            loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
        }
        else if (errorCode == 0) {
            loginfo.setResult(0);
            loginfo.setErrCode(errorCode);
            loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
        }
        else if (errorCode == 1) {
            // A row without an error of its own succeeded.
            loginfo.setResult(0);
            loginfo.setErrCode(0);
            loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(0));
            int jLen = outputData.getBussinessParams().getRowParamsCount();
            // Every output row is scanned. When several rows hold a matching error, the last such
            // row decides the entry.
            for (int j = 0; j < jLen; j++) {
                RowErrors[] rowErrors = outputData.getBussinessParams().getRowParams(j).getRowErrors();
                // 每行只取第一个错误
                for (RowErrors rowError : rowErrors) {
                    if (!isRowError(rowParams, rowError)) {
                        continue;
                    }
                    // A fresh entry replaces the success entry, and its result is the overall code
                    // 1.
                    loginfo = new TELogInfo();
                    loginfo.setOperateDesc(descBuffer.toString());
                    loginfo.setResult(errorCode);
                    // An empty code leaves the entry's default error code and only sets the error
                    // text.
                    if (!"".equals(rowError.getErrorMessage().getErrorcode())) {
                        loginfo.setErrCode(Integer.parseInt(rowError.getErrorMessage().getErrorcode()));
                    }
                    loginfo.setErrInfo(rowError.getErrorMessage().getErrorinfo());
                    break;
                }
            }
        }
        else {
            outputRowCount = outputData.getBussinessParams().getRowParamsCount();
            // Only the last output row is compared with this input row, and a nonzero code from
            // getOperResult marks the entry failed with that code.
            errorRowParams = outputData.getBussinessParams().getRowParams(outputRowCount - 1);
            temporyErrorCode = getOperResult(rowParams, errorRowParams);
            if (temporyErrorCode != 0) {
                loginfo.setResult(2);
            }
            else {
                loginfo.setResult(0);
            }
            loginfo.setErrCode(temporyErrorCode);
            loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(temporyErrorCode));
        }
        return loginfo;
    }

    /**
     * Same test as getOperResult: a row error is this row's when every key param of the operation
     * object present in both has the same value.
     */
    private boolean isRowError(RowParams rowParams, RowErrors rowError) {
        OperObject operObj = subfunc.getOperObject();
        if (null == operObj) {
            // With no operation object there is no key to compare, so every row error counts as
            // this row's error.
            return true;
        }
        int size = operObj.getParamCount();
        for (int i = 0; i < size; i++) {
            Param rowParam = rowParams.getParam(operObj.getParam(i).getName());
            Param errorParam = rowError.getParam(operObj.getParam(i).getName());
            // A key missing from either side does not rule the error out. For example, with keys A
            // and B, a row with A=1 and B=2 matches an error with A=1 and no B.
            if ((null != rowParam) && (null != errorParam) && !rowParam.getValue().equals(errorParam.getValue())) {
                return false;
            }
        }
        return true;
    }

    /*
     * (非 Javadoc)
     * 
     * @see
     * com.huawei.nglct.explorer.TENEExplorerBean#getTimeOut()
     */
    @Override
    public int getTimeOut() {
        // Gives 120 unless a subclass changes timeOut.
        return timeOut;
    }
}
