/*
 * Builds and writes operation-log entries after fan speed modes are set. writeLog loads the
 * language-specific description resource and skips logging for error code 1090646019. Otherwise it
 * dispatches on the overall error code to logSuccess, logFail or logOther, which fill logInfoList
 * with TELogInfo entries, and then writes each entry through TELogMgr. The success and failure
 * helpers describe each row as the operation name, a colon, the resource text for its speed mode,
 * a newline and an optional shelf name. logFail relies on this shared format to replace a row's
 * success entry with a failure entry.
 */
package com.huawei.nglct.nemgr.wdm.fanattribute;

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
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TESetFanSpeedMode extends TENEExplorerBean {

    private static final String LANGUAGE = TESysManagerBean.getInstance()
    .getlanguage();

    private static final String BASE_PATH = "ngwdm" + File.separator + "res"
        + File.separator;

    /**
     * Example: with language "en" and '/' as File.separator, this becomes
     * ngwdm/res/funcdesres_en.ini.
     */
    private static final String FUNC_DES_RES = BASE_PATH + "funcdesres_"
        + LANGUAGE + ".ini";

    /**
     * Set on each writeLog call before the helpers read mode text and the "Shelf" label from it.
     */
    private TEResourceUtil res = null;

    /**
     * Shared by the helpers within one writeLog call: logSuccess and logOther append, and logFail
     * both removes and appends.
     */
    private List logInfoList = new ArrayList();

    private TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr
        .getInstance();
    
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, 
            String user, String ipAddress, Datainterface outputData) {
        // If anything throws, from the resource load or error-code parsing to a helper or a write,
        // the method returns without further logging.
        try {
            // 读取资源文件
            res = TEGetFilePath.getResource(neid, FUNC_DES_RES);
            // 该错误码不记录日志
            if (outputData.getErrorMessage().getErrorcode().equals(
                    String.valueOf(1090646019))) {
                return;
            }
            // When no NE is configured for this neid, the neid number stands in as the operated
            // object name.
            TENE neObj = cfgDataMgr.getNE(neid);
            String operateObject = "";
            if (null == neObj) {
                operateObject = String.valueOf(neid);
            } else {
                operateObject = neObj.getNEName();
            }
            String operateName = subfunc.getSubFuncDes(neid);
            int errorCode = Integer.parseInt(outputData.getErrorMessage()
                    .getErrorcode());
            // For 0 every input row is logged as a success, for 1 successes are logged first and
            // failed rows are then swapped to failures, for 2 only failures are logged, and any
            // other code yields a single failure entry.
            switch (errorCode) {
            case 0:
                logSuccess(user, ipAddress, operateObject, operateName, errorCode);
                break;
            case 1:
                logSuccess(user, ipAddress, operateObject, operateName, errorCode);
                logFail(user, ipAddress, operateObject, operateName);
                break;
            case 2:
                logFail(user, ipAddress, operateObject, operateName);
                break;
            case 1090646019:
                break;
            default:
                logOther(user, ipAddress, operateObject, operateName,
                        errorCode);
                break;
            }

            // 写日志
            int size = logInfoList.size();
            for (int i = 0; i < size; i++) {
                TELogMgr.writeLog((TELogInfo) logInfoList.get(i));
            }
        } catch (Exception e) {
            return;
        }
    }

    /**
     * Reads the inherited inputData, subfunc and neid fields rather than writeLog's parameters;
     * the entry's stored code is always 0, and errorCode is used only to look up the error text.
     */
    private void logSuccess(String user, String ipAddress, String operateObject,
            String operateName, int errorCode) {
        RowParams rowParams = null;
        int rowCount = inputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < rowCount; i++) {
            String desc = "";
            TELogInfo loginfo = new TELogInfo();
            loginfo.setCmdID(subfunc.getCode());
            loginfo.setLocation(ipAddress);
            // The user ID is filled in only in the integration status, and a user string that is
            // not numeric falls back to 0.
            if (TESysManagerConstants.SYS_INTEGRATION_STATUS == TESysManagerBean
                    .getInstance().getSysStauts()) {
                int userID = 0;
                try {
                    userID = Integer.parseInt(user);
                } catch (Exception e) {
                    userID = 0;
                }
                loginfo.setUserID(userID);
            }
            loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
            loginfo.setOperateObject(operateObject);
            loginfo.setOperateName(operateName);
            rowParams = inputData.getBussinessParams().getRowParams(i);
            String speedMode = rowParams.getParam("speedMode").getValue();
            // Example: getDes() returning "X" and speedMode "1" look up the key "X_1"; operateName
            // "Mode" with text "Auto" then gives "Mode:Auto\n".
            String mode = res.getString(subfunc.getDes() + "_" + speedMode);
            desc = desc + operateName + ":" + mode + "\n";

            if (TEBoardUtil.isSupportShelfDevice(neid)) {
                // Every entry uses the slot from input row 0, so one call gives all entries the
                // same subrack suffix.
                int slotID = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam(
                                "slotID").getValue());
                String subrack = TEBoardUtil.getSubrackNameFromSlot(neid, slotID);
                if (subrack != null) {
                    desc = desc + res.getString("Shelf") + subrack;
                }
            }
            loginfo.setOperateDesc(desc);
            loginfo.setResult(0);
            loginfo.setErrCode(0);
            loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));

            logInfoList.add(loginfo);
        }
    }

    /**
     * For each failed row, this builds the same description logSuccess would build. It then drops
     * the first success entry equal to it, ignoring case, and adds a failure entry.
     */
    private void logFail(String user, String ipAddress, String operateObject,
            String operateName) {
        // Each output row may carry several RowErrors, and each one yields its own failure entry.
        int len = outputData.getBussinessParams().getRowParamsCount();

        for (int i = 0; i < len; i++) {
            RowErrors[] rowErrors = outputData.getBussinessParams()
                    .getRowParams(i).getRowErrors();
            int size = rowErrors.length;

            for (int j = 0; j < size; j++) {
                // The mode is read from the row error itself, so the error must carry the
                // speedMode parameter for its description to match the success entry.
                String speedMode = rowErrors[j].getParam("speedMode").getValue();
                String desc = "";
                String mode = res.getString(subfunc.getDes() + "_" + speedMode);
                desc = desc + operateName + ":" + mode + "\n";
                if (TEBoardUtil.isSupportShelfDevice(neid)) {
                    // Using input row 0 here, as logSuccess does, keeps the shelf part of both
                    // descriptions equal.
                    int slotID = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam(
                                    "slotID").getValue());
                    String subrack = TEBoardUtil.getSubrackNameFromSlot(neid, slotID);
                    if (subrack != null) {
                        desc = desc + res.getString("Shelf") + subrack;
                    }
                }
                // Only the earliest success entry with this description is removed, so rows with an
                // equal description that succeeded stay in the log.
                for (int k = 0; k < logInfoList.size(); k++) {
                    TELogInfo loginfo = (TELogInfo) logInfoList.get(k);
                    if (0 == loginfo.getResult() && loginfo.getOperateDesc().equalsIgnoreCase(desc)) {
                        logInfoList.remove(k);
                        break;
                    }
                }
                TELogInfo loginfo = new TELogInfo();
                loginfo.setCmdID(subfunc.getCode());
                loginfo.setLocation(ipAddress);
                if (TESysManagerConstants.SYS_INTEGRATION_STATUS == TESysManagerBean
                        .getInstance().getSysStauts()) {
                    int userID = 0;
                    try {
                        userID = Integer.parseInt(user);
                    } catch (Exception e) {
                        userID = 0;
                    }
                    loginfo.setUserID(userID);
                }
                loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
                loginfo.setOperateObject(operateObject);
                loginfo.setOperateName(operateName);
                loginfo.setOperateDesc(desc);
                loginfo.setResult(2);
                // The row error's own code is stored; if it is not numeric, parseInt throws and
                // writeLog ends before writing anything.
                loginfo.setErrCode(Integer.parseInt(rowErrors[j]
                        .getErrorMessage().getErrorcode()));
                loginfo.setErrInfo(rowErrors[j].getErrorMessage().getErrorinfo());
                logInfoList.add(loginfo);
            }
        }
    }

    /**
     * Records the whole operation as one failure under the overall error code, using only the
     * operation name as its description.
     */
    private void logOther(String user, String ipAddress, String operateObject,
            String operateName, int errorCode) {
        TELogInfo loginfo = new TELogInfo();
        loginfo.setCmdID(subfunc.getCode());
        loginfo.setLocation(ipAddress);
        if (TESysManagerConstants.SYS_INTEGRATION_STATUS == TESysManagerBean
                .getInstance().getSysStauts()) {
            int userID = 0;
            try {
                userID = Integer.parseInt(user);
            } catch (Exception e) {
                userID = 0;
            }
            loginfo.setUserID(userID);
        }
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
