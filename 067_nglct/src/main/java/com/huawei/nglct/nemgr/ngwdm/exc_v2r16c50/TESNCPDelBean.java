/*
 * Writes operation-log entries for deleting SNCP protection groups, one entry per input row.
 * writeLog loads a language-specific resource for the NE and labels each entry with the row's
 * pgno. It marks the entry failed or succeeded from the overall error code and, when that code is
 * 0, 1 or 2, from output row errors whose pgno matches. getFilterErrorCodeList supplies the one
 * error code this sub-function ignores. Entries are collected first and written to TELogMgr
 * afterwards, and any exception is swallowed.
 */
package com.huawei.nglct.nemgr.ngwdm.exc_v2r16c50;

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

public class TESNCPDelBean extends TENEExplorerBean {

    /**
     * 保护组不存在的错误码
     */
    private static final int PROTECTION_GROUP_NOT_EXIST_ERRORCODE = 39298;

    /**
     * Read once when the class loads, so a later language change does not alter SNCP_RES for this
     * class.
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    /**
     * Relative resource path of the form ngwdm/res/exc/sncp_<language>.ini, resolved per NE by
     * TEGetFilePath.getResource in writeLog.
     */
    private static final String SNCP_RES = "ngwdm"
            + File.separator + "res" + File.separator + "exc" + File.separator + "sncp_"
            + LANGUAGE + ".ini";

    /**
     * Replaced on every writeLog call with the resource for that call's NE; only writeLog reads
     * it.
     */
    private TEResourceUtil resourceUtil = null;

    private TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();

    /**
     * 返回该子功能不需要响应的错误码列表
     */
    @Override
    public ArrayList getFilterErrorCodeList() {
        // A new list is built on each call and holds the single code 39298, the same value as
        // PROTECTION_GROUP_NOT_EXIST_ERRORCODE.
        ArrayList arrayList = new ArrayList();
        arrayList.add(new Integer(39298));
        return arrayList;
    }

    /**
     * 操作日志
     */
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user,
            String ipAddress, Datainterface outputData) {
        resourceUtil = TEGetFilePath.getResource(neid, SNCP_RES);
        try
        {
            TENE neObj = cfgDataMgr.getNE(neid);
            String operateObject = null == neObj ? String.valueOf(neid) : neObj.getNEName();
            String operateName = subfunc.getSubFuncDes(neid);
            List logInfoList = new ArrayList();
            RowParams rowParams = null;
            int rowCount = inputData.getBussinessParams().getRowParamsCount();
            int userID = 0;
            for (int i = 0; i < rowCount; i++) {
                String desc = "";
                TELogInfo delSNCP = new TELogInfo();
                delSNCP.setCmdID(subfunc.getCode());
                delSNCP.setLocation(ipAddress);
                // A numeric user ID is recorded only in integration status; a user string that
                // does not parse as an int is logged as 0.
                if (TESysManagerConstants.SYS_INTEGRATION_STATUS == TESysManagerBean.getInstance().getSysStauts()) {
                    userID = 0;
                    try
                    {
                        userID = Integer.parseInt(user);
                    }
                    catch (Exception e)
                    {
                        userID = 0;
                    }
                    delSNCP.setUserID(userID);
                }
                delSNCP.setUserName(TESysManagerBean.getInstance().getSysUser());
                delSNCP.setOperateObject(operateObject);
                delSNCP.setOperateName(operateName);
                rowParams = inputData.getBussinessParams().getRowParams(i);
                // pgno must be numeric; a NumberFormatException here jumps to the outer catch
                // before the writing loop runs, so no entry of the batch is written.
                int groupId = Integer.parseInt(rowParams.getParam("pgno").getValue());
                desc += resourceUtil.getString("protection_group_id") + groupId;
                delSNCP.setOperateDesc(desc);
                int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());

                // Codes 0, 1 and 2 go on to the per-row check, and any other code fails every
                // entry with that code. For example, overall code 1 with an output row error for
                // pgno 5 marks the entry for input pgno 5 as failed and the entry for input pgno 6
                // as succeeded.
                if (0 != errorCode && 1 != errorCode && 2 != errorCode)
                {
                    delSNCP.setResult(2);
                    delSNCP.setErrCode(errorCode);
                    delSNCP.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));

                }
                else
                {
                    boolean errorFlag = false;
                    int m = outputData.getBussinessParams().getRowParamsCount();

                    RowParams bussinessRows = null;
                    for (int j = 0; j < m; j++)
                    {
                        bussinessRows = outputData.getBussinessParams().getRowParams(j);

                        RowErrors[] rowErrors = bussinessRows.getRowErrors();
                        int k = 0;
                        // The break below leaves only this inner loop, so a matching error in a
                        // later output row overwrites the code and text taken from an earlier one.
                        for (int n = rowErrors.length; k < n; ++k)
                        {

                            int errorGroupId = Integer.parseInt(rowErrors[k].getParam("pgno")
                                    .getValue());

                            if (groupId == errorGroupId)
                            {
                                delSNCP.setResult(2);
                                delSNCP.setErrCode(Integer.parseInt(rowErrors[k].getErrorMessage()
                                        .getErrorcode()));
                                delSNCP.setErrInfo(rowErrors[k].getErrorMessage().getErrorinfo());
                                errorFlag = true;
                                break;
                            }

                        }
                    }

                    if (!errorFlag)
                    {
                        delSNCP.setResult(0);
                        delSNCP.setErrCode(0);
                        delSNCP.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                    }
                }
                logInfoList.add(delSNCP);
            }

            // Writing starts only after every row has been built, so entries reach the log in
            // input-row order.
            int size = logInfoList.size();
            for (int i = 0; i < size; i++)
            {

                TELogMgr.writeLog((TELogInfo) logInfoList.get(i));
            }
        }

        catch (Exception e) {
            // 写日志失败时忽略
        }
    }
}
