/*
 * Builds and writes operation-log entries for a port protection group switch-state query, turning
 * the device's numeric switch request, working path, path status and switch point codes into
 * localized text. `writeLog` loads the resource table into the shared `res` field and decides by
 * the overall error code whether to log one failure per input row or to decode each output row
 * through `setSwitchStatusLogInfo`. `setSwitchStatusLogInfo` reads `res`, so it only works after
 * `writeLog` has loaded it. All entries are collected in a list and written together at the end.
 * Subclasses supply the resource file path.
 */
package com.huawei.nglct.nemgr.ngwdm.portprotection;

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
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class TEQueryPortProtectionSwitchStateSuperBean extends TENEExplorerBean {
    /**
     * Resource table for the current NE, reloaded on each `writeLog` call and read by
     * `setSwitchStatusLogInfo`, which has no other source for it.
     */
    private TEResourceUtil res = null;

    /**
     * Switch request codes decoded in `setSwitchStatusLogInfo`; any other value is logged as
     * unknown.
     */
    protected static final int SWITCH_REQUEST_NR = 0;

    protected static final int SWITCH_REQUEST_AUTO = 4;

    protected static final int SWITCH_REQUEST_WTR = 5;

    protected static final int SWITCH_REQUEST_MS = 7;

    protected static final int SWITCH_REQUEST_SD = 9;

    protected static final int SWITCH_REQUEST_SF = 12;

    protected static final int SWITCH_REQUEST_FS = 14;
    
    protected static final int SWITCH_REQUEST_SFP = 15;

    /**
     * Values of `currentWorkingPath`; MS and FS requests use them to choose between the working
     * and protection text.
     */
    protected static final int WORKING = 1;

    protected static final int PROTECTION = 0;

    /**
     * When `currentWorkingPath` has this value, the delay-startup text is appended after the
     * switch request text.
     */
    protected static final int DLSU = 255;

    /**
     * Status codes shared by the working and protection path fields; any other value is logged as
     * unknown.
     */
    protected static final int PATH_STATE_NR = 0;

    protected static final int PATH_STATE_SD = 1;

    protected static final int PATH_STATE_SF = 2;

    protected static final int SERVICE_SOURCE_HAND = 0;

    protected static final int SERVICE_SOURCE_ITG = 1;

    protected static final int SERTYPE_UNIDIRECTIONAL = 0;

    protected static final int SERTYPE_BIDIRECTIONAL = 1;

    protected static final int NSCMD_PPS_GET_PATH_SWSTATE = 0x74E2;
    // 标记是否使用新命令，为真时失败日志中包含切换点
    public boolean userNewCommandFlag = false;

    protected static final int NSCMD_PPS_GET_PATH_SWSTATE_EX = 0x89F1;

    protected static final int NSCMD_ITGPPS_GET_PATH_SWSTATE = 0x7C12;
    /**
     * 本端切换点
     */
    protected static final int LOCAL_POINT = 0;

    /**
     * 对端切换点
     */
    protected static final int PEER_POINT = 1;

    /**
     * 线路保护方式
     */
    protected static final int LINEPROTECTION = 4;

    /**
     * 返回文件路径
     * @return StringBuffer
     */
    protected abstract StringBuffer getResFilePath();

    /**
     * 错误码为0、1、2时按出参逐行写切换状态日志，
     * 否则按入参中的保护组写状态未知的失败日志
     * @param neid 网元ID
     * @param subfunc 子功能
     * @param inputData 输入数据
     * @param user 用户名
     * @param ipAddress 操作者ip
     * @param outputData 输出数据
     */
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user,
        String ipAddress, Datainterface outputData) {
        try {
            // `res` must be set before any branch below, because both the failure path and
            // `setSwitchStatusLogInfo` look up strings in it.
            res = TEGetFilePath.getResource(neid, getResFilePath());
            // A non-numeric error code throws `NumberFormatException`, which is caught below, so
            // no log is written for that call.
            int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
            // 该错误码不写日志
            if (errorCode == 1090646019) {
                return;
            }
            // Entries are only collected here and written after every row is built, so an
            // exception part way through writes none of them.
            ArrayList loginfoList = new ArrayList();
            // 写日志界面传入的是用户ID，需要进行转换
            int userID = 0;
            // The user ID is only parsed when the system is not in single status; otherwise it
            // stays 0.
            if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance()
                .getSysStauts()) {
                try {
                    // parseInt需要捕获异常，否则会导致程序运行崩溃。
                    userID = Integer.parseInt(user);
                }
                catch (Exception e) {
                    userID = 0;
                }
            }
            // 操作对象为网元名称，网元不存在时使用网元ID
        	String operateObject = "";
        	// Falls back to the numeric NE ID as text when the NE is not in the list.
        	TENE  neObj = TENEListMgr.getInstance().getNE(neid);
			if(null == neObj){
				operateObject = String.valueOf(neid);
			}else{
				operateObject = neObj.getNEName();
			}
                // 整体出错时按入参中的保护组写失败日志
            if (errorCode != 0 && 2 != errorCode&&1 != errorCode) {
                // Whole-query failure: one failure entry (result 2) per input row, with every
                // field shown as unknown. For example, 3 input groups and error code 5 give 3
                // entries, each carrying error code 5.
                int count = inputData.getBussinessParams().getRowParamsCount();
                for (int j = 0; j < count; j++) {
                    StringBuffer sb = new StringBuffer();

                    sb.append(res.getString("protection_group_name"));

                    String unknown = res.getString("unknown");
                    String groupId = inputData.getBussinessParams().getRowParams(j).getParam(
                        "groupId").getValue();
                        TELogInfo logInfo = new TELogInfo();
                    sb.append(operateObject).append("-").append(
                        groupId);
                    sb.append(res.getString("switch_state")).append(unknown);
                    sb.append(res.getString("working_unit_status")).append(unknown);
                    sb.append(res.getString("protection_unit_status")).append(unknown);
                    // 使用新命令时追加切换点信息
                    if (userNewCommandFlag) {
                        // Only the failure entries use this flag. The success path instead checks
                        // whether the output row has a `switchPoint` parameter.
                        sb.append(res.getString("switchPoint")).append(unknown);
                    }
                    logInfo.setOperateDesc(sb.toString());
                    logInfo.setErrCode(errorCode);
                    // The error text is looked up from the error code, while per-row failures take
                    // their text from the row's own error message.
                    logInfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                    logInfo.setResult(2);
                    logInfo.setCmdID(subfunc.getCode());
                    logInfo.setLocation(ipAddress);
                    logInfo.setUserID(userID);
                    logInfo.setUserName(TESysManagerBean.getInstance().getSysUser());
                    logInfo.setOperateObject(operateObject);
                    logInfo.setOperateName(subfunc.getSubFuncDes(neid));
                    loginfoList.add(logInfo);
                }

            }
            else {
                // Error codes 0, 1 and 2 all reach this path, so each output row is decoded on its
                // own.
                int rowCount = outputData.getBussinessParams().getRowParamsCount();
                // 如果有一项错误，详细日志保存项的错误信息
                for (int i = 0; i < rowCount; i++) {
                    RowParams rowParams = outputData.getBussinessParams().getRowParams(i);
                    // Rows that have neither errors nor parameters produce no entry.
                    if (rowParams.getRowErrorsCount()>0 || rowParams.getParamCount()>0) {
                        setSwitchStatusLogInfo(rowParams, ipAddress, userID,
                            operateObject,loginfoList);
                    }
                }
            }
            int size = loginfoList.size();
            for (int i = 0; i < size; i++) {
                // Entries are written in the order they were built: rows first, then each row's
                // errors in order.
                TELogMgr.writeLog((TELogInfo) loginfoList.get(i));
            }
        }
        catch (NumberFormatException e) {
            // Parse failures from here or from `setSwitchStatusLogInfo` end up here and are only
            // recorded in the normal logger.
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e);
        }
        catch (IndexOutOfBoundsException e) {
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e);
        }
    }

    /**
     * 设置倒换状态详细日志
     * @param rowParams RowParams对象
     * @param ipAddress 操作者IP地址
     * @param userID 用户ID
     * @param operateObject 设备名称
     * @param loginfoList 日志集合
     */
    private void setSwitchStatusLogInfo(RowParams rowParams, String ipAddress,
        int userID, String operateObject,List loginfoList) {
        String unknown = res.getString("unknown");
        int errorCount = rowParams.getRowErrorsCount();
        // The success entry is built only when no row error has a non-zero code. A row whose
        // errors are all 0 still gets a success entry decoded from its parameters.
        boolean failFlag = false;
        for (int i = 0; i < errorCount; i++) {
            RowErrors rowErrors = rowParams.getRowErrors(i);
            // Each non-zero row error gives its own failure entry, so a row with two failing
            // errors produces two entries.
            int errorCode = Integer.parseInt(rowErrors.getErrorMessage().getErrorcode());
            // 每个非0错误码写一条失败日志
            if (0 != errorCode) {
                TELogInfo logInfo = new TELogInfo();
                logInfo.setCmdID(subfunc.getCode());
                logInfo.setLocation(ipAddress);
                logInfo.setUserID(userID);
                logInfo.setUserName(TESysManagerBean.getInstance().getSysUser());
                logInfo.setOperateObject(operateObject);
                logInfo.setOperateName(subfunc.getSubFuncDes(neid));
                // 组装日志信息
                StringBuffer sb = new StringBuffer();

                sb.append(res.getString("protection_group_name"));

                // The description uses the NE name and group from the error row itself, while the
                // operate object stays the name resolved in `writeLog`.
                String neName = rowErrors.getParam("nename").getValue();
                String groupId = rowErrors.getParam("groupId").getValue();
                sb.append(neName).append(
                    "-").append(groupId);
                sb.append(res.getString("switch_state")).append(unknown);
                sb.append(res.getString("working_unit_status")).append(unknown);
                sb.append(res.getString("protection_unit_status")).append(unknown);
                // 使用新命令时追加切换点信息
                if (userNewCommandFlag) {
                    sb.append(res.getString("switchPoint")).append(unknown);
                }
                logInfo.setOperateDesc(sb.toString());
                logInfo.setErrCode(errorCode);
                // The error text comes from the row's message, not from the resource lookup used
                // for whole-query failures.
                logInfo.setErrInfo(rowErrors.getErrorMessage().getErrorinfo());
                logInfo.setResult(2);
                loginfoList.add(logInfo);
                failFlag = true;
            }
        }
        if (!failFlag) {
            TELogInfo logInfo = new TELogInfo();
            logInfo.setCmdID(subfunc.getCode());
            logInfo.setLocation(ipAddress);
            logInfo.setUserID(userID);
            logInfo.setUserName(TESysManagerBean.getInstance().getSysUser());
            logInfo.setOperateObject(operateObject);
            logInfo.setOperateName(subfunc.getSubFuncDes(neid));
            // 组装日志信息
            StringBuffer sb = new StringBuffer();

            sb.append(res.getString("protection_group_name"));

            String neName = rowParams.getParam("nename").getValue();
            String groupId = rowParams.getParam("groupId").getValue();
            sb.append(neName).append("-").append(groupId);

            // A non-numeric value throws `NumberFormatException`, which propagates to `writeLog`
            // and stops all logging for the call.
            int switchingResquest = Integer.parseInt(rowParams.getParam("switchingRequest")
                .getValue());

            int currentWorkingPath = Integer.parseInt(rowParams.getParam("currentWorkingPath")
                .getValue());

            sb.append(res.getString("switch_state"));
            // For example, request 9 appends the `sd` text. Request 7 with path 1 appends
            // `msworking`.
            switch (switchingResquest) {
            case SWITCH_REQUEST_NR:
                sb.append(res.getString("nr"));
                break;
            case SWITCH_REQUEST_AUTO:
                sb.append(res.getString("auto"));
                break;
            case SWITCH_REQUEST_WTR:
                sb.append(res.getString("wtr"));
                break;
            case SWITCH_REQUEST_MS:
                // Any path value other than `WORKING`, including `DLSU`, selects the
                // `msprotection` text.
                if (WORKING == currentWorkingPath) {
                    sb.append(res.getString("msworking"));
                }
                else {
                    sb.append(res.getString("msprotection"));
                }
                break;
            case SWITCH_REQUEST_SD:
                sb.append(res.getString("sd"));
                break;
            case SWITCH_REQUEST_SF:
                sb.append(res.getString("sf"));
                break;
            case SWITCH_REQUEST_FS:
                // With a path that is neither `WORKING` nor `PROTECTION`, such as 255, nothing is
                // appended for FS except the delay-startup text below.
                if (WORKING == currentWorkingPath) {
                    sb.append(res.getString("fsworking"));
                }
                else if (PROTECTION == currentWorkingPath) {
                    sb.append(res.getString("fsprotection"));
                }
                break;
            case SWITCH_REQUEST_SFP:
            	sb.append(res.getString("sfp"));
            	break;
            default:
                sb.append(unknown);
            }
            // This check is independent of the request switch. For example, request 7 with path
            // 255 yields `msprotection` followed by `delaystartup`.
            if (DLSU == currentWorkingPath) {
                sb.append(res.getString("delaystartup"));
            }
            sb.append(res.getString("working_unit_status"));

            int workingPathStatus = Integer.parseInt(rowParams.getParam("workingPathStatus")
                .getValue());
            // Decodes the working path status; the same mapping is repeated below for the
            // protection path.
            switch (workingPathStatus) {
            case PATH_STATE_NR:
                sb.append(res.getString("normal"));
                break;
            case PATH_STATE_SD:
                sb.append(res.getString("sdstatus"));
                break;
            case PATH_STATE_SF:
                sb.append(res.getString("sfstatus"));
                break;
            default:
                sb.append(unknown);
            }

            sb.append(res.getString("protection_unit_status"));

            int protectionPathStatus = Integer.parseInt(rowParams.getParam("protectionPathStatus")
                .getValue());
            switch (protectionPathStatus) {
            case PATH_STATE_NR:
                sb.append(res.getString("normal"));
                break;
            case PATH_STATE_SD:
                sb.append(res.getString("sdstatus"));
                break;
            case PATH_STATE_SF:
                sb.append(res.getString("sfstatus"));
                break;
            default:
                sb.append(unknown);
            }
            // 出参中有切换点时追加切换点信息
            if (rowParams.getParam("switchPoint") != null) {
            	sb.append(res.getString("switchPoint"));
            	// 0 maps to `switchPoint0` and 1 maps to `switchPoint1`; any other value is shown
            	// as unknown.
            	int switchPoint = Integer.parseInt(rowParams.getParam("switchPoint")
            			.getValue());
            	switch (switchPoint) {
            	case LOCAL_POINT:
            		sb.append(res.getString("switchPoint0"));
            		break;
            	case PEER_POINT:
            		sb.append(res.getString("switchPoint1"));
            		break;
            	default:
            		sb.append(unknown);
            	}
            }
            logInfo.setOperateDesc(sb.toString());
            // Result 0 with error code 0 marks success, in contrast to result 2 on the failure
            // entries.
            logInfo.setResult(0);
            logInfo.setErrCode(0);
            logInfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(0));
            loginfoList.add(logInfo);
        }
    }
}
