/*
 * Handles deletion of port protection groups: message handling is passed straight to the base
 * explorer bean, and this class adds one filtered error code and builds operation-log entries from
 * the request and reply. writeLog loads the localized resource file, resolves the element name,
 * then chooses a path by the reply's overall error code. Codes 0 to 2 produce one entry per input
 * row through log. Any other code, except one value that returns early, produces a single failed
 * entry through logOther. All entries gather in logInfoList and are written in insertion order at
 * the end of writeLog.
 */
package com.huawei.nglct.nemgr.marine.portprotection;

import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 删除端口保护组
 */
public class TEDeletePortProtectionGroup extends TENEExplorerBean {
    /**
     * Sole error code placed in the list returned by getFilterErrorCodeList.
     */
    private static final int PROTECTION_GROUP_NOT_EXIST_ERRORCODE = 39298;

    /**
     * Read once when the class loads, so the resource path below keeps that language for the life
     * of the class even if the system language changes later.
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    /**
     * 资源文件
     */
    private static final String PORT_PROTECTION_RES = "ngwdm" + File.separator + "res" + File.separator
        + "portprotection_v2r5c01" + File.separator + "portprotectionres_" + LANGUAGE + ".ini";

    /**
     * Set at the start of writeLog and read by log for every label, so log must not run before
     * writeLog has loaded it.
     */
    private TEResourceUtil resourceUtil = null;

    /**
     * Filled by log and logOther; writeLog writes every entry in it, and nothing in this class
     * ever clears it.
     */
    private List logInfoList = new ArrayList();

