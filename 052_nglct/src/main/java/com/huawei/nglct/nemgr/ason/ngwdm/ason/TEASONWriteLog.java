/*
 * Serves as the shared base for the ASON beans and writes one operation log entry per input row
 * after a business process runs. Each entry's result comes from the overall error code in
 * outputData. For codes 1 and 2 it comes instead from the subclass's getOperResult applied to the
 * last output row. Each entry's text comes from getDetailStr, which subclasses override. Common
 * fields such as command id, user, address and operated object are then added to every entry
 * before it is passed to TELogMgr.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;

public class TEASONWriteLog extends TENEExplorerBean
{
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData,
        String user, String ipAddress, Datainterface outputData)
    {
        int errorCode = 0;
        int tmpErrorCode = 0;
        try
        {
            errorCode =
                Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        }
        catch(NumberFormatException e)
        {
            // A null or non-numeric overall code is treated as 0, meaning success.
            errorCode = 0;
        }

        ArrayList loginfoList = new ArrayList();

        TELogInfo loginfo = null;
        // Stays 0 in single status; otherwise it is parsed from user and falls back to 0, with an
        // error log, when user is not an integer.
        int userID = 0;

        // 非单机状态下，从user参数解析用户ID
        if(TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance()
                .getSysStauts())
        {
            try
            {
                userID = Integer.parseInt(user);
            }
            catch(Exception e)
            {
                userID = 0;
                TELogFactory.getNormalLogger().error("The Wrong UserID =" + user,
                                                     e);
            }
        }

        try
        {
            TENE neObj = TENEListMgr.getInstance().getNE(neid);

            String operObj = "";
            // When the NE is not in the list, the operated object is the numeric NE id.
            if(null == neObj)
            {
                operObj = String.valueOf(neid);
            }
            else
            {
                operObj = neObj.getNEName();
            }

            RowParams rowparams = null;
            RowParams errorRowParams = null;
            int len = inputData.getBussinessParams().getRowParamsCount();
            for(int i = 0; i < len; i++)
            {
                loginfo = new TELogInfo();
                rowparams = inputData.getBussinessParams().getRowParams(i);
                loginfo.setOperateDesc(getDetailStr(rowparams));
                // Codes other than 0, 1 and 2 mark every row failed with that code, 0 marks every
                // row successful, and 1 or 2 defers to getOperResult for each row. For example,
                // overall code 2 with getOperResult returning 5 logs that row as failed with code
                // 5.
                if((errorCode != 0)&&(errorCode != 2)&&(errorCode != 1))
                {
                    loginfo.setResult(2);
                    loginfo.setErrCode(errorCode);
                    loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                    
                }
                else
                {
                    if(errorCode == 0)
                    {
                        loginfo.setResult(0);
                        loginfo.setErrCode(errorCode);
                        loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                    }
                    else
                    {
                        int outputRowCount =
                            outputData.getBussinessParams().getRowParamsCount();
                        // Every input row is checked against the same row, the last one in the
                        // output.
                        errorRowParams =
                            outputData.getBussinessParams().getRowParams(outputRowCount - 1);
                        tmpErrorCode = getOperResult(rowparams, errorRowParams);
                        // A 0 from getOperResult marks the row successful even though the overall
                        // code was 1 or 2.
                        if(tmpErrorCode == 0)
                        {
                            loginfo.setResult(0);
                        }
                        else
                        {
                            loginfo.setResult(2);
                        }
                        loginfo.setErrCode(tmpErrorCode);
                        loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(tmpErrorCode));
                    }

                }
                loginfoList.add(loginfo);
            }

            int size = loginfoList.size();

            // Entries are completed and written in a second pass, so none is written if building
            // any entry threw.
            for(int i = 0; i < size; i++)
            {
                loginfo = (TELogInfo)loginfoList.get(i);
                loginfo.setCmdID(subfunc.getCode());
                loginfo.setLocation(ipAddress);
                loginfo.setUserID(userID);
                loginfo.setUserName(TESysManagerBean.getInstance()
                        .getSysUser());

                loginfo.setOperateName(subfunc.getSubFuncDes(neid));

                loginfo.setOperateObject(operObj);
                TELogMgr.writeLog((TELogInfo)loginfoList.get(i));
            }
        }
        catch(Exception e)
        {
            TELogFactory.getNormalLogger().error("Write Log Fail!", e);
        }

    }
    
    /**
     * The default log text is empty; subclasses return a description of their row.
     */
    public String getDetailStr(RowParams rowparams)
    {
        return "";
        
    }
}
