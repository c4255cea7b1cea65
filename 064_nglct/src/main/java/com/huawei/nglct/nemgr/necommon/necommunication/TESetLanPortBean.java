/*
 * Writes one operation log record per input row when an Ethernet port's limit level is set on a
 * network element. writeLog builds each record's description and result through getTELogInfo,
 * which uses getDescBuffer to render the limit level from a language-specific resource file.
 * writeLog then stamps the shared fields (command code, client address, user, operation name and
 * target) on every record and hands each one to TELogMgr. The resource path is fixed at class load
 * from the system language. getDescBuffer reads the inherited neid field rather than a parameter,
 * so that field must already hold the target element's ID.
 */
package com.huawei.nglct.nemgr.necommon.necommunication;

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
import com.huawei.nglct.security.TESecurityVerify;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;

import java.io.File;
import java.util.ArrayList;

/**
 * 设置以太网电端口信息
 */
public class TESetLanPortBean extends TENEExplorerBean {
    /**
     * 当前语言
     */
    private static final String CURRENT_LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    /**
     * 资源文件路径
     */
    private static final String RESOURCE_FILE_PATH = "necommon" + File.separator + "res" + File.separator
        + "necommunication" + File.separator + "necomm_" + CURRENT_LANGUAGE + ".ini";

    /**
     * Records are collected first and the shared fields are stamped in a second pass. The error
     * code comes from the output's error message and stays 0 when that message or its code is
     * null. A non-numeric code throws NumberFormatException out of this method before any record
     * is written.
     */
    @Override
    public void writeLog(final int neid, final SubFunc subfunc, final Datainterface inputData, final String user,
        final String ipAddress, final Datainterface outputData) {
        int errorCode = 0;
        if (null != outputData.getErrorMessage() && null != outputData.getErrorMessage().getErrorcode()) {
            errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        }

        ArrayList<TELogInfo> loginfoList = new ArrayList<TELogInfo>();
        int userID = getUserID(user);

        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        // Falls back to the numeric ID as text when the element is not in the list, so the log
        // still names a target.
        String operationObject = (null == neObj) ? String.valueOf(neid) : neObj.getNEName();

        RowParams rowParams = null;
        for (int index = 0; index < inputData.getBussinessParams().getRowParamsCount(); index++) {
            rowParams = inputData.getBussinessParams().getRowParams(index);
            // 获取TELogInfo对象
            // 设置详细操作描述、结果、错误码、错误信息
            TELogInfo loginfo = getTELogInfo(outputData, rowParams, errorCode);
            loginfoList.add(loginfo);
        }

        for (TELogInfo loginfo : loginfoList) {
            loginfo.setCmdID(subfunc.getCode());
            loginfo.setLocation(ipAddress);
            loginfo.setUserID(userID);
            loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
            // getOperateName is called once per record, each time with the same arguments.
            loginfo.setOperateName(getOperateName(neid, subfunc, inputData));
            loginfo.setOperateObject(operationObject);
            TELogMgr.writeLog(loginfo);
        }
    }

    /**
     * 获取用户ID
     * 
     * @param user 用户对象
     * @return 用户ID
     */
    public int getUserID(final String user) {
        int userID = 0;
        // The ID stays 0 in single-user system status. Otherwise a non-empty user string is parsed
        // as the ID. When that string is null or empty, the task context's ID is used, unless it
        // equals 357; in that case an error is logged and the super user ID is used instead.
        if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance().getSysStauts()) {
            if (null != user && !user.isEmpty()) {
                userID = Integer.parseInt(user);
            } else {
                if (TaskContext.getUserID() != 357) {
                    userID = TaskContext.getUserID();
                } else {
                    TELogFactory.getNormalLogger().error("nmsUser ID is Wrong:" + "\n");
                    userID = TESecurityVerify.getSuperUserID();
                }
            }
        }
        return userID;
    }

    /**
     * 获取操作描述信息
     * 
     * @param rowParams 行参数
     * @return 操作描述信息
     */
    public StringBuffer getDescBuffer(final RowParams rowParams) {
        TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid, RESOURCE_FILE_PATH);

        StringBuffer descBuffer = new StringBuffer();
        // 以太网端口限流等级
        String limitLevel = rowParams.getParam("limitlevel").getValue();
        descBuffer.append(resourceUtil.getString("limitlevel")).append(':');
        // The limit level value is used as a key suffix. For example, a limitlevel of 3 looks up
        // limitlevel_3, so the description reads as the limit level label, a colon, and the text
        // for level 3.
        descBuffer.append(resourceUtil.getString("limitlevel" + "_" + limitLevel));
        return descBuffer;
    }

    /**
     * 根据输入参数和返回值生成日志对象
     * 
     * @param outputData 返回数据
     * @param rowParams 输入行参数
     * @param errorCode 操作结果
     * @return 日志对象
     */
    public TELogInfo getTELogInfo(final Datainterface outputData, final RowParams rowParams, final int errorCode) {
        TELogInfo loginfo = new TELogInfo();

        StringBuffer descBuffer = getDescBuffer(rowParams);
        loginfo.setOperateDesc(descBuffer.toString());

        // Codes 0, 1 and 2 each get their own branch. Any other code, for example 5, is logged as
        // result 2 with error code 5 and the resource text for 5.
        if ((errorCode != 0) && (errorCode != 2) && (errorCode != 1)) {
            // 其他错误码按失败处理
            loginfo.setResult(2);
            loginfo.setErrCode(errorCode);
            loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
        } else if (errorCode == 0) {
            loginfo.setResult(0);
            loginfo.setErrCode(errorCode);
            loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
        } else if (errorCode == 1) {
            // For code 1 the record is rebuilt from the output's row errors. Each row error of
            // each output row creates a new record from getDetailStr with result 1 and that
            // error's code and text, and the record left in loginfo is the one returned. With no
            // row errors, the record built from getDescBuffer is returned with no result set.
            for (int i = 0; i < outputData.getBussinessParams().getRowParamsCount(); i++) {
                RowErrors[] rowErrors = outputData.getBussinessParams().getRowParams(i).getRowErrors();
                for (RowErrors rowError : rowErrors) {
                    loginfo = new TELogInfo();
                    loginfo.setOperateDesc(getDetailStr(rowParams));
                    loginfo.setResult(errorCode);
                    // A non-numeric code leaves the record's error code unset, but the error text
                    // is still copied.
                    if (StringUtil.isNumeric(rowError.getErrorMessage().getErrorcode())) {
                        loginfo.setErrCode(Integer.parseInt(rowError.getErrorMessage().getErrorcode()));
                    }
                    loginfo.setErrInfo(rowError.getErrorMessage().getErrorinfo());
                }
            }
        } else {
            // This branch is reached only for code 2. The last output row is taken as the error
            // row, and getOperResult compares it with this input row. A nonzero outcome such as 7
            // gives result 2 with code 7, while 0 gives result 0.
            int outputRowCount = outputData.getBussinessParams().getRowParamsCount();
            RowParams errorRowParams = outputData.getBussinessParams().getRowParams(outputRowCount - 1);

            int temporyErrorCode = getOperResult(rowParams, errorRowParams);
            if (temporyErrorCode != 0) {
                loginfo.setResult(2);
            } else {
                loginfo.setResult(0);
            }
            loginfo.setErrCode(temporyErrorCode);
            loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(temporyErrorCode));
        }
        return loginfo;
    }
}
