/*
 * Writes one operation-log entry per input row for a cluster delete request on a network element.
 * writeLog first reads the overall error code from outputData and resolves a user ID. It then
 * builds each row's description from getDetailStr, the fixed cluster ID and the localized cluster
 * mode, and chooses the row's result either from the overall code or by matching the row against
 * the last output row. Finally it stamps every entry with the shared command, user, location and
 * target fields and passes each one to TELogMgr.
 */
package com.huawei.nglct.nemgr.ngwdm.cluster;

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

public class TEDeleteCluster extends TENEExplorerBean {
    private static final String CURRENT_LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    /**
     * Static fields are initialized before instance fields, so RESOURCE_FILE_PATH already holds
     * the language-specific path when this lookup runs, even though it is declared on the next
     * line.
     */
    private TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid,RESOURCE_FILE_PATH);
    private static final String RESOURCE_FILE_PATH="ngwdm"+File.separator+"res"+File.separator+"stringresource_"+CURRENT_LANGUAGE+".ini";
    /**
     * Written into every log description as the cluster ID; the input rows are not read for it.
     */
    private static final int DEFAULT_CLUSTER_ID = 1;
    @Override
    public void writeLog(int neid,SubFunc subfunc, Datainterface inputData, String user, String ipAddress, Datainterface outputData){
        try {
            int errorCode = 0 ;
            // With no error message or no code, errorCode stays 0 and every row is logged as a
            // success. A non-numeric code throws, and the outer catch then drops every entry.
            if (null!=outputData.getErrorMessage()&&null!=outputData.getErrorMessage().getErrorcode()) {
                errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
            }
            ArrayList<TELogInfo> loginfoList = new ArrayList<>();
            TELogInfo loginfo = null;
            int userID = 0;
            // In single-status mode the user ID stays 0. Otherwise a numeric user argument wins,
            // then the task-context user ID if it is not 357, and the super user ID covers both
            // 357 and an unparsable user string.
            if(TESysManagerConstants.SYS_SINGLE_STATUS != (TESysManagerBean.getInstance().getSysStauts())){
                try {
                    if (null != user && !user.isEmpty()) {
                        userID = Integer.parseInt(user);
                    } else if (TaskContext.getUserID() != 357) {
                        userID = TaskContext.getUserID();
                    }else {
                        TELogFactory.getNormalLogger().error("nmsUser ID is Wrong:\n");
                        userID = TESecurityVerify.getSuperUserID();
                    }
                } catch (Exception e) {
                    TELogFactory.getNormalLogger().error("user is:" + user + ",nmsUser ID is Wrong:\n");
                    userID = TESecurityVerify.getSuperUserID();
                }
            }

            TENE currentNE = TENEListMgr.getInstance().getNE(neid);
            // Falls back to the numeric neid as the logged target when the NE is not in the list.
            String operationObject = null == currentNE ? String.valueOf(neid) : currentNE.getNEName();

            RowParams rowparams = null;
            RowParams errorRowParams = null;
            int temporyErrorCode = 0;
            //以下为输入/输出参数的日志记录
            for (int index = 0; index < inputData.getBussinessParams().getRowParamsCount(); index++) {
                loginfo = new TELogInfo();
                rowparams = inputData.getBussinessParams().getRowParams(index);
                // The mode value is appended to "clustermode_" to form a resource key, so the log
                // shows the localized mode name rather than the raw value.
                String clustermode = ClusterCommonUtils.getExistsParamValue(rowparams, "clustermode");

                String operationDescribe = getDetailStr(rowparams);
                StringBuffer descBuffer = new StringBuffer();
                descBuffer.append(operationDescribe);
                descBuffer.append(",").append(resourceUtil.getString("clusterid")).append(":").append(DEFAULT_CLUSTER_ID);
                descBuffer.append(",").append(resourceUtil.getString("clustermode")).append(":").append(resourceUtil.getString("clustermode_" + clustermode));
                loginfo.setOperateDesc(descBuffer.toString());

                // Any code other than 0, 1 and 2 marks every row failed (result 2) with the
                // overall code. Code 0 marks every row successful with code 0.
                if(0 != errorCode && 2 != errorCode && 1 != errorCode){

                    loginfo.setResult(2);
                    loginfo.setErrCode(errorCode);
                    loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                }else if(0 == errorCode){
                    loginfo.setResult(0);
                    loginfo.setErrCode(errorCode);
                    loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                }else if(1 == errorCode){
                    // The errors of all failed rows are gathered in the last output row; each input
                    // row takes only the error that matches it there, so a row that succeeded logs 0.
                    int jLen = outputData.getBussinessParams().getRowParamsCount();
                    temporyErrorCode = 0;
                    // With no output rows, the row keeps code 0 and is logged as a success.
                    if(jLen > 0){
                        errorRowParams = outputData.getBussinessParams().getRowParams(jLen-1);
                        temporyErrorCode = getOperResult(rowparams, errorRowParams);
                    }
                    loginfo.setResult(0 != temporyErrorCode ? 2 : 0);
                    loginfo.setErrCode(temporyErrorCode);
                    loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(temporyErrorCode));
                }else {
                    // For code 2, each row's code also comes from getOperResult against the last
                    // output row; a non-zero code gives result 2, zero gives result 0.
                    int outputRowCount = outputData.getBussinessParams().getRowParamsCount();
                    errorRowParams = outputData.getBussinessParams().getRowParams(outputRowCount-1);
                    temporyErrorCode = getOperResult(rowparams, errorRowParams);
                    if(0 != temporyErrorCode){
                        loginfo.setResult(2);
                    }else{
                        loginfo.setResult(0);
                    }
                    loginfo.setErrCode(temporyErrorCode);
                    loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(temporyErrorCode));
                }
                //每次输入参数对应一次日志信息
                loginfoList.add(loginfo);
            }

            // Fields shared by all entries are set only after every row has been built, so an
            // exception while building any row means no entry is written.
            int size  = loginfoList.size();
            for(int i = 0 ; i<size; i++){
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
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n",e);
        }
    }
}
