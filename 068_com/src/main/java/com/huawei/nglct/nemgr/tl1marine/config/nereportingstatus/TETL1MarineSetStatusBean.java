/*
 * Turns the requested alarm and performance reporting states into allow or inhibit TL1 commands
 * and writes an operation log entry for each command sent. getTL1Operation adds the two chosen
 * command mappings to the SubFunc before the base class builds the operations.
 * getFilterErrorCodeList names fault descriptions that still count as success, and writeLog uses
 * that list to grade each operation as success, partial or failure. All entries then go to
 * TELogMgr in one call, with long descriptions split into several entries of at most 255
 * characters when the system is not in single status.
 */
package com.huawei.nglct.nemgr.tl1marine.config.nereportingstatus;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.QxMapping;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1LogUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.tl1.nemanager.TETL1NE;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.core.util.appmanager.DeploymentMode;
import com.huawei.uflight.tl1.tl1operation.Fault;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;

/**
 * 功能描述：Marine NE上报状态设置类
 */
public class TETL1MarineSetStatusBean extends TETL1NEExplorerBean {
    
    private static TESysManagerBean sysManager = TESysManagerBean.getInstance();

    /**
     * Largest description length, in characters, that one log entry carries when the system is not
     * in single status.
     */
    private static final int LOGMAXLENGTH = 255;
    
    private static final String ENABLE = "ENABLE";
    
    private static final String DISABLE = "DISABLE";
    
