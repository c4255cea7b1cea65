/*
 * Turns the result of a fan speed level setting into operation log entries. writeLog loads the
 * function description resource for the network element, then chooses by the overall error code:
 * success entries built from the input rows, failure entries built from the output row errors, or
 * one summary entry for any other code. The helpers append to the shared logInfoList and read the
 * shared res, so writeLog must set res before it calls them. Only after the switch does writeLog
 * hand the collected entries to TELogMgr.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.fanattribute;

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
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 
 *  风扇固定转速和预设转速设置操作任务处理 
 */
public class TESetFanSpeedLevel extends TENEExplorerBean {
    /**
     * Language of the running system, read once when the class loads and fixed into the resource
     * file name below.
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance()
        .getlanguage();
    /** 资源文件默认路径 .*/
    private static final String BASE_PATH = "res" + File.separator;
    /** 功能描述字符串资源文件存放路径. */
    private static final String FUNC_DES_RES = BASE_PATH + "funcdesres_" + LANGUAGE + ".ini";

    /**
     * TELogInfo entries collected by the helpers; logFail can remove success entries from it
     * before writeLog writes what remains.
     */
    private List logInfoList = new ArrayList();

    /**
     * Function description strings for the current network element, set at the start of writeLog
     * and used by the helpers to turn a fan speed level value into its text.
     */
    private TEResourceUtil res = null;

    /** 网元中的所有设备相关数据的管理者. */
    private TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();

    /**
     * Any exception, including a non-numeric error code in parseInt, is caught here; because
     * entries are written only after the switch, nothing is logged for that call.
     */
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress, Datainterface outputData) {
        try {
            // With a language of en, for example, the path passed is res/funcdesres_en.ini on a
            // system whose separator is a slash.
            res = TEGetFilePath.getResource(neid, FUNC_DES_RES);
            //该错误码不写日志
            if (outputData.getErrorMessage().getErrorcode()
                .equals(String.valueOf(0x4101F003))) {
                return;
            }

            TENE neObj = cfgDataMgr.getNE(neid);
            String operateObject = "";
            // When the network element is not found, its numeric ID is logged as the operation
            // object instead of a name.
            if (null == neObj) {
                operateObject = String.valueOf(neid);
            } else {
                operateObject = neObj.getNEName();
            }
            String operateName = subfunc.getSubFuncDes(neid);
            int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
            switch (errorCode) {
            //全部成功
                case 0:
                    logSuccess(user, ipAddress, operateObject, operateName,errorCode);
                    break;
                //全部成功，部分失败
                case 1:
                    // Success entries are made first so that logFail can find and replace the
                    // entries for rows that failed.
                    logSuccess(user, ipAddress, operateObject, operateName,errorCode);
                    logFail(user, ipAddress, operateObject, operateName);
                    break;
                //存在部分批量故障
                case 2:
                    logFail(user, ipAddress, operateObject, operateName);
                    break;
                case  0x4101F003:
                 //该错误码不写日志
                    break;
                default:
                    logOther(user, ipAddress, operateObject, operateName,errorCode);
                    break;
            }
            // Entries are written in list order: remaining success entries first, then failure
            // entries, or the single summary entry.
            int size = logInfoList.size();
            for (int i = 0; i < size; i++) {
                TELogMgr.writeLog((TELogInfo) logInfoList.get(i));
            }
        } catch (Exception e) {
         
        }
    }

    /**
     * Makes one success entry per input row, whatever that row's actual outcome, and the entry's
     * error text comes from the overall code, 0 or 1.
     */
    private void logSuccess(String user,String ipAddress,String operateObject,String operateName,int errorCode) {
        RowParams rowParams = null;
        int rowCount = inputData.getBussinessParams()
            .getRowParamsCount();
        for (int i = 0; i < rowCount; i++) {

            String desc = "";
            TELogInfo loginfo = new TELogInfo();
            loginfo.setCmdID(subfunc.getCode());
            loginfo.setLocation(ipAddress);
            // A user ID is set only when the system is not in single status; a user value that is
            // not an integer becomes ID 0.
            if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance().getSysStauts()) {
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
            String fanSpeedLevel = rowParams.getParam("fanSpeedLevel")
               .getValue();
            // With getDes() returning X and a fanSpeedLevel of 3, the resource key is X_3 and the
            // description becomes the operation name, a colon and that text.
            String level = res.getString(subfunc.getDes() + "_" + fanSpeedLevel);
            desc += operateName + ":" + level;
            loginfo.setOperateDesc(desc);
            // Result 0 marks a success entry, and logFail looks for this value when it picks
            // entries to remove.
            loginfo.setResult(0);
            loginfo.setErrCode(0);
            loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
            logInfoList.add(loginfo);
        }
    }

    /**
     * Makes one failure entry per row error in the output rows, reading the level from the error's
     * own fanSpeedLevel param so the description matches the one logSuccess built for that level.
     */
    private void logFail(String user,String ipAddress,String operateObject,String operateName) {
       
        int len = outputData.getBussinessParams()
            .getRowParamsCount();
        for (int i = 0; i < len; i++) {
            RowErrors[] rowErrors = outputData.getBussinessParams()
               .getRowParams(i)
               .getRowErrors();
            int size = rowErrors.length;
            for (int j = 0; j < size; j++) {
                String fanSpeedLevel = rowErrors[j].getParam("fanSpeedLevel")
                       .getValue();
                String level = res.getString(subfunc.getDes() + "_" + fanSpeedLevel);
                String desc = operateName + ":" + level;
                
                // Only the earliest success entry with this description is removed, so rows with an
                // equal description that succeeded stay in the log.
                for (int k = 0; k < logInfoList.size(); k++) {
                    TELogInfo loginfo = (TELogInfo) logInfoList.get(k);
                    if (0 == loginfo.getResult() && loginfo.getOperateDesc()
                        .equalsIgnoreCase(desc)) {
                        logInfoList.remove(k);
                        break;
                    }
                }

                TELogInfo loginfo = new TELogInfo();
                loginfo.setCmdID(subfunc.getCode());
                loginfo.setLocation(ipAddress);
                if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance().getSysStauts()) {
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
                // Result 2 marks a failure; a non-numeric error code throws out to the catch in
                // writeLog, so no entry from this call is written.
                loginfo.setResult(2);
                loginfo.setErrCode(Integer.parseInt(rowErrors[j].getErrorMessage()
                   .getErrorcode()));
                loginfo.setErrInfo(rowErrors[j].getErrorMessage()
                   .getErrorinfo());
                logInfoList.add(loginfo);
            }
        }

    }

    /**
     * Used for any overall code other than 0, 1 and 2: one failure entry for the whole operation,
     * with the operation name as its description because no row level is read.
     */
    private void logOther(String user,String ipAddress,String operateObject,String operateName,int errorCode) {
        TELogInfo loginfo = new TELogInfo();
        loginfo.setCmdID(subfunc.getCode());
        loginfo.setLocation(ipAddress);
        if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance().getSysStauts()) {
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
