/*
 * Handles a logical sub-card reset request from the panel. The command code is fixed, and no
 * whitelist check is made on it. It reads device and slot data from a positional parameter list,
 * checks the caller's right on the device, runs second authorization, sends the reset through the
 * ConfigCmdSender and writes an audit log entry. The sender and logger live in static fields that
 * init reloads from PanelActivator on every resetSubCard call. A panel-side OperResult carries
 * status through the steps and is translated into the platform OperResult that is returned. Errors
 * raised by the device are written to the audit log under one fixed code, but they keep their own
 * code in the result.
 */
package com.huawei.vmf.adapter.panel.support.impl;

import com.huawei.uflight.platformadapter.asn.OperationCondition;
import com.huawei.vmf.adapter.panel.common.ErrorInfo;
import com.huawei.vmf.adapter.panel.common.ErrorSource;
import com.huawei.vmf.adapter.panel.common.ResultType;
import com.huawei.vmf.adapter.panel.communication.ConfigCmdSender;
import com.huawei.vmf.adapter.panel.support.ResetSubCardProvider;
import com.huawei.vmf.adapter.panel.util.PanelActivator;
import com.huawei.vmf.adapter.panel.util.PanelErrorUtil;
import com.huawei.vmf.adapter.panel.util.PanelMsgUtil;
import com.huawei.vmf.adapter.panel.util.PanelSecondAuthUtil;
import com.huawei.vmf.qat.common.domain.ErrorTypeInfo;
import com.huawei.vmf.qat.common.json.JSONRPCContextHolder;
import com.huawei.vmf.qat.common.log.OperLogType;
import com.huawei.vmf.qat.common.log.OperLogger;
import com.huawei.vmf.qat.common.rsp.OperErrorInfo;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.OperResultType;
import com.huawei.vmf.qat.security.support.SessionDataHolder;
import com.huawei.vmf.qat.security.support.UserInfo;
import com.huawei.vmf.qat.security.util.PlatformCheckRightUtil;
import com.huawei.vmf.qat.service.domain.dangerousoper.SecondAuthUserInfo;
import com.huawei.vmf.qat.service.domain.datatable.DataTableModel;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 
 * 
 * 逻辑子卡重启命令
 *
 */
public class ResetSubCardProviderImpl implements ResetSubCardProvider
{
    private static final Logger LOGGER = LoggerFactory.getLogger(ResetSubCardProviderImpl.class);
    
    /**
     * Object type placed, as UTF-8 bytes, into the second-authorization operation condition.
     */
    private static final String OBJECT_TYPE = "VMF_DEVM_ResetSubCard";
    
    /**
     * Shared by all instances and overwritten by init on each resetSubCard call, so setter values
     * last only until then.
     */
    private static ConfigCmdSender configCmdSender = null;
    
    private static OperLogger operLogger = null;
    
    public static ConfigCmdSender getConfigCmdSender()
    {
        return configCmdSender;
    }
    
    public static OperLogger getOperLogger()
    {
        return operLogger;
    }
    
    public static void setConfigCmdSender(ConfigCmdSender configCmdSender)
    {
        ResetSubCardProviderImpl.configCmdSender = configCmdSender;
    }
    
    public static void setOperLogger(OperLogger operLogger)
    {
        ResetSubCardProviderImpl.operLogger = operLogger;
    }
    
