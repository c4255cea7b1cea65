/*
 * Writes one operation-log entry per input row after a CC status change. Each entry describes the
 * row's node, its mpid reformatted with dashes and its CC status as localized text from a
 * language-specific resource, and carries the NE name, user and client address. The result is
 * chosen from the overall error code and, for codes 0 to 2, from any output row error whose mpid
 * matches the input row. All entries are built before any is written, and every exception is
 * swallowed.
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
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TESetCCStatusBean extends TENEExplorerBean
{
    /**
     * Read once at class load, so the language and the resource path below stay fixed for the life
     * of the class.
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    private static final String SERVICE_OAM_RES = "ip" + File.separator
            + "sdh" + File.separator + "res" + File.separator + "serviceoam"
            + File.separator + "serviceoamres_" + LANGUAGE + ".ini";
    @Override
    public void writeLog(int neid, SubFunc subfunc,
            Datainterface inputData, String user, String ipAddress,
            Datainterface outputData)
    {
        try{
            TEResourceUtil res = TEGetFilePath.getResource(neid, SERVICE_OAM_RES);
            TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();
            TENE neObj = cfgDataMgr.getNE(neid);
            String operateObject = "";
            // When the NE is not found, the numeric id is logged as the object name instead.
            if(null == neObj)
            {
                operateObject = String.valueOf(neid);
            }else {
                operateObject = neObj.getNEName();
            }
            int userId = 0;
            // The user string is parsed as an id only outside single-user mode; a non-numeric
            // value, or single mode, gives id 0.
            if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean
                    .getInstance().getSysStauts()){
                try{
                    userId = Integer.parseInt(user);
                } catch (Exception e)
                {
                    userId = 0;
                }
            }
            
            String operateName = subfunc.getSubFuncDes(neid);
            List logInfoList = new ArrayList();
            RowParams rowParams = null;
            int rowCount = inputData.getBussinessParams().getRowParamsCount();
            for(int i = 0; i < rowCount; i++)
            {
                StringBuffer desc = new StringBuffer();
                TELogInfo logInfo = new TELogInfo();
                logInfo.setCmdID(subfunc.getCode());
                logInfo.setLocation(ipAddress);
                logInfo.setUserID(userId);
                logInfo.setUserName(TESysManagerBean.getInstance().getSysUser());
                logInfo.setOperateObject(operateObject);
                logInfo.setOperateName(operateName);
                //2.详细信息
                rowParams = inputData.getBussinessParams().getRowParams(i);
                String node = rowParams.getParam("node").getValue();
                desc.append(res.getString("node")).append(":").append(node).append(",");
                String mpid = rowParams.getParam("mpid").getValue();
                StringBuffer sb = new StringBuffer(15);
                // Splits the mpid after two and four characters, e.g. "0102ABCD" becomes
                // "01-02-ABCD"; an mpid under four characters throws, which the outer catch
                // swallows, so no entry at all is written.
                sb.append(mpid.substring(0, 2)).append("-");
                sb.append(mpid.substring(2, 4)).append("-").append(mpid.substring(4));
                desc.append(res.getString("mpid")).append(":")
                .append(sb.toString()).append(",");
                // ccstatus 0 maps to the inactive label and 1 to active; any other number leaves
                // the label empty, and a non-numeric value throws.
                int ccStatus = Integer.parseInt(rowParams.getParam("ccstatus").getValue());
                String status = "";
                switch (ccStatus)
                {
                    case 0:
                        status = res.getString("inactive");
                    break;
                    case 1:
                        status = res.getString("active");
                    break;
                    default:
                    break;
                }
                desc.append(res.getString("ccstatus")).append(":").append(status);
                logInfo.setOperateDesc(desc.toString());
                int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
                // Codes 0, 1 and 2 are judged per row; any other code marks every row failed with
                // that same code and its text.
                if (0 == errorCode
                   || 1 == errorCode
                   || 2 == errorCode)
                {
                    boolean errorFlag = false;
                    int m = outputData.getBussinessParams().getRowParamsCount();
                    // Searches every output row's errors for one with this row's mpid; the break
                    // leaves only the inner loop, so a later match in another output row
                    // overwrites an earlier one.
                    for(int j = 0; j < m; j++)
                    {
                        RowErrors[] rowErrors = outputData.getBussinessParams().getRowParams(j).getRowErrors();
                        int k = 0;
                        for (int n = rowErrors.length; k < n; k++)
                        {
                            // The match uses the raw mpid, not the dashed form built above.
                            String errorMpId = rowErrors[k].getParam("mpid").getValue();
                            if (!mpid.equals(errorMpId))
                            {
                                continue;
                            }
                            logInfo.setResult(2);
                            logInfo.setErrCode(Integer.parseInt(rowErrors[k].getErrorMessage().getErrorcode()));
                            logInfo.setErrInfo(rowErrors[k].getErrorMessage().getErrorinfo());
                            errorFlag = true;
                            break;
                        }
                    }
                    // No matching error means success with code 0, though the info text still
                    // comes from the overall code.
                    if (!errorFlag)
                    {
                        logInfo.setResult(0);
                        logInfo.setErrCode(0);
                        logInfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                    }
                }
                else
                {
                    logInfo.setResult(2);
                    logInfo.setErrCode(errorCode);
                    logInfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                }
                logInfoList.add(logInfo);
            }
            // Writing waits until every entry is built, so an exception on any row leaves the
            // whole batch unwritten; an exception while writing stops the remaining entries.
            int size = logInfoList.size();
            for (int i = 0; i < size; i++){
                TELogMgr.writeLog((TELogInfo)logInfoList.get(i));
            }
        }
        catch (Exception e)
        {
            
        }
          
   }
}
