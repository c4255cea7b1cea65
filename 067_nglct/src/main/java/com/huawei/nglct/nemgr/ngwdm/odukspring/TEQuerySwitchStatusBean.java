/*
 * Builds and writes operation-log entries for a switch-status query. writeLog loads the
 * language-specific resource file into res and works out the user ID and the NE's display name. If
 * the overall error code is anything other than 0, 1 or 2, it logs a failure for every input
 * group. Otherwise it passes the first output row to setSwitchStatusLogInfo, which logs each
 * nonzero row error or, when there is none, one success entry describing the group's switch and
 * path state. The collected entries are then written one by one through TELogMgr.
 */
package com.huawei.nglct.nemgr.ngwdm.odukspring;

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

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * This class is the write log bean for TEQuerySwitchStatus.
 * 
 */
public class TEQuerySwitchStatusBean extends TENEExplorerBean
{
    /** LANGUAGE */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    
    /**
     * Relative path of the resource file, fixed when the class loads from LANGUAGE. For a language
     * value X the name ends in odukspringres_X.ini, and the folders are joined with the platform
     * separator.
     */
    private static final String ODUK_SPRING_RES = "ngwdm" + File.separator + "res" + File.separator
            + "odukspring" + File.separator + "odukspringres_" + LANGUAGE + ".ini";
    
    /**
     * Set at the start of each writeLog call and read by setSwitchStatusLogInfo, so that method
     * relies on writeLog having loaded it first.
     */
    private TEResourceUtil res = null;
    
