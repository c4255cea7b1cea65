package com.huawei.nglct.nemgr.ngwdm.fault;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEAlarmDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;

/**
 * Query bit alarm threshold support configuration attributes
 */
public class TEQuerySupportBitAttr extends TENEExplorerBean {
    /**
     * Output data of the query
     */
    private Datainterface outputData = null;

    /**
     * Bit alarm threshold type list
     */
    private ArrayList supportAttrList = null;

    /**
     * Fault string resource
     */
    private TEResourceUtil res = null;

    /**
     * Queries the bit error types supported by the board type
     * and writes the operation log
     * @param neid neid
     * @param subFunc subFunc
     * @param inputData inputData
     * @param memeryData memeryData
     * @param user user
     * @param ipAddress ipAddress
     * @return Datainterface
     */
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress) {
        outputData = new Datainterface();
        /**
          * Get the supported bit error types of the board type
          */
        TEAlarmDataMgr alarmdata = TEAlarmDataMgr.getInstance();
        // The board type is read from the first input row; if it is missing or not numeric, this
        // throws before any output is built.
        Param param = Datainterface.getParam(inputData.getBussinessParams()
                .getRowParams(0).getParam(),
                "boardType");
        int boardType = Integer.parseInt(param.getValue());
        // This local shadows the field of the same name, which is never assigned here.
        ArrayList supportAttrList = alarmdata.getBITTypeList(boardType);
        // The supported list is also stored in TEBitErrThMgr, even when it is null.
        TEBitErrThMgr.getInstance().setSupportAttrList(supportAttrList);
        convertToOutPutData(supportAttrList);
        /**
         * Write the log
         */
        if (isNeedOperationlog()) {
            writeLog(neid, subFunc, inputData, user, ipAddress, outputData);
        }
        return outputData;
    }

    /**
     * convert To OutPut Data
     * @param supportAttrList supportAttrList
     */
    public void convertToOutPutData(ArrayList supportAttrList) {
        /**
         * If bit alarm threshold type is not supported,
         * return the error code 00000002
         */
        if (null == supportAttrList) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(
                    2));
            return;
        }
        BussinessParams bussinessParams = new BussinessParams();
        RowParams rowparams = null;
        Integer thType = null;
        StringBuffer supportAttr = new StringBuffer();
        rowparams = new RowParams();

        /**
         * Join the supported bit error types into a comma separated list
         */
        for (int i = 0, len = supportAttrList.size(); i < len; i++) {
            thType = (Integer) supportAttrList.get(i);
            // Example: types 1 and 3 give "biterr_type_1,biterr_type_3," before the trailing comma
            // is removed.
            supportAttr.append("biterr_type_").append(thType).append(',');
        }

        // An empty list produces no row and no business params, but the error code is still 0.
        if (supportAttr.length() != 0) {
            supportAttr.deleteCharAt(supportAttr.length() - 1);
            rowparams.addParam("supportAttr", supportAttr.toString());
            bussinessParams.addRowParams(rowparams);
            outputData.setBussinessParams(bussinessParams);
        }

        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(
                0));
    }

    /**
     * write Log
     * @param neid neid
     * @param subfunc subfunc
     * @param inputData inputData
     * @param user user
     * @param ipAddress ipAddress
     * @param outputData outputData
     */
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData,
            String user, String ipAddress, Datainterface outputData) {

        try {
            // Throws if the output has no error message or its code is not numeric; the catch
            // below then drops the log silently.
            int errorCode = Integer.parseInt(outputData.getErrorMessage()
                    .getErrorcode());
            /**
             * If it returns the error code 1090646019, DO NOT write the log
             */
            if (errorCode == 1090646019) {
                return;
            }
            /**
             * obtain the resource config file info
             */
            StringBuffer filePath = new StringBuffer();
            filePath.append("necommon").append(File.separator).append(
                    TEPathManager.RESOURCE_PROFILE_PATH).append("fault")
                    .append(File.separator).append("stringsource_").append(
                            TESysManagerBean.getInstance().getlanguage()).append(
                            ".ini");
            res = TEGetFilePath.getResource(neid, filePath);
            ArrayList loginfoList = new ArrayList();
            TELogInfo loginfos_Sb = new TELogInfo();
            loginfos_Sb.setCmdID(subfunc.getCode());
            loginfos_Sb.setLocation(ipAddress);
            // The user ID is only recorded outside single-user mode; a user string that isn't
            // numeric is logged as 0.
            if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean
                    .getInstance().getSysStauts()) {
                int userID = 0;
                try {
                    userID = Integer.parseInt(user);
                } catch (Exception e) {
                    userID = 0;
                }
                loginfos_Sb.setUserID(userID);
            }
            loginfos_Sb.setUserName(TESysManagerBean.getInstance().getSysUser());
            loginfos_Sb.setOperateName(subfunc.getSubFuncDes(neid));
            // This empty value is always overwritten below with either the NE name or the raw neid
            // when the NE is unknown.
            loginfos_Sb.setOperateObject("");
            loginfos_Sb.setOperateDesc(res.getString("query_alm_th"));
            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            if (null == neObj) {
                loginfos_Sb.setOperateObject(String.valueOf(neid));
            } else {
                loginfos_Sb.setOperateObject(neObj.getNEName());
            }

            if (errorCode == 0) {
                /**
                 * If it returns the correct info 0,
                 * set the log operation result the correct info 0
                 */
                loginfos_Sb.setResult(0);
                loginfos_Sb.setErrCode(0);
                loginfos_Sb.setErrInfo(TEErrorResourceUtil
                        .getErrCodeResWithDot(errorCode));
                loginfoList.add(loginfos_Sb);
            } /**
             * If it returns the error code 00000002 or 00000001,
             * set the log operation result
             */
            else if (errorCode == 2
                    || errorCode == 1) {
                loginfos_Sb.setResult(errorCode);
                /**
                 * If it does not return data,
                 * set the log info error info the error code
                 */
                if (null == outputData.getBussinessParams()
                        || outputData.getBussinessParams().getRowParamsCount() == 0) {
                    loginfos_Sb.setErrCode(errorCode);
                }
                /**
                 * If a row returns errors,
                 * set the error code and the error info of its first error into the log info
                 */
                for (int i = 0, len = outputData.getBussinessParams()
                        .getRowParamsCount(); i < len; i++) {
                    RowErrors[] rowErrors = outputData
                            .getBussinessParams().getRowParams(i)
                            .getRowErrors();
                    if (rowErrors.length > 0) {
                        loginfos_Sb.setErrCode(Integer
                                .parseInt(rowErrors[0].getErrorMessage()
                                        .getErrorcode()));
                        loginfos_Sb.setErrInfo(rowErrors[0]
                                .getErrorMessage().getErrorinfo());
                        loginfoList.add(loginfos_Sb);
                        break;
                    }
                }
                /**
                 * If it is the other error code,
                 * set the error code into the log info
                 * query the error resource file, set the variable,
                 * and set the error code into the log operation result
                 */
            } else {
                // Any other non-zero code is recorded with result 2 no matter what the actual code
                // is.
                loginfos_Sb.setResult(2);
                /**
                 * If it is the other error code,
                 * set the error code into the log info
                 */
                loginfos_Sb.setErrCode(errorCode);
                /**
                 * If it is the other error code,
                 * query the error resource file, and set the variable
                 */
                loginfos_Sb.setErrInfo(TEErrorResourceUtil
                        .getErrCodeResWithDot(errorCode));
                loginfoList.add(loginfos_Sb);
            }
            /**
             * Write the log info
             */
            int size = loginfoList.size();
            for (int i = 0; i < size; i++) {
                TELogMgr.writeLog((TELogInfo) loginfoList.get(i));
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n",e);
        }
    }
}