    /**
     * Reads the states from the first input row; only the exact value ENABLE selects the allow
     * command, so DISABLE or any other value selects inhibit.
     */
    public ArrayList getTL1Operation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData) {
        BussinessParams businessparams = inputData.getBussinessParams();
        RowParams rowparams = businessparams.getRowParams(0);
        String almStatus = rowparams.getParam("almStatus").getValue();
        String perStatus = rowparams.getParam("perStatus").getValue();
        String almStatusQx = ENABLE.equals(almStatus) ? "ALW-MSG-ALL" : "INH-MSG-ALL";
        String perStatusQx = ENABLE.equals(perStatus) ? "ALW-PMREPT-ALL" :"INH-PMREPT-ALL";
        QxMapping almQxMapping = new QxMapping();
        almQxMapping.setContent(almStatusQx);
        QxMapping perQxMapping = new QxMapping();
        perQxMapping.setContent(perStatusQx);
        // The alarm mapping is added before the performance mapping, and both must be on subFunc
        // before the base class builds the operation list from it.
        subFunc.addQxMapping(almQxMapping);
        subFunc.addQxMapping(perQxMapping);
        return super.getTL1Operation(neid, subFunc, inputData, memeryData);
    }
    
    /**
     * A fault whose description is in this list is graded as a success in writeLog, so asking for
     * a state the NE already has is not logged as a failure.
     */
    public ArrayList getFilterErrorCodeList() {
        ArrayList errorList = new ArrayList();
        errorList.add("ALREADY INHIBITED");
        errorList.add("ALREADY ALLOWED");
        return errorList;
    }
    
    /**
     * Builds one TELogInfo per operation, or several when its description is split, and writes
     * them all together; any exception is caught and logged, and then no entries are written.
     */
    public void writeLog(int neid, SubFunc subfunc, String user, String ipAddress, ArrayList tl1OperList) {
        try {
            String operSuccess = TEErrorResourceUtil.getErrCodeResWithDot(0);
            String operPartSuccess = TEErrorResourceUtil.getErrCodeResWithDot(1);
            String operFailSuccess = TEErrorResourceUtil.getErrCodeResWithDot(2);
            
            DeploymentMode runningStatus = sysManager.getSysStauts();
            int userID = 0;
            // The user string is parsed as a numeric ID only when the system is not in single
            // status; a value that does not parse falls back to 0.
            if(TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance().getSysStauts()) {
                try {
                    userID = Integer.parseInt(user);
                } catch (Exception e) {
                    userID = 0;
                }
            }
            TETL1NE neObj = (TETL1NE)TENEListUtils.getNEObj(neid);
            String operObj = "";
            // When the NE is not in the NE list, its numeric id stands in as the operation object.
            if (null == neObj) {
                operObj = String.valueOf(neid);
            } else {
                operObj = neObj.getNEName();
            }
            String operateName = subfunc.getSubFuncDes(neid);
            ArrayList loginfoList = new ArrayList();
            // 日志对象
            TELogInfo loginfo = null;
            TL1Operation tl1Oper = null;
            ArrayList faultList = null;
            Fault fault = null;

            boolean hasSuccess = false;
            boolean hasFail = false;
            StringBuilder errInfo = null;
            int size = -1;
            int len = tl1OperList.size();
            for (int i = 0; i < len; i++) {
                loginfo = new TELogInfo();
                tl1Oper = (TL1Operation) tl1OperList.get(i);
                faultList = tl1Oper.getCmdFaultList();
                hasSuccess = false;
                hasFail = false;
                errInfo = new StringBuilder("");
                size = faultList.size();
                // A fault with a nonzero completion code counts as a failure unless its
                // description is in the filter list; an operation with no faults at all is graded
                // as success.
                for (int j = 0; j < size; j++) {
                    fault = (Fault) faultList.get(j);
                    if (fault.getCompletionCode() != 0) {
                        if (getFilterErrorCodeList().contains(fault.getErrDesc())) {
                            hasSuccess = true;
                        } else {
                            hasFail = true;
                            // Error texts are joined with newlines, so two real failures give
                            // "first\nsecond" and no leading separator.
                            if ("".equals(errInfo.toString())) {
                                errInfo.append(TETL1CommonUtil.getOperationResult(fault));
                            } else {
                                errInfo.append("\n").append(TETL1CommonUtil.getOperationResult(fault));
                            }
                        }
                    } else {
                        hasSuccess = true;
                    }

                }

                String operateDesc = tl1Oper.getCmdDetail();
                // For commands in the filter set the bare command name is logged instead of the
                // full command detail.
                if (TETL1LogUtil.getFilterCmdSet().contains(tl1Oper.getName())) {
                    operateDesc = tl1Oper.getName();
                }

                // Success when nothing failed, partial when both success and failure were seen,
                // failure when only failures were seen.
                if (!hasFail) {
                    loginfo.setErrCode(0);
                    loginfo.setResult(0);
                    loginfo.setOperateResult(operSuccess);
                    loginfo.setErrInfo(operSuccess);
                    loginfo.setOperateDesc(operateDesc);
                } else if (hasSuccess) {
                    loginfo.setErrCode(1);
                    loginfo.setResult(1);
                    loginfo.setOperateResult(operPartSuccess);
                    loginfo.setErrInfo(errInfo.toString());
                    loginfo.setOperateDesc(operateDesc);
                } else {
                    loginfo.setErrCode(1107329312);
                    loginfo.setResult(2);
                    loginfo.setOperateResult(operFailSuccess);
                    loginfo.setErrInfo(errInfo.toString());
                    // Only a full failure appends the error text to the description, which makes
                    // such descriptions the most likely to need splitting below.
                    loginfo.setOperateDesc(operateDesc + "Result Desc:" + loginfo.getErrInfo());
                }

                loginfo.setCmdID(subfunc.getCode());
                loginfo.setLocation(ipAddress);
                loginfo.setUserID(userID);
                // 获取系统用户名称
                loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
                loginfo.setOperateName(operateName);
                loginfo.setOperateObject(operObj);
                String operDesc = loginfo.getOperateDesc();

                // Splitting happens only outside single status. Each full 255-character chunk
                // becomes its own entry, and the remainder stays on loginfo: a 600-character text
                // gives 255, 255 and 90, while a 510-character text gives 255 and 255 because the
                // loop stops once the rest is no longer longer than 255.
                if (TESysManagerConstants.SYS_SINGLE_STATUS != runningStatus && operDesc.length() > LOGMAXLENGTH) {
                    do {
                        String temp = operDesc;
                        String firstLog = temp.substring(0, LOGMAXLENGTH);
                        // Each chunk gets its own TELogInfo with the same fields as loginfo.
                        TELogInfo partInfo = new TELogInfo();
                        partInfo.setErrCode(loginfo.getErrCode());
                        partInfo.setResult(loginfo.getResult());
                        partInfo.setOperateResult(loginfo.getOperateResult());
                        partInfo.setErrInfo(loginfo.getErrInfo());
                        partInfo.setCmdID(loginfo.getCmdID());
                        partInfo.setLocation(loginfo.getLocation());
                        partInfo.setUserID(loginfo.getUserID());
                        partInfo.setUserName(loginfo.getUserName());
                        partInfo.setOperateName(loginfo.getOperateName());
                        partInfo.setOperateObject(loginfo.getOperateObject());
                        partInfo.setOperateDesc(firstLog);
                        loginfoList.add(partInfo);
                        operDesc = temp.substring(LOGMAXLENGTH, temp.length());
                    } while (operDesc.length() > LOGMAXLENGTH);
                }
                // The last piece, or the whole description when no split was needed, goes on the
                // original entry, which is always added after its chunks.
                loginfo.setOperateDesc(operDesc);
                loginfoList.add(loginfo);
            }

            // 写日志
            TELogMgr.writeLog(loginfoList);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e);
        }
    }
}