    /**
     * TODO<writelog function>
     * 
     * @param neid
     *            TODO<del network element id>
     * @param subfunc
     *            TODO<SUBFUNC object>
     * @param inputData
     *            TODO<original input data from client>
     * @param user
     *            TODO<thd user of this operation>
     * @param ipAddress
     *            TODO<the client ip address>
     * @param outputData
     *            TODO<return value to client>
     */
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user,
            String ipAddress, Datainterface outputData)
    {
        // If an exception occurs while the entries are being built, such as an error code or
        // groupId that fails to parse, it is logged and no entry is written.
        try
        {
            res = TEGetFilePath.getResource(neid, ODUK_SPRING_RES);
            int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
            ArrayList loginfoList = new ArrayList();
            
            int userID = 0;
            // When the system status is not SYS_SINGLE_STATUS, the user string is parsed as the
            // user ID, falling back to 0 when it is not a number; otherwise the ID stays 0.
            if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance()
                    .getSysStauts())
            {
                try
                {
                    userID = Integer.parseInt(user);
                }
                catch (Exception e)
                {
                    userID = 0;
                }
            }
            String operateObject = "";
            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            // An NE that is not in the NE list is logged under its numeric id instead of a name.
            if (null == neObj)
            {
                operateObject = String.valueOf(neid);
            }
            else
            {
                operateObject = neObj.getNEName();
            }
            // any error code other than 0, 2 or 1 logs a failure for every input row
            if ((0 != errorCode) && (2 != errorCode) && (1 != errorCode))
            {
                // Example: error code 5 with three input rows writes three failure entries, one
                // per groupId, each with result 2 and the same error text.
                int count = inputData.getBussinessParams().getRowParamsCount();
                for (int j = 0; j < count; j++)
                {
                    // setting fail describe
                    StringBuffer sb = new StringBuffer();
                    sb.append(res.getString("protection_group_id"));
                    String groupId = inputData.getBussinessParams().getRowParams(j).getParam(
                            "groupId").getValue();
                    TELogInfo logInfo = new TELogInfo();
                    sb.append(groupId);
                    logInfo.setOperateDesc(sb.toString());
                    logInfo.setErrCode(errorCode);
                    // the error information
                    logInfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                    // Result 2 marks a failed entry; the success entry built in
                    // setSwitchStatusLogInfo uses 0.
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
            else
            {
                // For codes 0, 1 and 2, only the first output row is logged, and the row errors in
                // it decide between failure entries and a success entry.
                RowParams rowParams = outputData.getBussinessParams().getRowParams(0);
                setSwitchStatusLogInfo(rowParams, ipAddress, userID, operateObject, loginfoList);
            }
            
            int size = loginfoList.size();
            for (int i = 0; i < size; i++)
            {
                TELogMgr.writeLog((TELogInfo) loginfoList.get(i));
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e);
        }
    }
    
    /**
     * Adds one failure entry for each nonzero row error, using the groupId attached to that error
     * and the error's own text. Only when no error is nonzero does it add a single success entry
     * built from the row's status fields.
     */
    private void setSwitchStatusLogInfo(RowParams rowParams, String ipAddress, int userID,
            String operateObject, List loginfoList)
    {
        int errorCount = rowParams.getRowErrorsCount();
        boolean failFlag = false;
        String groupId;
        for (int i = 0; i < errorCount; i++)
        {
            RowErrors rowErrors = rowParams.getRowErrors(i);
            int errorCode = Integer.parseInt(rowErrors.getErrorMessage().getErrorcode());
            if (0 != errorCode)
            {
                TELogInfo logInfo = new TELogInfo();
                logInfo.setCmdID(subfunc.getCode());
                logInfo.setLocation(ipAddress);
                logInfo.setUserID(userID);
                logInfo.setUserName(TESysManagerBean.getInstance().getSysUser());
                logInfo.setOperateObject(operateObject);
                logInfo.setOperateName(subfunc.getSubFuncDes(neid));
                
                StringBuffer sb = new StringBuffer();
                groupId = rowErrors.getParam("groupId").getValue();
                sb.append(res.getString("protection_group_id")).append(groupId);
                logInfo.setOperateDesc(sb.toString());
                // get the error code
                logInfo.setErrCode(errorCode);
                // get the error information
                logInfo.setErrInfo(rowErrors.getErrorMessage().getErrorinfo());
                logInfo.setResult(2);
                loginfoList.add(logInfo);
                failFlag = true;
            }
        }
        if (!failFlag)
        {
            TELogInfo logInfo = new TELogInfo();
            logInfo.setCmdID(subfunc.getCode());
            logInfo.setLocation(ipAddress);
            logInfo.setUserID(userID);
            logInfo.setUserName(TESysManagerBean.getInstance().getSysUser());
            logInfo.setOperateObject(operateObject);
            logInfo.setOperateName(subfunc.getSubFuncDes(neid));
            StringBuffer sb = new StringBuffer();
            groupId = rowParams.getParam("groupId").getValue();
            // The success description is label/value pairs joined by commas in a fixed order:
            // group ID, page status, west and east switch requests, then west work, west
            // protection, east work and east protection path statuses.
            sb.append(res.getString("protection_group_id")).append(groupId).append(",");
            int pageStatus = Integer.parseInt(rowParams.getParam("pageStatus").getValue());
            sb.append(res.getString("page_status")).append(
                    TEODUkSPRingUtil.getCurrentPageStatus(pageStatus, res)).append(",");
            // Each numeric status must parse as an integer, and TEODUkSPRingUtil turns it into
            // text using the same resource file.
            int switchStatus = Integer.parseInt(rowParams.getParam("westSwitchRequest").getValue());
            String switchStatusStr = TEODUkSPRingUtil.getSwitchRequestStr(switchStatus, res);
            sb.append(res.getString("west_path_switch_request")).append(switchStatusStr).append(",");
            switchStatus = Integer.parseInt(rowParams.getParam("eastSwitchRequest").getValue());
            switchStatusStr = TEODUkSPRingUtil.getSwitchRequestStr(switchStatus, res);
            sb.append(res.getString("east_path_switch_request")).append(switchStatusStr).append(",");
            int pathStatus = Integer.parseInt(rowParams.getParam("westWorkStatus").getValue());
            String pathStatusStr = TEODUkSPRingUtil.getPathStatus(pathStatus, res);
            sb.append(res.getString("west_work_path_status")).append(pathStatusStr).append(",");
            pathStatus = Integer.parseInt(rowParams.getParam("westProtectionStatus").getValue());
            pathStatusStr = TEODUkSPRingUtil.getPathStatus(pathStatus, res);
            sb.append(res.getString("west_protection_path_status")).append(pathStatusStr).append(
                    ",");
            pathStatus = Integer.parseInt(rowParams.getParam("eastWorkStatus").getValue());
            pathStatusStr = TEODUkSPRingUtil.getPathStatus(pathStatus, res);
            sb.append(res.getString("east_work_path_status")).append(pathStatusStr).append(",");
            pathStatus = Integer.parseInt(rowParams.getParam("eastProtectionStatus").getValue());
            pathStatusStr = TEODUkSPRingUtil.getPathStatus(pathStatus, res);
            sb.append(res.getString("east_protection_path_status")).append(pathStatusStr);
            logInfo.setOperateDesc(sb.toString());
            logInfo.setResult(0);
            logInfo.setErrCode(0);
            // The error text for code 0 comes from the same lookup that the overall-failure branch
            // uses.
            logInfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(0));
            loginfoList.add(logInfo);
        }
    }
}
