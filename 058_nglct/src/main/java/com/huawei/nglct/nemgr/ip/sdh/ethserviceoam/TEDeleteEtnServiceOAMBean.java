/*
 * Handles the replies to deleting Ethernet service OAM maintenance points on an NE and writes one
 * operation log entry for each deleted input row. handleMessage first removes the local OAM record
 * for every operation that reports success, and then passes the whole list to the parent handler.
 * writeLog loads a language-specific resource file and builds a description from each row's node
 * and mpid. It then decides success or failure for the row by matching its mpid against the row
 * errors in the output. Entries are collected first and written only after every row is built, so
 * an exception while building any row means none are written.
 */
package com.huawei.nglct.nemgr.ip.sdh.ethserviceoam;

import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.eventinterpret.TEEthOAMEventUtils;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TEDeleteEtnServiceOAMBean extends TENEExplorerBean {
    /**
     * Read once when the class loads, so the resource path below stays fixed for the life of the
     * class, even if the system language changes later.
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    /**
     * A relative path built with the platform separator; TEGetFilePath.getResource resolves it per
     * NE in writeLog.
     */
    private static final String SERVICE_OAM_RES = "ip" + File.separator + "sdh" + File.separator + "res" + File.separator
            + "serviceoam" + File.separator + "serviceoamres_" + LANGUAGE + ".ini";
    /**
     * Reassigned on every writeLog call, so it always holds the resources of the NE most recently
     * logged.
     */
    private TEResourceUtil resourceUtil = null;
    private TEConfigurationDataMgr cfgDataMgr = null;

    public TEDeleteEtnServiceOAMBean() {
        cfgDataMgr = TEConfigurationDataMgr.getInstance();
    }

    /**
     * @param neid
     *            - ne id number.
     * @param operationList
     *            - Operation data list.
     * @param subfunc
     *            - subfunc code.
     */
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {

        int m = operationList.size();
        Operation oper = null;
        int slotId = 0;
        String mpid = "";
        for (int i = 0; i < m; i++) {
            oper = (Operation) operationList.get(i);
            // Only the first fault of the first output is checked; "0" means the MP was deleted on
            // the NE.
            if (oper.getOutput(0).getFault(0).getCode().equals("0")) {
                // only delete the local data of the MPs which were deleted successfully
                slotId = Integer.parseInt(oper.getInput().getPartValue("slotid"));
                mpid = oper.getInput().getPartValue("mpid");
                TEEthOAMEventUtils.getInstance().deleteOAM(neid, slotId, mpid);
            }
        }

        // Local records are removed before the parent handles the list. The filter codes come from
        // getFilterErrorCodeList as this class inherits it.
        super.handleMessage(neid, operationList, subfunc, getFilterErrorCodeList());
    }

    /**
     * @param neid
     *            - neid.
     * @param subfunc
     *            - subfunc code.
     * @param inputData
     *            - input datainterface.
     * @param user
     *            - operator.
     * @param ipAddress
     *            - operator location.
     * @param outputData
     *            - output datainterface.
     */
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress,
            Datainterface outputData) {
        resourceUtil = TEGetFilePath.getResource(neid, SERVICE_OAM_RES);
        try {
            TENE neData = cfgDataMgr.getNE(neid);
            String operateObject = "";
            // When the NE is unknown to the configuration manager, the numeric NE id is logged as
            // the operated object.
            if (null == neData) {
                operateObject = String.valueOf(neid);
            } else {
                operateObject = neData.getNEName();
            }

            int userTempID = 0;

            // The user id is parsed only when the system is not in single status. In single
            // status, or when the user string is not a number, it stays 0.
            if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance().getSysStauts()) {
                try {
                    userTempID = Integer.parseInt(user);
                } catch (Exception e) {
                    userTempID = 0;
                }
            }

            List logInfoList = new ArrayList();
            String operateName = subfunc.getSubFuncDes(neid);
            RowParams rowParams = null;
            int rowCount = inputData.getBussinessParams().getRowParamsCount();
            for (int i = 0; i < rowCount; i++) {
                StringBuffer desc = new StringBuffer();
                TELogInfo loginfo = new TELogInfo();
                loginfo.setCmdID(subfunc.getCode());
                loginfo.setLocation(ipAddress);
                loginfo.setUserID(userTempID);
                loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
                loginfo.setOperateObject(operateObject);
                loginfo.setOperateName(operateName);

                rowParams = inputData.getBussinessParams().getRowParams(i);
                String node = rowParams.getParam("node").getValue();
                desc.append(resourceUtil.getString("node")).append(":").append(node).append(",");

                String mpid = rowParams.getParam("mpid").getValue();
                // The mpid is shown split as two characters, two characters and the rest; for
                // example "123456" becomes "12-34-56". An mpid shorter than four characters
                // throws, and the outer catch then drops every entry.
                StringBuffer sb = new StringBuffer(15);
                sb.append(mpid.substring(0, 2)).append("-");
                sb.append(mpid.substring(2, 4)).append("-").append(mpid.substring(4));
                desc.append(resourceUtil.getString("mpid")).append(":").append(sb.toString());

                loginfo.setOperateDesc(desc.toString());

                // The overall error code applies to every row. Codes 0, 1 and 2 lead to a per-mpid
                // check of the row errors, and any other code fails every row with that code.
                int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());

                if ((0 == errorCode) || (1 == errorCode) || (2 == errorCode)) {
                    boolean errorFlag = false;
                    int m = outputData.getBussinessParams().getRowParamsCount();
                    // All output rows are scanned. The break only leaves the inner loop, so a
                    // matching mpid in a later output row overwrites the error taken from an
                    // earlier one.
                    for (int j = 0; j < m; j++) {
                        RowErrors[] rowErrors = outputData.getBussinessParams().getRowParams(j).getRowErrors();
                        int k = 0;
                        for (int n = rowErrors.length; k < n; k++) {
                            String errorMpId = rowErrors[k].getParam("mpid").getValue();
                            if (mpid.equals(errorMpId)) {
                                loginfo.setResult(2);
                                loginfo.setErrCode(Integer.parseInt(rowErrors[k].getErrorMessage().getErrorcode()));
                                loginfo.setErrInfo(rowErrors[k].getErrorMessage().getErrorinfo());
                                errorFlag = true;
                                break;
                            }
                        }
                    }
                    // With no matching row error the row counts as success, but its error text is
                    // still taken from the overall code.
                    if (!errorFlag) {
                        loginfo.setResult(0);
                        loginfo.setErrCode(0);
                        loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                    }

                } else {
                    // any other error code marks the whole operation as failed
                    loginfo.setResult(2);
                    loginfo.setErrCode(errorCode);
                    loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                }
                logInfoList.add(loginfo);
            }
            // Entries are written only once every input row has been built.
            int size = logInfoList.size();
            for (int i = 0; i < size; i++) {
                TELogMgr.writeLog((TELogInfo) logInfoList.get(i));
            }
        } catch (Exception e) {

        }
    }

}
