/*
 * Writes operation-log records for setting a local priority on a PTP port of a network element,
 * one record per submitted row. writeLog first works out a single error code and a single user ID
 * for the whole call. For each row it builds the description from getDetailStr plus the slot, port
 * and priority values, and sets the result and error fields from that error code. Only after all
 * rows are built does it pass each record to TELogMgr. An exception anywhere is logged as a write
 * fault, and no further records are written.
 */
package com.huawei.nglct.nemgr.ngwdm.clockptp;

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
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;

public class TESetPtpSccGeLocalPriority extends TENEExplorerBean {

    /**
     * The language is read once, when the class is initialized, so the resource file chosen below
     * does not follow later language changes.
     */
    private static final String CURRENT_LANGUAGE = TESysManagerBean.getInstance()
                                                                   .getlanguage();
    /**
     * RESOURCE_FILE_PATH is already set here despite being declared later, because static fields
     * are initialized before any instance field. neid is the inherited field's value after the
     * superclass constructor has run.
     */
    private TEResourceUtil resourceUtil = 
                                        TEGetFilePath.getResource(
                                        neid, RESOURCE_FILE_PATH);
    /**
     * Built with the platform separator, e.g. ngwdm/res/stringresource_<language>.ini on Unix-like
     * systems.
     */
    private static final String RESOURCE_FILE_PATH = 
                                                "ngwdm" + File.separator 
                                                     + "res" + File.separator
                                                     + "stringresource_"
                                                     + CURRENT_LANGUAGE
                                                     + ".ini";
                                              
