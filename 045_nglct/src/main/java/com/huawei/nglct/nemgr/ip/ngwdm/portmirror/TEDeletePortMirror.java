/*
 * Writes operation-log entries for a port-mirror deletion, one per requested row, corrected by the
 * rows the device reported as failed. writeLog picks the builders to run from the overall error
 * code. logSuccess adds a success entry for each input row, logFail replaces matching entries with
 * failure entries built from the output's row errors, and logOther adds a single failure entry for
 * any other code. The builders only fill logInfoList, and writeLog sends its contents to TELogMgr
 * at the end. The builders read inputData, outputData, subfunc and neid from inherited fields, not
 * from writeLog's parameters.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.portmirror;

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
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Function description: delete port mirror
 */
public class TEDeletePortMirror extends TENEExplorerBean{
    /**
     * Used only by getFilterErrorCodeList.
     */
    private static final int PROTEMIRROR_NOT_EXIST_ERRORCODE = 38751;

    /**
     * Port IDs above this value are logged as VCTRUNK plus the offset, so 32770 logs as VCTRUNK2.
     */
    private static final int VCTRUNK = 32768;

    /**
     * Entries built by the three log builders; writeLog writes everything the list holds at its
     * end, and logFail removes entries from it by description.
     */
    private List logInfoList = new ArrayList();

    /**
     * Localized label file, loaded on first use in logSuccess and reused afterwards; while it is
     * still null, logFail leaves the label out of its description.
     */
    private TEResourceUtil res = null;

    /**
     * Resolves NE names, board types and board type names for the log text.
     */
    private TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();

    /**
     * @return the error codes to filter
     */
    @Override
    public ArrayList getFilterErrorCodeList() {
        // A new list on each call, holding just the one code.
        ArrayList filterErrorCodeList = new ArrayList();
        filterErrorCodeList.add(new Integer(PROTEMIRROR_NOT_EXIST_ERRORCODE));
        return filterErrorCodeList;
    }

    /**
     * @return boolean  			是否需要记录日志标识
     */
    @Override
    public boolean isNeedOperationlog() {
        return true;
    }

