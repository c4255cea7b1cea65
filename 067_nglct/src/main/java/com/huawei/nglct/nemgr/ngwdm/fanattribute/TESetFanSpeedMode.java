/*
 * Builds and writes operation-log entries for a request that sets fan speed mode or level on a
 * network element. writeLog loads a language-specific resource file into res and reads the overall
 * error code from the output. It then sends control to one of three builders, all of which append
 * TELogInfo entries to the shared logInfoList, and finally writes every listed entry through
 * TELogMgr. On partial success, logSuccess runs first and logFail then swaps matching success
 * entries for failure entries, so the two must build identical descriptions.
 */
package com.huawei.nglct.nemgr.ngwdm.fanattribute;

import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class TESetFanSpeedMode extends TENEExplorerBean {
    /**
     * Evaluated once when the class loads, so a later language change does not alter which
     * resource file is used.
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    private static final String BASE_PATH = "ngwdm" + File.separator + "res" + File.separator;

    /**
     * Relative resource path that writeLog passes with the NE id to TEGetFilePath.getResource.
     */
    private static final String FUNC_DES_RES = BASE_PATH + "funcdesres_" + LANGUAGE + ".ini";

    /**
     * Entries collected by the builders and written at the end of writeLog; logFail relies on
     * finding logSuccess entries here.
     */
    private List logInfoList = new ArrayList();

    /**
     * Assigned at the start of writeLog; each builder reads it, so they must not run before that
     * assignment.
     */
    private TEResourceUtil res = null;

    private static final int FAN_SPEED_MODE_MANUAL = 1;

    private TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();

    /**
     * Adds one success entry (result 0, error code 0) per input row, with a description built from
     * that row's params.
     */
    private void logSuccess(String user, String ipAddress, String operateObject, String operateName, int errorCode) {
        RowParams rowParams_speed = null;
        String speedMode = "";
        String speedLevel = "";
        String subrack = "";
        int slotID = 0;

        int rowCount = inputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < rowCount; i++) {
            String desc_speed = "";

            TELogInfo loginfo_speed = new TELogInfo();

            // 设置日志命令字
            loginfo_speed.setCmdID(subfunc.getCode());

            // 设置日志客户端ip值
            loginfo_speed.setLocation(ipAddress);

            // 如果运行模式不是单机版，则设置日志用户Id
            if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance().getSysStauts()) {
                // A missing or non-numeric user falls back to ID 0 instead of failing the log; in
                // single-machine mode no user ID is set.
                int userID_speed = 0;
                try {
                    userID_speed = Integer.parseInt(user);
                } catch (Exception e) {
                    userID_speed = 0;
                }
                loginfo_speed.setUserID(userID_speed);
            }

            // 设置日志用户名
            loginfo_speed.setUserName(TESysManagerBean.getInstance().getSysUser());

            // 设置操作对象
            loginfo_speed.setOperateObject(operateObject);

            // 设置日志操作名称
            loginfo_speed.setOperateName(operateName);
            rowParams_speed = inputData.getBussinessParams().getRowParams(i);
            // When speedModeForLog is present it holds the mode and speedMode holds the level. For
            // example, speedModeForLog "1" and speedMode "3" give the text for key Fan_Speed_Mode,
            // ":", the text for Set_Fan_Speed_Mode_1, then ";", Fan_Speed_Level, ":" and
            // Set_Fan_Speed_Level_3.
            if (null != rowParams_speed.getParam("speedModeForLog")) {
                speedMode = rowParams_speed.getParam("speedModeForLog").getValue();
                String mode = res.getString("Set_Fan_Speed_Mode_" + speedMode);
                desc_speed += res.getString("Fan_Speed_Mode") + ":" + mode;

                speedLevel = rowParams_speed.getParam("speedMode").getValue();
                // The level is only added for the manual mode; a non-numeric speedModeForLog
                // throws here and ends writeLog without writing.
                if (FAN_SPEED_MODE_MANUAL == Integer.parseInt(speedMode)) {
                    desc_speed += ";" + res.getString("Fan_Speed_Level") + ":"
                            + res.getString("Set_Fan_Speed_Level_" + speedLevel);
                }
            } else {
                // Without speedModeForLog, the resource key is the subfunction description plus
                // "_" plus the speedMode value.
                speedMode = rowParams_speed.getParam("speedMode").getValue();
                String mode = res.getString(subfunc.getDes() + "_" + speedMode);
                desc_speed += operateName + ":" + mode;
            }
            // 设置日志描述信息
            desc_speed += "\n";
            // 如果支持框盘，则增加框盘信息
            if (true == TEBoardUtil.isSupportShelfDevice(neid)) {
                // The slot is always taken from the first input row, so every entry of a multi-row
                // request names that row's subrack.
                slotID = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("slotID").getValue());
                subrack = TEBoardUtil.getSubrackNameFromSlot(neid, slotID);
                if (null != subrack) {
                    desc_speed += res.getString("Shelf") + subrack;
                }
            }
            loginfo_speed.setOperateDesc(desc_speed);

            // 设置日志操作结果和错误码
            loginfo_speed.setResult(0);

            // 设置日志错误码
            loginfo_speed.setErrCode(0);

            // The error text comes from the overall error code, while the error code field stays
            // 0.
            loginfo_speed.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));

            logInfoList.add(loginfo_speed);
        }
    }

    /**
     * For each row error in the output, removes one matching success entry and appends a failure
     * entry carrying the row's own error code and text.
     */
    private void logFail(String user, String ipAddress, String operateObject, String operateName) {
        // 获取参数个数
        int len = outputData.getBussinessParams().getRowParamsCount();

        // 设置每条错误日志的参数
        for (int i = 0; i < len; i++) {
            // 获取错误列表
            RowErrors[] rowErrors_speed = outputData.getBussinessParams().getRowParams(i).getRowErrors();
            int size = rowErrors_speed.length;
            // 批量获取错误码
            for (int j = 0; j < size; j++) {
                // 获取一个错误
                String desc = "";
                String speedMode = "";

                // In this description speedMode is the level when a mode for log is found, and the
                // mode itself otherwise, as in logSuccess.
                speedMode = rowErrors_speed[j].getParam("speedMode").getValue();
                // This description is built the same way as in logSuccess, so the two can match
                // in the removal loop below. The row error holds only the parts sent to the NE, so
                // speedModeForLog is taken from the input row that matches it.
                Param modeForLogParam = getInputParam(rowErrors_speed[j], "speedModeForLog");
                if (null != modeForLogParam) {
                    String modeForLog = modeForLogParam.getValue();
                    desc += res.getString("Fan_Speed_Mode") + ":"
                            + res.getString("Set_Fan_Speed_Mode_" + modeForLog);
                    if (FAN_SPEED_MODE_MANUAL == Integer.parseInt(modeForLog)) {
                        desc += ";" + res.getString("Fan_Speed_Level") + ":"
                                + res.getString("Set_Fan_Speed_Level_" + speedMode);
                    }
                    desc += "\n";
                } else {
                    String mode = res.getString(subfunc.getDes() + "_" + speedMode);
                    desc += operateName + ":" + mode + "\n";
                }

                // 如果支持框盘，则增加框盘信息
                if (true == TEBoardUtil.isSupportShelfDevice(neid)) {
                    // As in logSuccess, the first input row supplies the slot, so the shelf suffix
                    // matches the one on the success entries.
                    int slotID = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("slotID")
                        .getValue());
                    String subrack = TEBoardUtil.getSubrackNameFromSlot(neid, slotID);
                    if (null != subrack) {
                        desc += res.getString("Shelf") + subrack;
                    }
                }

                // Only the earliest success entry with this description is removed, so rows with an
                // equal description that succeeded stay in the log.
                for (int k = 0; k < logInfoList.size(); k++) {
                    TELogInfo loginfo_speed = (TELogInfo) logInfoList.get(k);
                    if (0 == loginfo_speed.getResult() && loginfo_speed.getOperateDesc().equalsIgnoreCase(desc)) {
                        logInfoList.remove(k);
                        break;
                    }
                }

                // 设置对象日志属性
                TELogInfo loginfo_speed = new TELogInfo();
                loginfo_speed.setCmdID(subfunc.getCode());
                loginfo_speed.setLocation(ipAddress);
                if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance().getSysStauts()) {
                    int userID_speed = 0;
                    try {
                        userID_speed = Integer.parseInt(user);
                    } catch (Exception e) {
                        userID_speed = 0;
                    }
                    loginfo_speed.setUserID(userID_speed);
                }
                loginfo_speed.setUserName(TESysManagerBean.getInstance().getSysUser());
                loginfo_speed.setOperateObject(operateObject);
                loginfo_speed.setOperateName(operateName);
                loginfo_speed.setOperateDesc(desc);
                // Result 2 marks failure, and the match loop above only considers result 0, so
                // failure entries are never removed.
                loginfo_speed.setResult(2);
                // Throws NumberFormatException if the row error code is not numeric, which aborts
                // writeLog before anything is written.
                loginfo_speed.setErrCode(Integer.parseInt(rowErrors_speed[j].getErrorMessage().getErrorcode()));
                loginfo_speed.setErrInfo(rowErrors_speed[j].getErrorMessage().getErrorinfo());
                logInfoList.add(loginfo_speed);
            }
        }
    }

    /**
     * Returns the named param of the row error, or else of the first input row that has it and
     * whose params agree with those of the row error.
     */
    private Param getInputParam(RowErrors rowError, String name) {
        // A param on the row error itself wins, so the input rows are searched only when it is
        // absent.
        if (null != rowError.getParam(name)) {
            return rowError.getParam(name);
        }
        int rowCount = inputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < rowCount; i++) {
            RowParams row = inputData.getBussinessParams().getRowParams(i);
            if (null == row.getParam(name)) {
                continue;
            }
            boolean isSame = true;
            // An input param with the same name but a different value rejects the row, while a
            // param missing from the input row is ignored. For example, error {slotID=5,
            // speedMode=3} skips input {slotID=4, speedMode=3} and accepts {slotID=5,
            // speedMode=3}.
            for (Param errorParam : rowError.getParam()) {
                Param inputParam = row.getParam(errorParam.getName());
                if (null != inputParam && !Objects.equals(inputParam.getValue(), errorParam.getValue())) {
                    isSame = false;
                    break;
                }
            }
            if (isSame) {
                return row.getParam(name);
            }
        }
        // Null makes logFail fall back to the subfunction-based description.
        return null;
    }

    /**
     * Adds a single failure entry for an overall error code other than 0, 1 and 2, with no per-row
     * detail.
     */
    private void logOther(String user, String ipAddress, String operateObject, String operateName, int errorCode) {
        TELogInfo loginfo_speed = new TELogInfo();
        loginfo_speed.setCmdID(subfunc.getCode());
        loginfo_speed.setLocation(ipAddress);
        if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance().getSysStauts()) {
            int userID_speed = 0;
            try {
                userID_speed = Integer.parseInt(user);
            } catch (Exception e) {
                userID_speed = 0;
            }
            loginfo_speed.setUserID(userID_speed);
        }
        loginfo_speed.setUserName(TESysManagerBean.getInstance().getSysUser());
        loginfo_speed.setOperateObject(operateObject);
        loginfo_speed.setOperateName(operateName);
        // The operation name doubles as the description because no row params are examined here.
        loginfo_speed.setOperateDesc(operateName);
        loginfo_speed.setResult(2);
        loginfo_speed.setErrCode(errorCode);
        loginfo_speed.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
        logInfoList.add(loginfo_speed);
    }

    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress,
        Datainterface outputData_speed) {
        try {
            // Must run first, since every builder reads res.
            res = TEGetFilePath.getResource(neid, FUNC_DES_RES);

            // An output error code equal to this value writes no log at all.
            if (outputData_speed.getErrorMessage().getErrorcode()
                .equals(String.valueOf(1090646019))) {
                return;
            }

            TENE neObj_speed = cfgDataMgr.getNE(neid);
            String operateObject = "";
            // Falls back to the numeric NE id when the configuration has no NE for it.
            if (null == neObj_speed) {
                operateObject = String.valueOf(neid);
            } else {
                operateObject = neObj_speed.getNEName();
            }
            String operateName_speed = subfunc.getSubFuncDes(neid);
            // Throws on a non-numeric code, which the catch below turns into a silent return.
            int errorCode_speed = Integer.parseInt(outputData_speed.getErrorMessage().getErrorcode());
            switch (errorCode_speed) {
                case 0:
                    logSuccess(user, ipAddress, operateObject, operateName_speed, errorCode_speed);
                    break;
                // Partial success, where success entries for all rows are added first, then
                // logFail replaces those of rows that failed.
                case 1:
                    logSuccess(user, ipAddress, operateObject, operateName_speed, errorCode_speed);
                    logFail(user, ipAddress, operateObject, operateName_speed);
                    break;
                case 2:
                    logFail(user, ipAddress, operateObject, operateName_speed);
                    break;
                case 1090646019:
                    break;
                default:
                    logOther(user, ipAddress, operateObject, operateName_speed, errorCode_speed);
            }
            // Entries are written only after all builders finish, so an exception in a builder
            // leaves this step unreached.
            int size = logInfoList.size();
            for (int i = 0; i < size; i++) {
                TELogMgr.writeLog((TELogInfo) logInfoList.get(i));
            }
        } catch (Exception e) {
            return;
        }
    }
}