    /**
     * 写日志
     * 
     * @param neid 
     *            网元id
     * @param subfunc
     *            软件功能对象,应包含执行当前功能所需的信息，如QXMapping等
     * @param inputData
     *            前台数据封装格式
     * @param user
     *            用户账号ID
     * @param ipAddress
     *            当前用户操作所在地址IP
     * @param outputData
     *            执行结果
     */
    @Override
    public void writeLog(final int neid, SubFunc subfunc, 
                         Datainterface inputData,
                         String user, String ipAddress, 
                         Datainterface outputData) 
    {
        try {
            // Stays 0 when the output has no error message or no error code. A non-numeric code
            // throws into the outer catch, so nothing is logged for the call.
            int errorCode = 0;
            if (null != outputData.getErrorMessage() && null != outputData.getErrorMessage().getErrorcode()) {
                errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
            }

            ArrayList<TELogInfo> loginfoList = new ArrayList<TELogInfo>();
            TELogInfo loginfo = null;

            // 取得执行操作对应的登陆用户ID
            int userID = 0;
            // In single-user status userID stays 0. Otherwise a non-empty user string is used
            // first, then the task context's user ID, with the super user's ID as the fallback.
            if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance()
                                                                           .getSysStauts()) { 
                // 非单机状态，需要根据user取ID
                try {
                    if (null != user && !user.isEmpty()) {
                        userID = Integer.parseInt(user);
                    }
                    else {
                        // A context user ID of 357 is not used; the super user's ID is taken
                        // instead.
                        if (TaskContext.getUserID() != 357) {
                            userID = TaskContext.getUserID();
                        }
                        else { // 无法确定用户时使用超级用户ID
                            TELogFactory.getNormalLogger()
                                        .error("nmsUser ID is Wrong:\n");
                            userID = TESecurityVerify.getSuperUserID();
                        }
                    }
                }
                catch (Exception e) { // 获取userid失败改为获取超级用户id
                    // Any failure here, such as a non-numeric user string, also falls back to the
                    // super user's ID.
                    TELogFactory.getNormalLogger()
                                .error("user is:"+user+",nmsUser ID is Wrong:\n");
                    userID = TESecurityVerify.getSuperUserID();
                }
            }

            // 操作对象
            TENE currentNE = TENEListMgr.getInstance()
                                        .getNE(neid);
            // Uses the numeric ID as text when the NE list has no entry for neid.
            String operationObject = null == currentNE ? String.valueOf(neid)
                                                      : currentNE.getNEName();
            RowParams rowParams = null;
            RowParams errorRowParams = null;
            int temporyErrorCode = 0;
            // 批量操作一次记录一条日志
            for (int index = 0;
                 index < inputData.getBussinessParams().getRowParamsCount();
                 index++) {
                loginfo = new TELogInfo();
                rowParams = inputData.getBussinessParams()
                                     .getRowParams(index);
                // 日志详细内容字符串
                String operationDescribe = getDetailStr(rowParams);
                StringBuffer descBuffer = new StringBuffer();
                descBuffer.append(operationDescribe);
                // slotid, port and priority must be present in every row. A missing one throws
                // into the outer catch, and none of the call's records are written, because
                // writing starts only after this loop.
                String slotid = rowParams.getParam("slotid").getValue();
                String portid = rowParams.getParam("port").getValue();
                String priority = rowParams.getParam("priority").getValue();
                // Example: a detail "X" with slot 3, port 1 and priority 5 gives "X,slotid
                // label:shelf board name for 3,portid label:1,priority label:5".
                descBuffer.append(",")
                          .append(resourceUtil.getString("slotid"))
                          .append(":")
                          .append(TEBoardUtil.getShelfBoardName(neid, 
                                  Integer.parseInt(slotid)))
                          .append(",")
                          .append(resourceUtil.getString("portid"))
                          .append(":")
                          .append(portid)
                          .append(",")
                          .append(resourceUtil.getString("priority"))
                          .append(":")
                          .append(priority);
                loginfo.setOperateDesc(descBuffer.toString());

                // Codes 0, 1 and 2 get their own handling. Any other code marks every row as
                // failed (result 2) and records that code with its text.
                if ((errorCode != 0) && (errorCode != 2) && (errorCode != 1)) { // 下发失败
                    loginfo.setResult(2);
                    loginfo.setErrCode(errorCode);
                    loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                } else if (errorCode == 0) { // 下发成功
                    loginfo.setResult(0);
                    loginfo.setErrCode(errorCode);
                    loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                } 
                else if (errorCode == 1) { // 遍历所有输出行，取每行的第一个错误
                    // Code 1: for each input row, all output rows are scanned and the first error
                    // of each one is taken. The result is 1, errCode ends as the last non-empty
                    // code seen, and the messages are joined with ";". E.g. errors (5,"A"), none,
                    // (7,"B") give code 7 and "A;B".
                    int jLen = outputData.getBussinessParams()
                                         .getRowParamsCount();
                    StringBuffer errInfoBuffer = new StringBuffer();
                    for (int j = 0; j < jLen; j++) {
                        RowErrors[] rowErrors = outputData.getBussinessParams()
                                                          .getRowParams(j)
                                                          .getRowErrors();
                        if (rowErrors.length > 0) {
                            RowErrors rowError = rowErrors[0];
                            loginfo.setResult(errorCode);
                            if (!"".equals(rowError.getErrorMessage()
                                                   .getErrorcode())) {
                                loginfo.setErrCode(Integer.parseInt(rowError.getErrorMessage()
                                                                            .getErrorcode()));
                            }
                            if (errInfoBuffer.length() > 0) {
                                errInfoBuffer.append(";");
                            }
                            errInfoBuffer.append(rowError.getErrorMessage()
                                                         .getErrorinfo());
                        }
                    }
                    if (errInfoBuffer.length() > 0) {
                        loginfo.setErrInfo(errInfoBuffer.toString());
                    }
                }
                else { // 根据最后一行输出结果计算错误码
                    // Code 2: getOperResult compares this input row with the last output row, and
                    // a nonzero result marks the row as failed with that code.
                    int tmp = outputData.getBussinessParams()
                                        .getRowParamsCount();
                    errorRowParams = outputData.getBussinessParams()
                                               .getRowParams(tmp - 1);
                    temporyErrorCode = getOperResult(rowParams, errorRowParams);
                    if (temporyErrorCode != 0) {
                        loginfo.setResult(2);
                    }
                    else{
                        loginfo.setResult(0);
                    }
                    loginfo.setErrCode(temporyErrorCode);
                    loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(temporyErrorCode));
                }
                
                loginfoList.add(loginfo);

            }
            // 记录日志
            int size = loginfoList.size();
            // The fields shared by the whole call are filled in only now, then the records are
            // written in input-row order.
            for (int i = 0; i < size; i++) {
                loginfo = loginfoList.get(i);
                loginfo.setCmdID(subfunc.getCode());
                loginfo.setLocation(ipAddress);
                loginfo.setUserID(userID);
                loginfo.setUserName(TESysManagerBean.getInstance()
                                                    .getSysUser());
                loginfo.setOperateName(getOperateName(neid, subfunc, inputData));
                loginfo.setOperateObject(operationObject);
                TELogMgr.writeLog(loginfoList.get(i));
            }
        }
        catch (Exception e) {
            // Catches everything above, so a logging problem never reaches the caller of writeLog.
            TELogFactory.getNormalLogger()
                        .error("Writer Log Fault:\n", e);
        }
    }
}