    /**
     * Log record
     */
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user,
                         String ipAddress, Datainterface outputData1) {
        try {
            // A reply carrying this error code produces no log entries at all.
            if (outputData1.getErrorMessage().getErrorcode().equals(
                    String.valueOf(1090646019))) {
                return;
            }

            // If the configuration manager does not know the NE, its numeric ID is logged as the
            // operated object in place of its name.
            TENE neObj = cfgDataMgr.getNE(neid);
            String operateObject = "";
            if (null == neObj) {
                operateObject = String.valueOf(neid);
            } else {
                operateObject = neObj.getNEName();
            }
            String operateName = subfunc.getSubFuncDes(neid);
            // A non-numeric error code throws here and is caught below, so nothing is logged.
            int errorCode = Integer.parseInt(outputData1.getErrorMessage().getErrorcode());
            // 0: success, 1: partly successful, 2: failed
            switch (errorCode) {
                case 0:
                    logSuccess(user, ipAddress, operateObject, operateName, errorCode);
                    break;
                case 1:
                    // Every input row is first logged as a success, then logFail swaps in a
                    // failure entry for each row the output lists as failed; reversing the two
                    // calls would keep both entries for failed rows.
                    logSuccess(user, ipAddress, operateObject, operateName, errorCode);
                    logFail(user, ipAddress, operateObject, operateName);
                    break;
                case 2:
                    logFail(user, ipAddress, operateObject, operateName);
                    break;
                    
                case 1090646019:
                    break;
                 default:
                     // Any other code becomes one failure entry for the whole operation, not one
                     // per row.
                     logOther(user, ipAddress, operateObject, operateName, errorCode);
            }
            int size = logInfoList.size();
            // Entries are written in the order they were added, so logFail's replacements come
            // after the remaining success entries.
            for (int i = 0; i < size; i++) {
                TELogMgr.writeLog((TELogInfo) logInfoList.get(i));
            }
        } catch (Exception e) {
            // Any exception ends logging quietly; if it happens before the write loop, no entries
            // are written.
            return;
        }
    }

    /**
     * Log for success
     */
    private void logSuccess(String user, String ipAddress, String operateObject,
                            String operateName, int errorCode) {
        RowParams rowParams;
        int userID = 0;
        // Outside single-user system status the user string is parsed as the user ID; a
        // non-numeric value, or single status, leaves the ID at 0.
        if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean
            .getInstance().getSysStauts()) {
            try {
                userID = Integer.parseInt(user);
            } catch (Exception e) {
                userID = 0;
            }
        }
        rowParams = null;
        int rowCount = inputData.getBussinessParams().getRowParamsCount();
        // One entry per input row; each row needs numeric slotid and mirrorport parameters, or
        // parsing throws and writeLog catches it.
        for (int i = 0; i < rowCount; i++) {
            String desc = "";
            TELogInfo loginfo = new TELogInfo();
            loginfo.setCmdID(subfunc.getCode());
            loginfo.setLocation(ipAddress);
            loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
            loginfo.setUserID(userID);
            loginfo.setOperateObject(operateObject);

            loginfo.setOperateName(operateName);
            rowParams = inputData.getBussinessParams().getRowParams(i);
            int slotid = Integer.parseInt(rowParams.getParam("slotid").getValue());
            int bdType = this.cfgDataMgr.getBoardType(neid, slotid);
            String boardName = this.cfgDataMgr.getBoardTypeName(neid, bdType);
            int mirrorport = Integer.parseInt(rowParams.getParam("mirrorport").getValue());
            // Loaded once per instance, on the first row, then reused by later rows and by
            // logFail.
            if (res == null) {
                StringBuffer filePath = new StringBuffer();
                filePath.append("ip").append(File.separator)
                        .append("ngwdm").append(File.separator).append(
                                TEPathManager.RESOURCE_PROFILE_PATH).append("portmirror").append(
                                        File.separator).append("ethernetInfo_")
                        .append(
                                TESysManagerBean.getInstance()
                                        .getlanguage()).append(".ini");
                res = TEGetFilePath.getResource(neid, filePath);
            }

            // The description has the form NE-slot-board:label:port; for example, NE name N, slot
            // 3, board B and mirror port 5 give N-3-B:<label>:PORT5.
            desc = operateObject + "-" + slotid + "-"
                    + boardName + ":";
            if (mirrorport > VCTRUNK) {
                desc += res.getString("mirrorport") + ":" + "VCTRUNK"
                        + (mirrorport - VCTRUNK);
            } else {
                desc += res.getString("mirrorport") + ":" + "PORT"
                        + mirrorport;
            }

            loginfo.setOperateDesc(desc);

            loginfo.setResult(0);
            loginfo.setErrCode(0);
            // Result and error code are 0, but the error text comes from the overall code, so for
            // partial success it is the text for code 1.
            loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
            logInfoList.add(loginfo);
        }
    }

    /**
     * Log for failure
     */
    private void logFail(String user, String ipAddress, String operateObject,
                         String operateName) {
        int len = outputData.getBussinessParams().getRowParamsCount();
        // Walks every output row and each of its row errors; each row error names the slot and
        // mirror port that failed.
        for (int i = 0; i < len; i++) {
            RowErrors[] rowErrors = outputData.getBussinessParams()
                    .getRowParams(i).getRowErrors();
            int size = rowErrors.length;
            for (int j = 0; j < size; j++) {
                int slotid = Integer.parseInt(rowErrors[j].getParam("slotid").getValue());
                int bdType = this.cfgDataMgr.getBoardType(neid, slotid);
                String boardName = this.cfgDataMgr.getBoardTypeName(neid, bdType);
                int mirrorport = Integer.parseInt(rowErrors[j].getParam("mirrorport")
                        .getValue());
                // The description must match the one built in logSuccess for the removal below to
                // find it.
                String desc = operateObject + "-" + slotid + "-"
                        + boardName + ":" + (res == null ? "" : res.getString("mirrorport") + ":")
                        + (mirrorport > VCTRUNK ? "VCTRUNK" + (mirrorport - VCTRUNK) : "PORT" + mirrorport);
                // Scanning backwards means a removal does not shift the indices still to be
                // visited; every earlier entry with the same description, compared
                // case-insensitively, is removed.
                for (int k = logInfoList.size() - 1; k >= 0; k--) {
                    TELogInfo loginfo = (TELogInfo) logInfoList.get(k);
                    if ((loginfo.getOperateDesc()).equalsIgnoreCase(desc)) {
                        logInfoList.remove(k);
                    }
                }
                // The failure entry carries the row's own error code and text, and no user ID is
                // set on it.
                TELogInfo loginfo = new TELogInfo();
                loginfo.setCmdID(subfunc.getCode());
                loginfo.setLocation(ipAddress);
                loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
                loginfo.setOperateObject(operateObject);
                loginfo.setOperateName(operateName);
                loginfo.setOperateDesc(desc);
                loginfo.setResult(2);
                loginfo.setErrCode(Integer.parseInt(rowErrors[j].getErrorMessage()
                        .getErrorcode()));
                loginfo.setErrInfo(rowErrors[j].getErrorMessage().getErrorinfo());
                logInfoList.add(loginfo);
            }
        }
    }
    
    /**
     * Builds one failure entry for codes other than 0, 1 and 2, using the operation name as its
     * description and the code's localized text as its error info.
     */
    private void logOther(String user, String ipAddress, String operateObject,
            String operateName, int errorCode) {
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
