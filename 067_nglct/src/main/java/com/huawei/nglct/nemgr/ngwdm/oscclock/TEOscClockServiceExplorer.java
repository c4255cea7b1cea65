/*
 * Base bean for OSC clock requests that writes operation log entries after a request is handled.
 * writeLog builds TELogInfo records from the operation's outcome and hands each one to TELogMgr. A
 * success produces one record. When the overall code is 1 or 2 there is one record per row error.
 * Any other failure code produces one record. Subclasses supply the log text through
 * getCommandKey, which names a resource string, and getLogSlotInfo, which is appended to that
 * string. Any exception during logging is caught and sent to the normal logger.
 */
package com.huawei.nglct.nemgr.ngwdm.oscclock;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;

/**
 * Description: Explorer of services of OSC Clock.<br>
 *
 */
public class TEOscClockServiceExplorer extends TENEExplorerBean {
    /**
     * Time out value.
     */
    protected static final int TIME_OUT = 60;

    /**
     * Resource file path.
     */
    private static final String RESOURCE_FILE_PATH =
        "ngwdm" + File.separator + "res" + File.separator + "stringresource_"
            + TESysManagerBean.getInstance().getlanguage() + ".ini";

    // OVERRIDE METHOD - START

    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress,
        Datainterface outputData) {
        try {
            // Strings come from the ngwdm resource file for the current system language.
            TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid, RESOURCE_FILE_PATH);
            // No log is written for this error code, which TEQueryOscClockPriority sets when its
            // processing throws.
            if (outputData.getErrorMessage().getErrorcode().equals(String.valueOf(1090646019))) {
                return;
            }
            int userID = 0;
            // The user argument is read as a numeric ID only in integrated status; otherwise, or
            // when it is not a number, ID 0 is logged.
            if (TESysManagerBean.getInstance().isIntegratedStatus()) {
                try {
                    userID = Integer.parseInt(user);
                } catch (Exception e) {
                    userID = 0;
                }
            }
            ArrayList<TELogInfo> loginfoList = new ArrayList<TELogInfo>();
            TELogInfo singleLogInstance = new TELogInfo();
            singleLogInstance.setUserID(userID);
            singleLogInstance.setCmdID(subfunc.getCode());
            singleLogInstance.setLocation(ipAddress);
            singleLogInstance.setUserName(TESysManagerBean.getInstance().getSysUser());
            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            // When the NE is not in the NE list, the numeric neid is logged as the operated object
            // instead of its name.
            if (null == neObj) {
                singleLogInstance.setOperateObject(String.valueOf(neid));
            } else {
                singleLogInstance.setOperateObject(neObj.getNEName());
            }

            String desc = resourceUtil.getString(getCommandKey());
            singleLogInstance.setOperateName(desc);
            StringBuffer descStr = new StringBuffer();
            // The description is the command text followed by the subclass's slot info;
            // getLogSlotInfo adds nothing by default.
            descStr.append(desc).append(getLogSlotInfo(neid, inputData));
            singleLogInstance.setOperateDesc(descStr.toString());
            // A non-numeric code throws here, and the outer catch logs the fault without writing
            // any entry.
            int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
            if (errorCode == 0) {
                // If process success
                singleLogInstance.setResult(0);
                singleLogInstance.setErrCode(0);
                singleLogInstance.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                loginfoList.add(singleLogInstance);
            } else {
                // If process failed
                singleLogInstance.setResult(2);
                if (errorCode == 1090646019) {
                    return;
                }
                // For codes 1 and 2 one log entry is added per row error, each in its own
                // TELogInfo object carrying that error's values.
                if (errorCode == 2 || errorCode == 1) {
                    if (null == outputData.getBussinessParams()
                        || outputData.getBussinessParams().getRowParamsCount() == 0) {
                        singleLogInstance.setErrCode(errorCode);
                    }
                    // The single entry built above is not added on this path, so only the per-row
                    // entries are written; if there are no row errors, nothing is logged.
                    int len = outputData.getBussinessParams().getRowParamsCount();
                    for (int i = 0; i < len; i++) {
                        RowErrors[] rowErrors = outputData.getBussinessParams().getRowParams(i).getRowErrors();
                        int size = rowErrors.length;
                        for (int j = 0; j < size; j++) {
                            TELogInfo rowLogInstance = new TELogInfo();
                            rowLogInstance.setUserID(userID);
                            rowLogInstance.setCmdID(subfunc.getCode());
                            rowLogInstance.setLocation(ipAddress);
                            rowLogInstance.setUserName(TESysManagerBean.getInstance().getSysUser());
                            rowLogInstance.setOperateObject(null == neObj ? String.valueOf(neid) : neObj.getNEName());
                            rowLogInstance.setOperateName(desc);
                            rowLogInstance.setOperateDesc(descStr.toString());
                            rowLogInstance.setResult(2);
                            // Each row error's code must be numeric; its error text is logged as
                            // given, not looked up from the code.
                            rowLogInstance
                                .setErrCode(Integer.parseInt(rowErrors[j].getErrorMessage().getErrorcode()));

                            rowLogInstance.setErrInfo(rowErrors[j].getErrorMessage().getErrorinfo());
                            loginfoList.add(rowLogInstance);
                        }
                    }
                } else {
                    // Any other non-zero code gives one failure entry whose text is looked up from
                    // the code.
                    singleLogInstance.setErrCode(errorCode);
                    singleLogInstance.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                    loginfoList.add(singleLogInstance);
                }

            }
            int size = loginfoList.size();
            // Entries are written in the order they were built: rows in order, then errors in
            // order within each row.
            for (int i = 0; i < size; i++) {
                TELogMgr.writeLog(loginfoList.get(i));
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e);
        }
    }

    // OVERRIDE METHOD - END

    // UNIQUE METHOD - START

    /**
     * Get slots' information.
     *
     * @param neid neid
     * @param inputData Parameter information which read from XML
     *
     * @return slots' information
     */
    public String getLogSlotInfo(int neid, Datainterface inputData) {
        // Default is an empty string; subclasses override it to add slot details to the log
        // description.
        return "";
    }

    /**
     * Get Command Key.
     *
     * @return command key
     */
    public String getCommandKey() {
        // Default is an empty key; subclasses return the resource key naming their command.
        return "";
    }

    // UNIQUE METHOD - END
}
