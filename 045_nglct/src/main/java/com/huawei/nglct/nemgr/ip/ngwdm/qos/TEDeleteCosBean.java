/*
 * Writes the operation log for deleting COS entries. It turns the overall error code of the output
 * into one or more log records, then fills each record with the same user, location, sub-function
 * and NE name. The description is built by addProtectionToString from the board and the COS IDs in
 * the input. Any exception during logging is caught and recorded in the normal logger.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.qos;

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
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;

/**
 * Description: TEDeleteCosBean业务处理类。
 */
public class TEDeleteCosBean extends TENEExplorerBean{
    
    /**
     * Overwritten by every call to addProtectionToString. It holds the qosloginres resource for
     * the NE of the most recent request.
     */
    private TEResourceUtil res = null;

    /**
     * 删除COS日志写入
     * 
     * @param neid               网元ID
     * @param subfunc            子功能对象
     * @param inputData          Datainterface格式的操作输入数据
     * @param user               登录用户
     * @param ipAddress          IP地址
     * @param outputData         Datainterface格式的操作输出数据
     */
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress,
        Datainterface outputData)
    {
        try
        {
            int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
            // This error code skips logging entirely, so no record is written for it.
            if(errorCode == 1090646019){
                return;
            }
            ArrayList loginfoList = new ArrayList();
            TELogInfo loginfo1 = null;

            int userID = 0;
            // The user string is parsed as a numeric ID only when the system is not in single
            // status. Otherwise, or when parsing fails, the ID stays 0.
            if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance().getSysStauts())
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
            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            String operObj1 = "";
            // Falls back to the numeric NE ID as text when the NE is not in the NE list.
            if (null == neObj)
            {
                operObj1 = String.valueOf(neid);
            }
            else
            {
                operObj1 = neObj.getNEName();
            }
            // Code 0 gives one success record. Codes 1 and 2 give one failure record for each row
            // error, so no record is written if no row carries an error. Any other code gives one
            // failure record with that code's resource text.
            if (errorCode == 0)
            {
                loginfo1 = new TELogInfo();

                loginfo1.setResult(0);
                loginfo1.setErrCode(0);
                loginfo1.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                loginfoList.add(loginfo1);
            }
            else if (errorCode == 2 || errorCode == 1)
            {
                int len = outputData.getBussinessParams().getRowParamsCount();
                RowErrors[] rowErrors = null;
                for (int i = 0; i < len; i++)
                {
                    rowErrors = outputData.getBussinessParams().getRowParams(i).getRowErrors();
                    int size = rowErrors.length;
                    for (int j = 0; j < size; j++)
                    {
                        loginfo1 = new TELogInfo();

                        loginfo1.setResult(2);
                        loginfo1.setErrCode(Integer.parseInt(rowErrors[j].getErrorMessage().getErrorcode()));
                        loginfo1.setErrInfo(rowErrors[j].getErrorMessage().getErrorinfo());
                        loginfoList.add(loginfo1);
                    }
                }
            }
            else
            {
                loginfo1 = new TELogInfo();
                loginfo1.setResult(2);
                loginfo1.setErrCode(errorCode);
                String e = TEErrorResourceUtil.getErrCodeResWithDot(errorCode);
                loginfo1.setErrInfo(e);
                loginfoList.add(loginfo1);
            }
            // Fills the shared fields into every record built above and writes each record
            // separately. addProtectionToString runs once per record.
            int size = loginfoList.size();
            for (int i = 0; i < size; i++)
            {
                loginfo1 = (TELogInfo) loginfoList.get(i);
                loginfo1.setCmdID(subfunc.getCode());// 获取子功能号
                loginfo1.setLocation(ipAddress);
                loginfo1.setUserID(userID);
                loginfo1.setUserName(TESysManagerBean.getInstance().getSysUser());
                loginfo1.setOperateName(subfunc.getSubFuncDes(neid));
                loginfo1.setOperateObject(operObj1);
                loginfo1.setOperateDesc(addProtectionToString(inputData));
                TELogMgr.writeLog((TELogInfo)loginfoList.get(i));
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n",e);
        }
    }
    
    /**
     * 生成删除COS操作的日志描述
     * 
     * @param inputData 操作输入数据
     * @return String 日志描述
     */
    private String addProtectionToString(Datainterface inputData)
    {   
        // The first row's neId selects the resource file, and its slotid selects the board name.
        // Each row must carry cosid, and the result has the form "<board>:<name>,<cosid>:id;"
        // repeated for each row.
        int rowCount = inputData.getBussinessParams().getRowParamsCount();//行数
        StringBuffer strBuf = new StringBuffer();
        
        int neId = Integer.parseInt(inputData.getBussinessParams().getRowParams()[0].getParam("neId").getValue());
        StringBuffer cosLogFfilePath = new StringBuffer();
        cosLogFfilePath.append("ip").append(File.separator).append("ngwdm").append(File.separator).
            append(TEPathManager.RESOURCE_PROFILE_PATH).append(File.separator).
            append("qos").append(File.separator).
            append("qosloginres_").
            append(TESysManagerBean.getInstance().getlanguage()).
            append(".ini");
        res = TEGetFilePath.getResource(neId, cosLogFfilePath);
        RowParams[] rParams = inputData.getBussinessParams().getRowParams(); 
        String slotid = rParams[0].getParam("slotid").getValue();     
        int slot = Integer.parseInt(slotid);
        strBuf.append(res.getString("board")).append(":").append(TEBoardUtil.getShelfBoardName(neid, slot)).append(",");   
        for(int i = 0;i < rowCount;i++){
            String cosid = rParams[i].getParam("cosid").getValue();
            strBuf.append(res.getString("cosid_ID")).append(":").append(cosid).append(";");
        }
        return strBuf.toString();
    }    
}
