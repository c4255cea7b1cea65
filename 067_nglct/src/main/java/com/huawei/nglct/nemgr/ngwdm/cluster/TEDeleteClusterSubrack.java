/*
 * Handles deleting a subrack from a cluster on a network element and records the request in the
 * operation log. performBussinessProcess stores the request in inherited fields, decrypts the
 * input and builds the operation list. It then sends the request and, when sendMessage returns 0,
 * lets handleMessage fill outputData and attach a readable subrack name to every row error. After
 * encrypting the output, writeLog records one entry per input row, listing cluster, subrack,
 * status and bandwidth fields. handleMessage reads outputData from the instance, so it must run
 * only after performBussinessProcess has created that object.
 */
package com.huawei.nglct.nemgr.ngwdm.cluster;

import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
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

public class TEDeleteClusterSubrack extends TENEExplorerBean {
    private static final String CURRENT_LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    /**
     * Static fields are initialized before instance fields, so RESOURCE_FILE_PATH is already built
     * when this lookup runs, despite being declared below it.
     */
    private TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid, RESOURCE_FILE_PATH);
    private static final String RESOURCE_FILE_PATH = "ngwdm" + File.separator + "res" + File.separator + "stringresource_" + CURRENT_LANGUAGE + ".ini";
    private static final int DEFAULT_CLUSTER_ID = 1;
    /**
     * These two logical subrack type codes are logged with "-" in place of cluster status and the
     * three bandwidth values.
     */
    private static final String SHELF_9600U16 = "162";
    private static final String SHELF_9800U16 = "161";
    /**
     * Set for each request in performBussinessProcess; writeLog looks the NE up again into its own
     * local variable.
     */
    private TENE currentNE;

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
                                                 Datainterface memeryData, String user, String ipAddress) {
        try {
            // Stores the request in inherited fields before anything else, because the later steps
            // in this class read outputData and operationList from the instance rather than from
            // parameters.
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;

            currentNE = TENEListMgr.getInstance().getNE(neid);
            // Input is decrypted before the operation list is built from it.
            decryptParamForInputData(inputData);
            /**
             * 初始化outputData
             * */
            outputData = new Datainterface();

            /**
             * 获取操作列表
             * */

            operationList = super.getOperation(neid, subFunc, inputData, memeryData);
            /**
             * 操作列表为空时直接返回
             * */
            if (null == operationList || operationList.size() == 0) {
                // An empty operation list is answered with error code 0, and sending, logging and
                // setNeIdParams are all skipped.
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                return outputData;
            }
            /**
             * 发送消息并等待应答
             * */
            int result = sendMessage(neid);

            // A non-zero send result becomes the error message. writeLog then marks every row
            // failed for any code other than 0, 1 and 2.
            if (result == 0) {
                /**
                 * 处理应答消息
                 * */
                handleMessage(neid, operationList, subFunc);
            } else {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }

            // Encryption happens after handleMessage has added subrack names and before writeLog
            // reads outputData.
            encryptParamForOutputData();

            /**
             * 日志记录
             * */
            writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
        } catch (Exception e) {
            // On any exception the method returns null, and setNeIdParams is skipped, as is
            // writeLog if it had not been reached yet.
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }
        /**
         * 存放neid参数
         * */
        setNeIdParams();
        return outputData;
    }

    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData) {
        // 初始化操作列表
        operationList = super.getOperation(neid, subFunc, inputData, memeryData);
        // Delegates to the parent unchanged. performBussinessProcess calls super.getOperation
        // directly, which gives the same list.
        return operationList;
    }

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        // The parent fills outputData first; the loop below only adds to its row errors.
        super.handleMessage(neid, operationList, subfunc);
        RowParams[] rowParams = outputData.getBussinessParams().getRowParams();
        for (RowParams currentRowParams : rowParams) {
            RowErrors[] currentTotalRowErrors = currentRowParams.getRowErrors();
            for (RowErrors currentRowErrors : currentTotalRowErrors) {
                // Each row error must carry a numeric logicalsubrackid. A missing or non-numeric
                // value throws out of this method, and performBussinessProcess then returns null.
                Param subrackParam = currentRowErrors.getParam("logicalsubrackid");
                // The name is resolved from the NE and the subrack ID, and is added as
                // logicalsubrackname alongside the existing ID.
                Param subrackNameParam = new Param("logicalsubrackname",
                        TEBoardUtil.getSubrackNameFromSubrackID(neid, Integer.parseInt(subrackParam.getValue())));
                //设置框名称
                currentRowErrors.addParam(subrackNameParam);
            }
        }
    }

    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress, Datainterface outputData) {
        try {
            int errorCode = 0;
            // errorCode stays 0 when outputData has no error message or code; a non-numeric code
            // throws, and the outer catch drops every entry.
            if (null != outputData.getErrorMessage() && null != outputData.getErrorMessage().getErrorcode()) {
                errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
            }
            ArrayList<TELogInfo> loginfoList = new ArrayList<>();
            TELogInfo loginfo = null;
            int userID = 0;
            // In single-status mode the user ID stays 0. Otherwise a numeric user argument wins,
            // then the task-context user ID if it is not 357; the super user ID covers both 357
            // and an unparsable user string.
            if (TESysManagerConstants.SYS_SINGLE_STATUS != (TESysManagerBean.getInstance().getSysStauts())) {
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
            // Falls back to the numeric neid as the logged target when the NE is unknown.
            String operationObject = null == currentNE ? String.valueOf(neid) : currentNE.getNEName();

            RowParams rowparams = null;
            RowParams errorRowParams = null;
            int temporyErrorCode = 0;
            //以下为输入/输出参数的日志记录
            for (int index = 0; index < inputData.getBussinessParams().getRowParamsCount(); index++) {
                loginfo = new TELogInfo();
                rowparams = inputData.getBussinessParams().getRowParams(index);
                String operationDescribe = getDetailStr(rowparams);
                StringBuffer descBuffer = new StringBuffer();
                descBuffer.append(operationDescribe);

                // Fetches the same input row again as rowparams, then reads the values that are
                // appended to the description below.
                RowParams rowParams = inputData.getBussinessParams().getRowParams(index);
                String clustersubrackid = ClusterCommonUtils.getExistsParamValue(rowParams, "clustersubrackid");
                String logicalsubrackid = ClusterCommonUtils.getExistsParamValue(rowParams, "logicalsubrackid");
                String logicalSubrackType = ClusterCommonUtils.getExistsParamValue(rowParams, "logicalSubrackType");
                String subrackstatus = ClusterCommonUtils.getExistsParamValue(rowParams, "subrackstatus");
                String clusterstatus = ClusterCommonUtils.getExistsParamValue(rowParams, "clusterstatus");
                String logicalbandwidth = ClusterCommonUtils.getExistsParamValue(rowParams, "logicalbandwidth");
                String remainedbandwidth = ClusterCommonUtils.getExistsParamValue(rowParams, "remainedbandwidth");
                String bandwidththreshold = ClusterCommonUtils.getExistsParamValue(rowParams, "bandwidththreshold");
                //这两种子框不记录集群状态与带宽，以"-"代替
                if (SHELF_9600U16.equals(logicalSubrackType) || SHELF_9800U16.equals(logicalSubrackType)) {
                    // Both branches write the same cluster ID, cluster subrack, logical subrack
                    // name and subrack status, and differ only in the last four values.
                    // logicalsubrackid must be numeric, or parseInt throws and the outer catch
                    // drops every entry of this call.
                    descBuffer.append(",").append(resourceUtil.getString("clusterid")).append(":").append(DEFAULT_CLUSTER_ID);
                    // Status-like values are turned into resource keys by prefixing, so
                    // "clustersubrackid_" plus the raw ID gives the localized text.
                    descBuffer.append(",").append(resourceUtil.getString("clustersubrackid")).append(":").append(resourceUtil.getString("clustersubrackid_" + clustersubrackid));
                    descBuffer.append(",").append(resourceUtil.getString("logicalsubrackid")).append(":")
                            .append(TEBoardUtil.getSubrackNameFromSubrackID(neid, Integer.parseInt(logicalsubrackid)));
                    descBuffer.append(",").append(resourceUtil.getString("subrackstatus")).append(":").append(resourceUtil.getString("subrackstatus_" + subrackstatus));
                    descBuffer.append(",").append(resourceUtil.getString("clusterstatus")).append(":").append("-");
                    descBuffer.append(",").append(resourceUtil.getString("logicalbandwidth")).append(":").append("-");
                    descBuffer.append(",").append(resourceUtil.getString("remainedbandwidth")).append(":").append("-");
                    descBuffer.append(",").append(resourceUtil.getString("bandwidththreshold")).append(":").append("-");
                } else {
                    descBuffer.append(",").append(resourceUtil.getString("clusterid")).append(":").append(DEFAULT_CLUSTER_ID);
                    descBuffer.append(",").append(resourceUtil.getString("clustersubrackid")).append(":").append(resourceUtil.getString("clustersubrackid_" + clustersubrackid));
                    descBuffer.append(",").append(resourceUtil.getString("logicalsubrackid")).append(":")
                            .append(TEBoardUtil.getSubrackNameFromSubrackID(neid, Integer.parseInt(logicalsubrackid)));
                    descBuffer.append(",").append(resourceUtil.getString("subrackstatus")).append(":").append(resourceUtil.getString("subrackstatus_" + subrackstatus));
                    // Cluster status is localized through a "clusterstatus_" key, while the three
                    // bandwidth values are logged as raw strings.
                    descBuffer.append(",").append(resourceUtil.getString("clusterstatus")).append(":").append(resourceUtil.getString("clusterstatus_" + clusterstatus));
                    descBuffer.append(",").append(resourceUtil.getString("logicalbandwidth")).append(":").append(logicalbandwidth);
                    descBuffer.append(",").append(resourceUtil.getString("remainedbandwidth")).append(":").append(remainedbandwidth);
                    descBuffer.append(",").append(resourceUtil.getString("bandwidththreshold")).append(":").append(bandwidththreshold);
                }
                loginfo.setOperateDesc(descBuffer.toString());

                // Any code other than 0, 1 and 2 marks every row failed (result 2) with the
                // overall code. Code 0 marks every row successful with code 0.
                if (0 != errorCode && 2 != errorCode && 1 != errorCode) {

                    loginfo.setResult(2);
                    loginfo.setErrCode(errorCode);
                    loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                } else if (0 == errorCode) {
                    loginfo.setResult(0);
                    loginfo.setErrCode(errorCode);
                    loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                } else if (1 == errorCode) {
                    // For code 1, every output row is scanned for each input row. Each output row
                    // that has errors replaces loginfo with a new entry, so the entry added for
                    // this input row holds the first error of the last such output row.
                    int jLen = outputData.getBussinessParams().getRowParamsCount();
                    for (int j = 0; j < jLen; j++) {
                        RowErrors[] rowErrors = outputData.getBussinessParams().getRowParams(j).getRowErrors();
                        //只取每行的第一条错误信息
                        if (rowErrors.length > 0) {
                            RowErrors rowError = rowErrors[0];
                            // The new entry carries only the plain getDetailStr description and
                            // the overall code 1 as its result. The cluster fields built above are
                            // kept only when no output row has errors.
                            loginfo = new TELogInfo();
                            loginfo.setOperateDesc(getDetailStr(rowparams));
                            loginfo.setResult(errorCode);
                            // The error code is parsed only when it is not an empty string; the
                            // error text is copied in either case.
                            if (!"".equals(rowError.getErrorMessage().getErrorcode())) {
                                loginfo.setErrCode(Integer.parseInt(rowError.getErrorMessage().getErrorcode()));
                            }
                            loginfo.setErrInfo(rowError.getErrorMessage().getErrorinfo());
                        }
                    }
                } else {
                    // For code 2, each row's code comes from getOperResult against the last output
                    // row; a non-zero code gives result 2, zero gives result 0.
                    int outputRowCount = outputData.getBussinessParams().getRowParamsCount();
                    errorRowParams = outputData.getBussinessParams().getRowParams(outputRowCount - 1);
                    temporyErrorCode = getOperResult(rowparams, errorRowParams);
                    if (0 != temporyErrorCode) {
                        loginfo.setResult(2);
                    } else {
                        loginfo.setResult(0);
                    }
                    loginfo.setErrCode(temporyErrorCode);
                    loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(temporyErrorCode));
                }
                //每次输入参数对应一次日志信息
                loginfoList.add(loginfo);
            }

            // Shared fields are stamped only after every row has been built, so an exception in
            // any row means no entry is written.
            int size = loginfoList.size();
            for (int i = 0; i < size; i++) {
                loginfo = loginfoList.get(i);
                loginfo.setCmdID(subfunc.getCode());
                loginfo.setLocation(ipAddress);
                loginfo.setUserID(userID);
                loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
                loginfo.setOperateName(getOperateName(neid, subfunc, inputData));
                loginfo.setOperateObject(operationObject);
                //真正写日志
                TELogMgr.writeLog(loginfoList.get(i));
            }

        } catch (Exception e) {
            // Any exception from parsing or lookups is logged here and not rethrown to the caller.
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e);
        }

    }
}
