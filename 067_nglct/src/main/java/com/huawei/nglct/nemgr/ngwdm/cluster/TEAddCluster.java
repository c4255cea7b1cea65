/*
 * Writes the operation log for a cluster creation request. writeLog derives an overall error code
 * from the output data and resolves the user ID unless the system is in single status. It then
 * builds one TELogInfo per input row, whose description adds the cluster ID and the localized
 * cluster mode, and sets each result from the code; codes 1 and 2 take per-row detail from the
 * output rows. A second pass stamps the shared command, address, user and operation fields on each
 * entry and writes it through TELogMgr. Any exception is logged and ends the method.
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
 * 
 * <创建栅格的实现类>
 */
public class TEAddCluster extends TENEExplorerBean {
    
    /**
     * Static fields initialize in text order, so the language is read before RESOURCE_FILE_PATH is
     * built from it.
     */
    private static final String CURRENT_LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    
    /**
     * This instance field is initialized after all static fields, RESOURCE_FILE_PATH included,
     * even though it appears first in the class. It supplies the localized labels used in the log
     * descriptions.
     */
    private TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid, RESOURCE_FILE_PATH);
    
    private static final String RESOURCE_FILE_PATH =
        "ngwdm" + File.separator + "res" + File.separator + "stringresource_" + CURRENT_LANGUAGE + ".ini";
    
    /**
     * Cluster ID written into every log description; it is not read from the input.
     */
    private static final int DEFAULT_CLUSTER_ID = 1;
    
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress,
        Datainterface outputData) {
        try {
            // The overall code is the output error code parsed as an integer, or 0 when the
            // message or code is absent. A non-numeric code throws before any entry is written.
            int errorCode =
                null != outputData.getErrorMessage() && null != outputData.getErrorMessage().getErrorcode()
                    ? Integer.parseInt(outputData.getErrorMessage().getErrorcode())
                    : 0;
            ArrayList<TELogInfo> loginfoList = new ArrayList<TELogInfo>();
            TELogInfo loginfo = null;
            int userID = 0;
            
            // The user ID stays 0 in single status. Otherwise a non-empty user string is parsed,
            // while a null or empty one takes the task context ID. A context ID of 357, or a parse
            // failure, falls back to the super user ID.
            if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance().getSysStauts()) {
                try {
                    if (null != user && !user.isEmpty()) {
                        userID = Integer.parseInt(user);
                    }
                    else {
                        if(TaskContext.getUserID() != 357) {
                            userID = TaskContext.getUserID();
                        }else {
                            TELogFactory.getNormalLogger().error("nmsUser ID is Wrong:\n");
                            userID = TESecurityVerify.getSuperUserID();
                        }
                    }
                    
                }
                catch (Exception e) {
                    TELogFactory.getNormalLogger().error("user is:" + user + ",nmsUser ID is Wrong:\n");
                    userID = TESecurityVerify.getSuperUserID();
                }
            }
           
            TENE currentNE = TENEListMgr.getInstance().getNE(neid);
            // Falls back to the numeric NE ID when the NE is not in the NE list.
            String operationObject = null == currentNE ? String.valueOf(neid) : currentNE.getNEName();
            RowParams rowparams = null;
            RowParams errorRowParams = null;
            int temporyErrorCode = 0;
            for (int index = 0; index < inputData.getBussinessParams().getRowParamsCount(); index++) {
                loginfo = new TELogInfo();
                rowparams = inputData.getBussinessParams().getRowParams(index);
                String operationDescribe = getDetailStr(rowparams);
                StringBuffer descBuffer = new StringBuffer();
                descBuffer.append(operationDescribe);
                // Cluster mode is always read from row 0, so every entry shows the same mode; for
                // example, mode "2" looks up resource key clustermode_2.
                RowParams rowParams = inputData.getBussinessParams().getRowParams(0);
                String clustermode = rowParams.getParam("clustermode").getValue();
                descBuffer.append(",")
                    .append(resourceUtil.getString("clusterid"))
                    .append(":")
                    .append(DEFAULT_CLUSTER_ID)
                    .append(",")
                    .append(resourceUtil.getString("clustermode"))
                    .append(":")
                    .append(resourceUtil.getString("clustermode_" + clustermode));
                loginfo.setOperateDesc(descBuffer.toString());
                // 批量错误或网元回复超时，此处只记录一条日志
                if (errorCode != 0
                    && errorCode != 2
                    && errorCode != 1) {
                    loginfo.setResult(2);
                    loginfo.setErrCode(errorCode);
                    loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                }
                else {
                    //批量操作，此处对rowparams进行错误设值，记录每个操作的结果日志需求
                    if (errorCode == 0) {
                        loginfo.setResult(0);
                        loginfo.setErrCode(errorCode);
                        loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                    }
                    else if (errorCode == 1) {
                        // Code 1: scans the output rows and, for a row with errors, uses only its
                        // first error's code and info. An empty code string leaves the error code
                        // unset.
                        for (int j = 0, jLen = outputData.getBussinessParams().getRowParamsCount(); j < jLen; j++) {
                            RowErrors[] rowErrors = outputData.getBussinessParams().getRowParams(j).getRowErrors();
                            // 每行只取第一条错误信息
                            if (rowErrors.length > 0) {
                                RowErrors rowError = rowErrors[0];
                                loginfo = new TELogInfo();
                                loginfo.setOperateDesc(getDetailStr(rowparams));
                                loginfo.setResult(errorCode);
                                if (!"".equals(rowError.getErrorMessage().getErrorcode())) {
                                    loginfo.setErrCode(Integer.parseInt(rowError.getErrorMessage().getErrorcode()));
                                }
                                loginfo.setErrInfo(rowError.getErrorMessage().getErrorinfo());
                            }
                        }
                    }
                    else {
                        //批量操作，此处对rowparams单独进行错误设值，记录每个操作的结果日志需求
                        int outputRowCount = outputData.getBussinessParams().getRowParamsCount();
                        errorRowParams = outputData.getBussinessParams().getRowParams(outputRowCount - 1);
                        temporyErrorCode = getOperResult(rowparams, errorRowParams);
                        if (temporyErrorCode != 0) {
                            loginfo.setResult(2);
                        }
                        else {
                            loginfo.setResult(0);
                        }
                        loginfo.setErrCode(temporyErrorCode);
                        loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(temporyErrorCode));
                    }
                }
                loginfoList.add(loginfo);
            }
            
            // Second pass: the fields shared by all entries are set here, so the per-row loop
            // decides only the description and the result.
            for (int i = 0, size = loginfoList.size(); i < size; i++) {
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
            // Any exception in the method is only logged; the caller is not told, and entries
            // written before it stay written.
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e);
        }
    }

}
