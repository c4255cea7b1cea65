/*
 * Turns an operation event into an OperLogInfo audit record and passes it to a log writer. Both
 * interface methods end in writePlatform, which ignores operObject as well as panelLog's operName
 * and errorInfo, and log always takes the user from the session. A record is written only when a
 * user is found and its address passes the IPv4 check. It goes to the ILoggerWriter extension
 * point when the lookup returns one; otherwise it is converted to a LogInfoComm, with a device
 * name taken from the description, and written through WriteLog.writeOperLog.
 */
package com.huawei.vmf.qat.common.log.impl;

import com.huawei.commextend.frameutil.InterfaceRightCheck;
import com.huawei.commextend.frameutil.LogInfoComm;
import com.huawei.commextend.frameutil.WriteLog;
import com.huawei.uflight.security.operlogmgr.api.OperLogInfo;
import com.huawei.vmf.adapter.common.utilty.IpAddressUtil;
import com.huawei.vmf.common.common.VmfCommonContants;
import com.huawei.vmf.common.tool.StringUtil;
import com.huawei.vmf.extendpoint.qat.ILoggerWriter;
import com.huawei.vmf.extendpoint.register.FrameExtendPointServiceMgr;
import com.huawei.vmf.qat.common.MessageUtil;
import com.huawei.vmf.qat.common.ResConstants;
import com.huawei.vmf.qat.common.cmdcode.CmdTypeMap;
import com.huawei.vmf.qat.common.log.OperLogType;
import com.huawei.vmf.qat.common.log.OperLogger;
import com.huawei.vmf.qat.security.support.SessionDataHolder;
import com.huawei.vmf.qat.security.support.UserInfo;

import javax.validation.constraints.NotNull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OperLoggerImpl implements OperLogger
{
    private static final Logger logger = LoggerFactory.getLogger(OperLoggerImpl.class);
    
    @Override
    public void log(long cmdCode, String operObject, OperLogType result, String operDesc, int errorCode)
    {
        this.writePlatform(cmdCode, result, operDesc, errorCode, null);
    }
    
    @Override
    public void panelLog(long cmdCode, String operName, String operObject, OperLogType result, String operDesc,
        int errorCode, String errorInfo, UserInfo userInfo)
    {
        this.writePlatform(cmdCode, result, operDesc, errorCode, userInfo);
    }
    
    /**
     * Synchronized on this instance, so concurrent calls through the same logger build and write
     * one record at a time.
     */
    private synchronized void writePlatform(long cmdCode, OperLogType result, String operDesc, int errorCode,
        UserInfo userInfo)
    {
        if (null == userInfo)
        {
            userInfo = SessionDataHolder.getUserInfo();
        }
        
        // Without a user there is no identity to record, so the entry is dropped after an error
        // log.
        if (null == userInfo)
        {
            logger.error("A user is not logged in because the session does not have the user's information!");
            return;
        }
        
        OperLogInfo operLogInfo = new OperLogInfo();
        
        // Records whose user address fails the IPv4 check are skipped; only a warning with the
        // address is logged.
        if (IpAddressUtil.isIPV4(userInfo.getIpAddr()))
        {
            operLogInfo.setLocation(userInfo.getIpAddr());
            
            // Default type and subtype identifiers 201 and 12; a command code contained in
            // CmdTypeMap.getNeCmdList() switches them to 20 and 200.
            int otid = 201;
            int ostid = 12;
            
            if (CmdTypeMap.getNeCmdList().contains(cmdCode))
            {
                otid = 20;
                ostid = 200;
            }
            
            operLogInfo.setTid(otid);
            operLogInfo.setSid(ostid);
            
            // The long command code is narrowed to int, so values beyond int range lose their high
            // bits.
            operLogInfo.setCmdID((int)cmdCode);
            
            // The operation object is always the localized text of one fixed resource key,
            // whatever operObject the caller passed.
            String operObjectTmp = MessageUtil.getI18NMsg("button.logindev_d");
            
            operLogInfo.setOperateObject(operObjectTmp);
            operLogInfo.setOperateDesc(operDesc);
            operLogInfo.setResult(result.getValue());
            operLogInfo.setErrCode(errorCode);
            
            if (VmfCommonContants.isIndependence())
            {
                operLogInfo.setUserName(userInfo.getUserID()); // 独立版本写用户名
            }
            else
            {
                // The user ID string must parse as a decimal integer here; otherwise
                // NumberFormatException propagates out of writePlatform and nothing is written.
                operLogInfo.setUserID(Integer.parseInt(userInfo.getUserID())); // 集成版本写数字用户ID
            }
            
            // Looked up on every call rather than read from LoggerWriterMgr; a null result selects
            // the WriteLog fallback path.
            ILoggerWriter loggerWriter = (ILoggerWriter)FrameExtendPointServiceMgr.getInstance()
                .getExtendPoitService(ILoggerWriter.class);
            if (null != loggerWriter)
            {
                loggerWriter.writeLog(operLogInfo);
            }
            else
            {
                LogInfoComm log = getOperAuditData(operLogInfo);
                if (log != null)
                {
                    WriteLog.writeOperLog(log);
                }
            }
        }
        else
        {
            logger.warn("user ip addr {} is not valid ip addr.", userInfo.getIpAddr());
        }
    }
    
    /*
     * 日志添加设备名字
     */
    private static LogInfoComm getOperAuditData(OperLogInfo operLogInfo)
    {
        // Copies the record field by field; the location becomes the IP address, and the operation
        // object also fills the source.
        LogInfoComm logInfoComm = new LogInfoComm();
        logInfoComm.setIpAddr(operLogInfo.getLocation());
        logInfoComm.setCmdID(operLogInfo.getCmdID());
        logInfoComm.setOperateDesc(operLogInfo.getOperateDesc());
        logInfoComm.setSource(operLogInfo.getOperateObject());
        logInfoComm.setOperateObject(operLogInfo.getOperateObject());
        logInfoComm.setResult(operLogInfo.getResult());
        logInfoComm.setUserID(InterfaceRightCheck.getUserInfoByUserID(operLogInfo.getUserID()).getUserName());
        logInfoComm.setOTID(operLogInfo.getTid());
        logInfoComm.setOSTID(operLogInfo.getSid());
        logInfoComm.setErrorCode(operLogInfo.getErrCode());
        
        String operateDesc = operLogInfo.getOperateDesc();
        // The full description is kept as the detail, while the operation object may be replaced
        // below by a device name found in it.
        logInfoComm.setDetail(operateDesc);
        
        String devName = getDevName(operateDesc);
        if (!StringUtil.isEmpty(devName))
        {
            logInfoComm.setOperateObject(devName);
        }
        
        return logInfoComm;
    }
    
    /**
     * Returns the text after the localized deviceName marker up to the next ResConstants.COMMA, or
     * to the end when no comma follows, and an empty string when the marker is absent. For
     * example, if the marker were "Device:" and the comma ",", "op, Device:R1, ok" gives "R1". The
     * return paths never yield null, and operateDesc must not be null.
     */
    @NotNull
    private static String getDevName(String operateDesc)
    {
        String devResName = com.huawei.vmf.adapter.common.utilty.WriteLog.getString("deviceName");
        int startIndex = operateDesc.indexOf(devResName);
        if (startIndex == -1)
        {
            return "";
        }
        String devName = operateDesc.substring(startIndex + devResName.length());
        int endIndex = devName.indexOf(ResConstants.COMMA);
        if (endIndex != -1)
        {
            devName = devName.substring(0, endIndex);
        }
        return devName;
    }
}