    /**
     * paramList needs at least seven entries: IP, URL-encoded name, device id, position, an entry
     * at index 4 that is not read, chassis id, card index. Non-numeric device id or chassis id
     * throws NumberFormatException.
     */
    @Override
    public OperResult<DataTableModel, ErrorTypeInfo> resetSubCard(List<String> paramList,
        SecondAuthUserInfo secAuthUserInfo)
    {
        init();
        String deviceIp = paramList.get(0);
        
        String deviceName = "";
        try
        {
            deviceName = URLDecoder.decode(paramList.get(1), "UTF-8");
        }
        catch (UnsupportedEncodingException e)
        {
            // If decoding fails, the still-encoded name is used, so the description is never left
            // empty.
            deviceName = paramList.get(1);
            LOGGER.error("resetSubCard URLDecoder.decode err:", e);
        }
        
        String deviceId = paramList.get(2);
        
        String position = paramList.get(3);
        
        // Fixed command code used for both the right check and audit logging.
        String cmd = "11544881";
        
        String chassisId = paramList.get(5);
        
        String cardIndex = paramList.get(6);
        
        PlatformCheckRightUtil.checkRight(JSONRPCContextHolder.getHeaderToken(), Integer.parseInt(deviceId),
            Integer.parseInt(cmd), true);
        // A missing user is only logged, and a null userInfo then reaches panelLog.
        UserInfo userInfo = SessionDataHolder.getUserInfo();
        if (null == userInfo)
        {
            LOGGER.error("A user is not logged in because the session does not have the user's information!");
        }
        com.huawei.vmf.adapter.panel.common.OperResult<String> operResult =
            new com.huawei.vmf.adapter.panel.common.OperResult<String>();
        // Starts as OPER_OK. Second authorization may turn it to a failure and add error infos.
        operResult.setResultType(ResultType.OPER_OK);
        long cmdCode = Long.parseLong(cmd);
        String operName = PanelMsgUtil.getI18NCmd(cmdCode);
        String errorInfo = null;
        
        /** 拼接操作描述 **/
        String perDes = PanelMsgUtil.getI18NMsg("DEVICENAME") + ":" + deviceName
            + "," + PanelMsgUtil.getI18NMsg("DEVICEIP") + ":"
            + deviceIp + "," + PanelMsgUtil.getI18NMsg("SUBCARDPOSITION")
            + ":" + position;
        
        OperResult<DataTableModel, ErrorTypeInfo> operTypeVMT = new OperResult<DataTableModel, ErrorTypeInfo>();
        
        /** 二次授权 per描述 **/
        List<OperationCondition> operationConditions = new ArrayList<OperationCondition>();
        OperationCondition operationCondition = new OperationCondition();
        List<String> fdn = new ArrayList<String>();
        // The condition names the device as "NE=" plus its id, for example "NE=7".
        fdn.add("NE=" + deviceId);
        operationCondition.setType(OBJECT_TYPE.getBytes(StandardCharsets.UTF_8));
        operationCondition.setFdn(fdn);
        operationConditions.add(operationCondition);
        
        // The returned description replaces perDes in every audit entry below.
        perDes = PanelSecondAuthUtil.getSecondAuthResult(secAuthUserInfo, cmd, operationConditions, operResult, perDes);
        
        if (ResultType.OPER_OK == operResult.getResultType())
        {
            // With no sender, the result becomes OPER_NOK with an error keyed to the device IP.
            // The failure branch below then logs and returns that error, and the device is not
            // called.
            if (null == configCmdSender)
            {
                LOGGER.error("ConfigCmdSender serveice is null!");
                operResult.setResultType(ResultType.OPER_NOK);
                operResult.addErrorInfo(new ErrorInfo<String>(deviceIp, 1107493029));
            }
            else
            {
                LOGGER.info("begin to reset subcard,position={}", position);
                // The device call's result replaces operResult and alone decides success or
                // failure below.
                operResult =
                    configCmdSender.resetSubCard(deviceIp, position, Integer.valueOf(chassisId), cardIndex,
                        Integer.valueOf(deviceId));
            }
            if (operResult.getResultType() == ResultType.OPER_OK)
            {
                /** 记录审计日志 **/
                errorInfo = PanelMsgUtil.getI18NError(0);
                
                operLogger.panelLog(cmdCode, operName, "VMT", OperLogType.SUCCESS, perDes,
                    0, errorInfo, userInfo);
                
                operTypeVMT.setResultType(OperResultType.OPER_OK);
            }
            else
            {
                // The text is built from all error infos, while the codes come from the first one
                // only.
                errorInfo = PanelErrorUtil.getErrorDes(operResult.getErrorInfos());
                ErrorInfo<String> errInfo = operResult.getErrorInfos().get(0);
                int errorCode = errInfo.getErrorCode();
                // A DEVICE-sourced error is logged under the fixed code 1107525652. Any other
                // source is logged under its own code. For example, a device error with code 5 is
                // logged as 1107525652 but returned as 5.
                int logErrCode =
                    errInfo.getSource() == ErrorSource.DEVICE ? 1107525652 : errorCode;
                
                /** 记录审计日志 **/
                operLogger.panelLog(cmdCode, operName, "VMT", OperLogType.FAIL, perDes,
                    logErrCode, errorInfo, userInfo);
                
                operTypeVMT.setResultType(OperResultType.OPER_NOK);
                // The returned error is tagged with the sub-card position and an empty xpath.
                ErrorTypeInfo errTypeInfo = new ErrorTypeInfo();
                errTypeInfo.setOperObject(position);
                errTypeInfo.setXpath("");
                
                final OperErrorInfo<ErrorTypeInfo> operErrorInfo = new OperErrorInfo<ErrorTypeInfo>(errTypeInfo,
                    errorCode);
                operErrorInfo.setNeErrorMsg(errorInfo);
                /** 记录错误码 **/
                operTypeVMT.addError(operErrorInfo);
            }
        }
        else if (null != operResult.getErrorInfos() && !operResult.getErrorInfos().isEmpty())
        {
            // Reached only when authorization failed and error infos exist. If it failed with
            // none, the result is returned with no result type and no error set. The text is
            // looked up by using the code as a message key.
            int errorCode = operResult.getErrorInfos().get(0).getErrorCode();
            errorInfo = PanelMsgUtil.getI18NMsg(String.valueOf(errorCode));
            /** 记录审计日志 **/
            operLogger.panelLog(cmdCode, operName, "VMT", OperLogType.FAIL, perDes,
                errorCode, errorInfo, userInfo);
            
            // Reported as OPER_NOK_SECONDAUTH, with no NE error message attached.
            operTypeVMT.setResultType(OperResultType.OPER_NOK_SECONDAUTH);
            ErrorTypeInfo errTypeInfo = new ErrorTypeInfo();
            errTypeInfo.setOperObject(position);
            errTypeInfo.setXpath("");
            operTypeVMT.addError(new OperErrorInfo<ErrorTypeInfo>(errTypeInfo, errorCode));
        }
        return operTypeVMT;
    }
    
    /**
     * 获取对象
     */
    private void init()
    {
        // Both beans are fetched on every call. A null logger is only logged, and it then fails at
        // the first panelLog call.
        configCmdSender = PanelActivator.getBean(ConfigCmdSender.class);
        operLogger = PanelActivator.getBean(OperLogger.class);
        if (null == configCmdSender || null == operLogger)
        {
            LOGGER.error("can't get the configCmdSender service.");
        }
    }
    
}
