/*
 * Writes one operation-log entry per input row when the flex-grid monitor status is set, and
 * raises the command timeout to 120 seconds. writeLog takes the overall error code from the output
 * and resolves a user ID. Each row's description is built from getDetailStr plus the port and a
 * localized monitor status from the language-specific resource file. Each entry's result comes
 * from the overall code, except for codes 1 and 2, where it is looked up per row in the last
 * output row. Shared fields are filled in, and entries written, only after every row has been
 * built.
 */
package com.huawei.nglct.nemgr.ngwdm.flexgridmonwave;

import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.datainterface.Datainterface;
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

import java.io.File;
import java.util.ArrayList;

/**
 * flexgrid插板下的设置监控波长类，覆写父类的写日志方法
 * 
 */
public class TESetFlexGridMonWaveStatus extends TENEExplorerBean {
    /**
     * 当前登录语言
     */
    private static final String CURRENT_LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    /**
     * 日志内容加载文件
     */
    private TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid, RESOURCE_FILE_PATH);

    /**
     * 国际化文件路径
     */
    private static final String RESOURCE_FILE_PATH =
        "ngwdm" + File.separator + "res" + File.separator + "flexgridmonwave" + File.separator + "flexgridmonwave_"
            + CURRENT_LANGUAGE + ".ini";

    /**
     * 超时时间设置为120秒
     */
    protected int TIME_OUT = 120;

    /**
     * 按输入行逐条记录操作日志
     */
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress,
        Datainterface outputData) {
        // Any exception, such as a missing parameter or a parse failure, is caught at the end and
        // only logged. If it happens while entries are being built, nothing is written; if it
        // happens during writing, the earlier entries stay written.
        try {
            // 3.返回结果列表
            int errorCode = 0;
            // A missing error message or code leaves errorCode at 0, so every row is logged as
            // successful.
            if (null != outputData.getErrorMessage() && null != outputData.getErrorMessage().getErrorcode()) {
                errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
            }
            ArrayList<TELogInfo> loginfoList = new ArrayList<TELogInfo>();

            // 4.记录信息的结构
            TELogInfo loginfo = null;

            // 5.用户ID
            int userID = 0;
            // In single-user system status the user ID stays 0.
            if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance().getSysStauts()) {
                try {
                    if (null == user || user.isEmpty()) {
                        // With no user given, the task context ID is used. The value 357 is the
                        // exception: it is logged as an error and replaced by the super user ID.
                        if (TaskContext.getUserID() != 357) {
                            userID = TaskContext.getUserID();
                        }
                        else {
                            TELogFactory.getNormalLogger().error("nmsUser ID is Wrong:\n");
                            userID = TESecurityVerify.getSuperUserID();
                        }
                    }
                    else {
                        // A non-numeric user string throws here and falls to the catch below,
                        // which also uses the super user ID.
                        userID = Integer.parseInt(user);
                    }
                }
                catch (Exception e) {
                    TELogFactory.getNormalLogger().error("user is:" + user + ",nmsUser ID is Wrong:\n");
                    userID = TESecurityVerify.getSuperUserID();
                }
            }

            // 拼接操作对象
            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            // Uses the raw NE ID as the object name when the NE is not in the list.
            String operationObject = (null == neObj) ? String.valueOf(neid) : neObj.getNEName();

            // 7.填入记录的参数
            RowParams rowParams = null;

            // 输出结果的最后一行
            RowParams errorRowParams = null;
            int temporyErrorCode = 0;
            // Entries are created in input row order, one per row.
            for (int index = 0; index < inputData.getBussinessParams().getRowParamsCount(); index++) {
                loginfo = new TELogInfo();
                rowParams = inputData.getBussinessParams().getRowParams(index);

                // 拼接操作描述
                String operationDescribe = getDetailStr(rowParams);
                StringBuffer descBuffer = new StringBuffer();
                descBuffer.append(operationDescribe);
                // Each input row must carry portinfo and W32WAVE_ATTR_MONITOR_STATUS. The status
                // value picks the resource key: for example, status 1 reads "monstatus_1".
                String port = rowParams.getParam("portinfo").getValue();
                String status = rowParams.getParam("W32WAVE_ATTR_MONITOR_STATUS").getValue();

                // 操作描述按照规定名称写
                descBuffer.append(",").append(resourceUtil.getString("port")).append(":").append(port).append(",")
                    .append(resourceUtil.getString("monstatus")).append(":")
                    .append(resourceUtil.getString("monstatus_" + status));
                loginfo.setOperateDesc(descBuffer.toString());

                // 失败
                if (errorCode != 0 && errorCode != 2 && errorCode != 1) {
                    // Any code other than 0, 1 or 2 marks every row as failed, with result 2 and
                    // that same code.
                    loginfo.setResult(2);
                    loginfo.setErrCode(errorCode);
                    loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                }
                else if (errorCode == 0) {
                    // Code 0 marks every row as successful, with code 0.
                    loginfo.setResult(0);
                    loginfo.setErrCode(errorCode);
                    loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                }
                else { // 按行取结果
                    // Partial success (1) and failure (2): the errors of all rows are in the last
                    // output row, so this row's own error is looked up there.
                    int outputRowCount = outputData.getBussinessParams().getRowParamsCount();
                    // Needs at least one output row. getOperResult's value becomes this row's
                    // code, and any non-zero value marks the row failed.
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

                loginfoList.add(loginfo);
            }

            // 9.公共字段
            int size = loginfoList.size();
            // Common fields are set in a second pass, so every entry gets the same values before
            // it is written.
            for (int i = 0; i < size; i++) {

                loginfo = loginfoList.get(i);
                loginfo.setCmdID(subfunc.getCode()); // 功能码
                loginfo.setLocation(ipAddress); // IP地址
                loginfo.setUserID(userID); // 用户ID
                loginfo.setUserName(TESysManagerBean.getInstance().getSysUser()); // 用户名

                // The operation name is computed again for each entry from the same inputs.
                loginfo.setOperateName(getOperateName(neid, subfunc, inputData));// 操作名称
                loginfo.setOperateObject(operationObject);// 操作对象

                // 11.写日志文件
                TELogMgr.writeLog(loginfoList.get(i));

            }
        }
        catch (Exception e) {
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e);
        }

    }

    // 获取超时时间
    @Override
    public int getTimeOut() {
        // Returns TIME_OUT, which is 120 seconds unless a subclass changes the protected field.
        return TIME_OUT;
    }
}
