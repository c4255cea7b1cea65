/*
 * Writes operation-log entries for creating a cluster, one per input row of the request, and never
 * changes the reply. The overall code in outputData sets each entry's result: 0 means success, 1
 * takes the first error from output rows, 2 judges the row with getOperResult against the last
 * output row, and any other code is logged as a failure with that code. Each entry's description
 * adds the cluster id and the localized cluster mode and fiber mode to the generic getDetailStr
 * text. Entries are collected first and written in a second pass after the common fields are set.
 */
package com.huawei.nglct.nemgr.ngwdm.cluster;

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

import java.io.File;
import java.util.ArrayList;

/**
 * 新建现网集群 实现类
 *
 */
public class TEApplyCluster extends TENEExplorerBean {
    /**
     * Read once when the class is initialised, so the resource language stays fixed for the life
     * of the class.
     */
    private static final String CURRENT_LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    /**
     * Built at construction from the inherited neid as it stands then; a later change to neid does
     * not reload the resources.
     */
    private TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid, RESOURCE_FILE_PATH);

    /**
     * Static, so it is initialised before any instance's resourceUtil, and after CURRENT_LANGUAGE
     * so the suffix is present.
     */
    private static final String RESOURCE_FILE_PATH = "ngwdm" + File.separator + "res" + File.separator
            + "stringresource" + "_" + CURRENT_LANGUAGE + ".ini";
    /**
     * Nothing is written until every entry is built, so an exception in the first loop, caught at
     * the end, leaves no log entries for the request.
     */
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress,
                         Datainterface outputData) {
        try {
            // 解析总错误码
            int errorCode = null == outputData.getErrorMessage() || null == outputData.getErrorMessage()
                    .getErrorcode() ? 0 : Integer.parseInt(
                        outputData.getErrorMessage().getErrorcode());
            // 批量写日志，创建对象集合
            ArrayList<TELogInfo> loginfoList = new ArrayList<TELogInfo>();
            TELogInfo loginfo = null;
            int userID = 0;
            // 判断系统模式，如果为单独模式，则userID保持为0
            if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance().getSysStauts()) {
                // 系统模式为集中式
                try {
                    // 从user中获取userID
                    if (null != user && !user.isEmpty()) {
                        // Example: user "7" gives 7; an empty user with a TaskContext id of 357
                        // falls to the super user; a non-numeric user throws, and the inner catch
                        // picks the super user.
                        userID = Integer.parseInt(user);
                    } else if (TaskContext.getUserID() != 357) {
                        // 从多线程中获取userID，357视为无效的userID
                        userID = TaskContext.getUserID();
                    } else {
                        TELogFactory.getNormalLogger().error("nmsUser ID is Wrong:" + "\n");
                        userID = TESecurityVerify.getSuperUserID();
                    }
                } catch (Exception e) {
                    TELogFactory.getNormalLogger().error("user is:" + user + ",nmsUser ID is Wrong:" + "\n");
                    userID = TESecurityVerify.getSuperUserID();
                }
            }
            // 通过neid获取操作对象名 日志里面的是操作对象
            TENE currentNE = TENEListMgr.getInstance().getNE(neid);
            // The numeric neid as text stands in as the operation object when the NE lookup finds
            // nothing.
            String operationObject = null == currentNE ? String.valueOf(neid) : currentNE.getNEName();
            // 命令描述的字段
            RowParams rowparams = null;
            // 错误描述的字段
            RowParams errorRowParams = null;
            String operationDescribe = null;
            // errorCode是总错误码
            int temporyErrorCode = 0;
            // 循环获取每条记录写日志
            for (int index = 0; index < inputData.getBussinessParams().getRowParamsCount(); index++) {
                // A fresh entry per input row, possibly replaced in the code 1 branch below.
                loginfo = new TELogInfo();
                // 获取入参
                rowparams = inputData.getBussinessParams().getRowParams(index);
                operationDescribe = this.getDetailStr(rowparams);
                StringBuffer descBuffer = new StringBuffer();
                descBuffer.append(operationDescribe);
                //特殊处理入参的描述
                RowParams rowParams = inputData.getBussinessParams().getRowParams(index);
                // clusterid, clustermode and clusterfibermode must all be present; a missing one
                // ends in the outer catch with nothing logged.
                String clusterID = rowParams.getParam("clusterid").getValue();
                String clusterMode = rowParams.getParam("clustermode").getValue();
                String clusterFiberMode = rowParams.getParam("clusterfibermode").getValue();
                // Mode values are shown through resource keys built as name plus "_" plus value;
                // for example, clustermode 1 looks up "clustermode_1".
                descBuffer.append(",").append(resourceUtil.getString("clusterid")).append(":")
                        .append(clusterID).append(",")
                        .append(resourceUtil.getString("clustermode")).append(":")
                        .append(resourceUtil.getString("clustermode" + "_" + clusterMode)).append(",")
                        .append(resourceUtil.getString("clusterfibermode")).append(":")
                        .append(resourceUtil.getString("clusterfibermode" + "_"+ clusterFiberMode));
                loginfo.setOperateDesc(descBuffer.toString());
                // Codes other than 0, 1 and 2 are logged as failures (result 2) with the code
                // itself and its localized text.
                if (errorCode != 0 && errorCode != 2
                    && errorCode != 1) {
                    // 错误码不为0、1、2，则表示请求中某项数据非法或者是实例化失败的情况
                    loginfo.setResult(2);
                    loginfo.setErrCode(errorCode);
                    loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                } else if (errorCode == 0) {
                    // 操作成功的情况
                    loginfo.setResult(0);
                    loginfo.setErrCode(errorCode);
                    loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                } else if (errorCode == 1) {
                    // 取输出中每行的首条错误生成日志
                    int jLen = outputData.getBussinessParams().getRowParamsCount();
                    RowErrors rowError = null;
                    // Each output row with errors replaces loginfo, so the entry added is the one
                    // from the last such row; with no erroring rows, the original entry is added
                    // with no result set.
                    for (int j = 0; j < jLen; j++) {
                        errorRowParams = outputData.getBussinessParams().getRowParams(j);
                        RowErrors[] errorss = errorRowParams.getRowErrors();
                        if (errorss.length > 0) {
                            rowError = errorss[0];
                            loginfo = new TELogInfo();
                            // 需要具体参数的入参数值
                            loginfo.setOperateDesc(this.getDetailStr(rowparams));
                            loginfo.setResult(errorCode);
                            // An empty per-row code leaves the error code unset, while the error
                            // text is still taken from the row.
                            if (!"".equals(rowError.getErrorMessage().getErrorcode())) {
                                loginfo.setErrCode(Integer.parseInt(rowError.getErrorMessage()
                                    .getErrorcode()));
                            }
                            loginfo.setErrInfo(rowError.getErrorMessage().getErrorinfo());
                        }
                    }
                } else {
                    // 根据最后一个输出行参数计算本条记录的结果
                    int outputRowCount = (outputData.getBussinessParams().getRowParamsCount());
                    // For code 2 the row is compared with the last output row only, and a nonzero
                    // result from getOperResult marks it failed (2).
                    errorRowParams = outputData.getBussinessParams().getRowParams(
                        outputRowCount - 1);
                    temporyErrorCode = this.getOperResult(rowparams, errorRowParams);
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
            // 为每条日志补充公共信息并写入
            int size = loginfoList.size();
            // Common fields (command, address, user, operation name and object) are added here,
            // after all entries are built.
            for (int i = 0; i < size; i++) {
                loginfo = loginfoList.get(i);
                loginfo.setCmdID(subfunc.getCode());
                // ip地址随请求下发
                loginfo.setLocation(ipAddress);
                loginfo.setUserID(userID);
                // 用户名 userName组件 接口没有传入userName
                loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
                loginfo.setOperateName(getOperateName(neid, subfunc, inputData));
                loginfo.setOperateObject(operationObject);
                // 写入日志
                TELogMgr.writeLog(loginfoList.get(i));
            }
        } catch (Exception e) {
            // 此下类中使用组装的错误码写日志，涉及复杂的遍历逻辑，需要捕获异常
            TELogFactory.getNormalLogger().error("Writer Log Fault:" + "\n", e);
        }

    }
}
