/*
 * Writes operation-log entries for the outcome of a flow deletion. writeLog reads the numeric
 * error code from the result and skips one code entirely. Otherwise it builds one success entry,
 * one failed entry per row error for codes 1 or 2, or one overall failure entry for any other
 * code. It then stamps every entry with command, location, user, operation name, target NE and a
 * description, and passes each to TELogMgr. The description comes from addProtectionToString,
 * which loads a language-specific QoS resource file for the NE and lists the board and every flow
 * id. Any exception is caught and logged, so a logging failure never reaches the caller.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.qos_v2r8c01;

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
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;

/**
 * This class is used for business handle 
 */
public class TEDeleteFlowBean extends TENEExplorerBean
{
    /**
     * Label table for descriptions; each addProtectionToString call reassigns it, so it holds the
     * labels of the NE described last.
     */
    private TEResourceUtil res = null;
    
    /**
     * 业务操作日志记录方法
     */
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData,
        String user, String ipAddress, Datainterface outputData)
    {
        try
        {
            // A non-numeric error code makes parseInt throw; the outer catch then logs the fault
            // and no entry is written.
            int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
            if (errorCode == 1090646019)
            {
                //该错误码不记录日志
                return;
            }
            ArrayList loginfoList = new ArrayList();
            TELogInfo loginfo = null;
            int userID = 0;
            // The user string is parsed as a numeric ID only in integration status; in any other
            // status, or when parsing fails, the ID stays 0.
            if (TESysManagerConstants.SYS_INTEGRATION_STATUS == TESysManagerBean.getInstance().getSysStauts()) 
            {
                try
                {
                    userID = Integer.parseInt(user); 
                }
                catch(Exception e)
                {
                    userID = 0;
                }
                
            }
    
            // When the NE is not in the list, the numeric id becomes the operation object, e.g.
            // unknown neid 5 gives "5".
            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            String operObj = "";
            if (null == neObj)
            {
                operObj = String.valueOf(neid);
            }
            else
            {
                operObj = neObj.getNEName();
            }
    
            if ((errorCode == 0))
            {
                loginfo = new TELogInfo();
                loginfo.setResult(0);
                loginfo.setErrCode(0);
                loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode)); // 成功
                loginfoList.add(loginfo);
            }
            else if(errorCode == 2 || errorCode == 1)
            {
                // Codes 1 and 2 yield one failed entry per row error, so 3 rows with 2 errors each
                // give 6 entries; if no row carries an error, nothing is logged.
                int len = outputData.getBussinessParams().getRowParamsCount();
                for(int i = 0; i < len; i++)
                {
                    RowErrors rowErrors[] = outputData.getBussinessParams().getRowParams(i).getRowErrors();
                    int size = rowErrors.length;

                    for(int j = 0 ; j < size; j++)
                    {
                        loginfo = new TELogInfo();
                        loginfo.setResult(2);
                        
                        loginfo.setErrCode(Integer.parseInt(rowErrors[j].getErrorMessage().getErrorcode()));
                        loginfo.setErrInfo(rowErrors[j].getErrorMessage().getErrorinfo());
                        loginfoList.add(loginfo);
                    }
                }
            }
            else //整体失败
            {
                // Any other nonzero code is logged as a single overall failure whose text is
                // looked up from the code itself.
                loginfo = new TELogInfo();
                loginfo.setResult(2);
                loginfo.setErrCode(errorCode);
                
                loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));

                loginfoList.add(loginfo);
            }
    
            int size = loginfoList.size();
            for (int i = 0; i < size; i++)
            {
                // The shared fields are applied to every entry, and the description is rebuilt for
                // each one, reloading the resource file each time.
                loginfo = (TELogInfo) loginfoList.get(i);
                loginfo.setCmdID(subfunc.getCode());
                loginfo.setLocation(ipAddress);
                loginfo.setUserID(userID);
                loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
                loginfo.setOperateName(subfunc.getSubFuncDes(neid));
                loginfo.setOperateObject(operObj);
                loginfo.setOperateDesc(addProtectionToString(inputData)); // 添加操作描述内容
                TELogMgr.writeLog((TELogInfo) loginfoList.get(i));
            }
    
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e);
        }

    }
    
    /**
     * <p>用于生成日志信息描述</p>
     * @param inputData
     */
    private String addProtectionToString(Datainterface inputData)
    {
        // neId is read only from the first row; with no rows, index 0 throws and writeLog's catch
        // logs the fault.
        int rowCount = inputData.getBussinessParams().getRowParamsCount();
        StringBuffer strBuf = new StringBuffer();
        int neId = Integer.parseInt(inputData.getBussinessParams().getRowParams()[0].getParam("neId").getValue());
       
        StringBuffer filePath = new StringBuffer();
        // Builds ip/ngwdm/res/qos/qosloginres_<language>.ini with the platform separator, so
        // labels follow the current system language.
        filePath.append("ip").append(File.separator).append("ngwdm")
                .append(File.separator).append("res").append(File.separator)
                .append("qos").append(File.separator).append("qosloginres_")
                .append(TESysManagerBean.getInstance().getlanguage()).append(".ini"); 

        res = TEGetFilePath.getResource(neId, filePath);
        RowParams[] rParams = inputData.getBussinessParams().getRowParams();
        
        // Only the first row's slot is used, so the text names a single board for the whole batch
        // of flows.
        String slotid = rParams[0].getParam("slotid").getValue();
        int slot = Integer.parseInt(slotid);
        strBuf.append(res.getString("board")).append(":")
                .append(TEBoardUtil.getShelfBoardName(neid, slot)).append(",");
        
        // Each row adds one flow-id segment ending in ";", e.g. rows with flows 3 and 7 add
        // "<label>:3;<label>:7;".
        for(int i = 0; i < rowCount; i++)
        {
            String flowid = rParams[i].getParam("flowid").getValue();
            strBuf.append(res.getString("flowid_Flowid")).append(":").append(flowid).append(";");
        }
      
        return strBuf.toString();
    }
    
}