    private TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList) {
        super.handleMessage(neid, operationList, subfunc, filterErrorCodeList);
    }

    @Override
    public ArrayList getFilterErrorCodeList() {
        // Builds a fresh one-element list on each call.
        ArrayList filterErrorCodeList = new ArrayList();
        filterErrorCodeList.add(new Integer(PROTECTION_GROUP_NOT_EXIST_ERRORCODE));
        return filterErrorCodeList;
    }

    /**
     * 写日志
     */
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress,
        Datainterface outputData) {
        // Resolved per call from the element id, so labels come from that element's resource set.
        resourceUtil = TEGetFilePath.getResource(neid, PORT_PROTECTION_RES);
        try {
            // A reply with this exact error code returns before any entry is built or written.
            if (outputData.getErrorMessage().getErrorcode().equals(String.valueOf(1090646019))) {
                return;
            }

            TENE neObj = cfgDataMgr.getNE(neid);
            String operateObject = "";
            // Falls back to the numeric id when the configuration manager has no element, so neid
            // 12 is logged as "12".
            if (null == neObj) {
                operateObject = String.valueOf(neid);
            } else {
                operateObject = neObj.getNEName();
            }

            String operateName = subfunc.getSubFuncDes(neid);
            // A non-numeric code throws NumberFormatException, which the catch below swallows, so
            // nothing is logged.
            int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
            // Codes 0, 1 and 2 may still carry per-row errors, so each input row gets its own
            // entry; any other code becomes one failed entry for the whole operation.
            switch (errorCode) {
                case 0:
                case 1:
                case 2:
                    log(user, ipAddress, operateObject, operateName, errorCode);
                    break;
                case 1090646019:
                    break;
                default:
                    logOther(user, ipAddress, operateObject, operateName, errorCode);
                    break;
            }

            int size = logInfoList.size();
            for (int i = 0; i < size; i++) {
                TELogMgr.writeLog((TELogInfo)logInfoList.get(i));
            }
        } catch (Exception e) {
            return;
        }
    }

    /**
     * 记录正常返回（0，1，2）的日志
     */
    private void log(String user, String ipAddress, String operateObject, String operateName, int errorCode) {
        RowParams rowParams = null;
        // Uses the inherited inputData, subfunc and outputData fields rather than parameters, so
        // they must be set before writeLog runs.
        int rowCount = ((Datainterface)inputData).getBussinessParams().getRowParamsCount();
        for (int i = 0; i < rowCount; i++) {
            String desc = "";
            TELogInfo loginfo = new TELogInfo();
            loginfo.setCmdID(subfunc.getCode());
            loginfo.setLocation(ipAddress);
            loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
            loginfo.setOperateObject(operateObject);
            loginfo.setOperateName(operateName);

            rowParams = (RowParams)((Datainterface)inputData).getBussinessParams().getRowParams(i);
            // Every row must carry numeric groupId and protype; otherwise the throw aborts the
            // remaining rows through writeLog's catch.
            int groupId = Integer.parseInt(rowParams.getParam("groupId").getValue());
            int proType = Integer.parseInt(rowParams.getParam("protype").getValue());
            String protectionType = "";
            // Only protype 1, 3 and 4 map to a label; any other value leaves the type text empty.
            switch (proType) {
                case 1:
                    protectionType = resourceUtil.getString("board_protection");
                    break;
                case 3:
                    protectionType = resourceUtil.getString("client_protection");
                    break;
                case 4:
                    protectionType = resourceUtil.getString("line_protection");
                    break;
                default:
                    break;
            }
            String sdFlag = rowParams.getParam("sdtriggerflag").getValue();
            String workUnit = rowParams.getParam("workingunit").getValue();
            String controlUnitWorkingPath =
                rowParams.getParam("controlunitworkingpath").getValue();
            String workUnitDelayTime =
                rowParams.getParam("workingunitdelaytime").getValue();
            String proUnit = rowParams.getParam("protectionunit").getValue();
            String proUnitDelayTime =
                rowParams.getParam("protectionunitdelaytime").getValue();

            desc +=
                resourceUtil.getString("protection_group_name") + operateObject + "-" + groupId
                    + resourceUtil.getString("protection_type") + protectionType;

            // Revertive mode and WTR time are appended only when revertivemode is present, and
            // wtrtime is then read without its own null check.
            if (null != rowParams.getParam("revertivemode")) {
                String revMode = rowParams.getParam("revertivemode").getValue();
                String wtrTime = rowParams.getParam("wtrtime").getValue();
                desc += resourceUtil.getString("revertive_mode") + revMode + resourceUtil.getString("wtr_time") + wtrTime;
            }

            // Delays are stored in tenths: a workingunitdelaytime of 25 prints as 2.5 followed by
            // the time unit label.
            desc +=
                resourceUtil.getString("time_unit") + resourceUtil.getString("working_unit") + workUnit
                    + resourceUtil.getString("working_unit_delaytime")
                    + (Integer.parseInt(workUnitDelayTime) / 10.0f) + resourceUtil.getString("time_unit")
                    + resourceUtil.getString("protection_unit") + proUnit
                    + resourceUtil.getString("protection_unit_delaytime")
                    + (Integer.parseInt(proUnitDelayTime) / 10.0f) + resourceUtil.getString("time_unit");
            // The control-unit working path is added only for protype 3.
            if (proType == 3) {
                desc += resourceUtil.getString("control_unit_working_path") + controlUnitWorkingPath;
            }

            desc += resourceUtil.getString("sd_trigger_flag") + sdFlag;

            loginfo.setOperateDesc(desc);

            boolean errorFlag = false;
            RowParams rParam = null;
            int m = ((Datainterface)outputData).getBussinessParams().getRowParamsCount();

            // Looks through every error of every output row for one whose groupId equals this
            // row's. The inner break stops only the current row, so a match in a later output row
            // overwrites an earlier one.
            for (int j = 0; j < m; j++) {
                rParam = (RowParams)((Datainterface)outputData).getBussinessParams().getRowParams(j);

                RowErrors[] rowErrors = rParam.getRowErrors();
                for (int k = 0, n = rowErrors.length; k < n; k++) {
                    int errorGroupId = Integer.parseInt(rowErrors[k].getParam("groupId").getValue());
                    if (groupId != errorGroupId) {
                        continue;
                    } else {
                        loginfo.setResult(2);
                        loginfo.setErrCode(Integer.parseInt(rowErrors[k].getErrorMessage().getErrorcode()));
                        loginfo.setErrInfo(rowErrors[k].getErrorMessage().getErrorinfo());
                        errorFlag = true;
                        break;
                    }
                }
            }

            // With no matching row error the entry is a success with code 0, while its text still
            // comes from the overall code, for example 1 or 2.
            if (!errorFlag) {
                loginfo.setResult(0);
                loginfo.setErrCode(0);
                loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
            }

            logInfoList.add(loginfo);
        }
    }

    /**
     * 记录其他失败的日志
     */
    private void logOther(String user, String ipAddress, String operateObject, String operateName, int errorCode) {
        // One failed entry for the whole operation; the description is just the operation name,
        // since no row detail is read.
        TELogInfo loginfo = new TELogInfo();
        loginfo.setCmdID(subfunc.getCode());
        loginfo.setLocation(ipAddress);
        loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
        loginfo.setOperateObject(operateObject);
        loginfo.setOperateName(operateName);
        loginfo.setOperateDesc(operateName);
        loginfo.setResult(2);
        loginfo.setErrCode(errorCode);
        loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));

        logInfoList.add(loginfo);
    }
}
