/*
 * Records operation-log entries after a fan speed level is set. writeLog loads a localized
 * description resource, then uses the overall error code to choose which of logSuccess, logFail
 * and logOther add TELogInfo entries to logInfoList, and finally hands each listed entry to
 * TELogMgr. logSuccess adds one success entry per input row. logFail, for each row error in the
 * output, removes the first success entry with a matching description and adds a failure entry, so
 * for a partial failure logSuccess must run first. Each description joins the operation name, the
 * resource text for the level and, when it applies, a shelf name.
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

public class TESetFanSpeedLevel extends TENEExplorerBean {

    private static final String LANGUAGE = TESysManagerBean.getInstance()
    .getlanguage();

    /**
     * Collects entries from the helper calls; logFail also removes entries from it, and writeLog
     * writes whatever it holds at the end.
     */
    private List logInfoList = new ArrayList();

    /**
     * Loaded at the start of writeLog; the helpers look up level text and the shelf label in it,
     * so they must run after it is set.
     */
    private TEResourceUtil res = null;

    private TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr
        .getInstance();

    private static final String BASE_PATH = "ngwdm" + File.separator + "res"
        + File.separator;

    private static final String FUNC_DES_RES = BASE_PATH + "funcdesres_"
        + LANGUAGE + ".ini";
    
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, 
            String user, String ipAddress, Datainterface outputData) {
        // Any exception ends logging silently, whether it comes from loading the resource, from a
        // non-numeric error code or from a failing write; entries already written stay written.
        try {
            // 读取资源文件
            res = TEGetFilePath.getResource(neid, FUNC_DES_RES);

            // 该错误码不记录日志
            if (outputData.getErrorMessage().getErrorcode().equals(
                    String.valueOf(1090646019))) {
                return;
            }
            // When the configuration data has no NE for this neid, the numeric neid itself is
            // logged as the operated object.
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
            // Code 0 logs every input row as a success; 1 logs all rows as successes and then lets
            // logFail turn the failed ones into failures; 2 logs only the failed rows; any other
            // code gives one failure entry for the whole operation.
            switch (errorCode) {
            case 0:
                logSuccess(user, ipAddress, operateObject, operateName, errorCode);
                break;
            case 1:
                // The order matters: logFail finds the entries to replace by their description, so
                // the success entries must already be in the list.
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
     * Works from the inherited inputData, subfunc and neid fields, not from writeLog's arguments;
     * errorCode only picks the error text, while the stored code is always 0.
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
            // A user ID is set only in the integration status, and a user string that is not a
            // number is recorded as 0.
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
            String fanSpeedLevel = rowParams.getParam("fanSpeedLevel").getValue();
            // Example: with getDes() returning "X" and fanSpeedLevel "3", the text is looked up
            // under "X_1800_3".
            String level = res.getString(subfunc.getDes() + "_1800_" + fanSpeedLevel);

            // Example: operateName "Set level" and level text "High" give "Set level:High\n"
            // before any shelf suffix; logFail must rebuild exactly this string to match the
            // entry.
            desc = desc + operateName + ":" + level + "\n";
            if (TEBoardUtil.isSupportShelfDevice(neid)) {
                // The slot is always taken from input row 0, so every entry of one call gets the
                // same shelf suffix.
                int slotID = Integer.parseInt(inputData.getBussinessParams().getRowParams(0)
                        .getParam("slotID").getValue());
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
     * For each error row in the output, this removes one success entry whose description matches
     * and adds a failure entry that carries the row's own error code and text.
     */
    private void logFail(String user, String ipAddress, String operateObject,
            String operateName) {
        // Walks the rows of the inherited outputData; each row's RowErrors array lists failed
        // settings, and each error carries its own fanSpeedLevel parameter and error message.
        int len = outputData.getBussinessParams().getRowParamsCount();

        for (int i = 0; i < len; i++) {
            RowErrors[] rowErrors = outputData.getBussinessParams()
                    .getRowParams(i).getRowErrors();
            int size = rowErrors.length;

            for (int j = 0; j < size; j++) {
                String fanSpeedLevel = rowErrors[j].getParam("fanSpeedLevel").getValue();
                String level = res.getString(subfunc.getDes() + "_1800_" + fanSpeedLevel);
                String desc = operateName + ":" + level;

                desc = desc + "\n";
                if (TEBoardUtil.isSupportShelfDevice(neid)) {
                    // As in logSuccess, the slot comes from input row 0, which keeps the shelf
                    // suffix identical so that the search below can match.
                    int slotID = Integer.parseInt(inputData.getBussinessParams()
                            .getRowParams(0).getParam(
                                    "slotID").getValue());
                    String subrack = TEBoardUtil.getSubrackNameFromSlot(neid,
                            slotID);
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
                // The stored code is the row error's own code parsed as an int; a non-numeric code
                // throws and stops writeLog before anything is written.
                loginfo.setErrCode(Integer.parseInt(rowErrors[j]
                        .getErrorMessage().getErrorcode()));
                loginfo.setErrInfo(rowErrors[j].getErrorMessage().getErrorinfo());

                logInfoList.add(loginfo);

            }
        }
    }
    
    /**
     * Adds one failure entry for the whole operation with the overall error code; its description
     * is only the operation name, without per-row detail.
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
