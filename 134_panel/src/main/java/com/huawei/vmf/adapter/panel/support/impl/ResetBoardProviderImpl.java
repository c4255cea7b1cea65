/*
 * Handles a board reset request from the panel. It reads nine positional string parameters and
 * rejects any command code outside a fixed set of four. It then checks the caller's right on the
 * device, runs second authorization, sends the reset through the ConfigCmdSender and writes an
 * audit log entry for the outcome. The sender and logger sit in static fields that init reloads
 * from PanelActivator at the start of every resetBoard call, so values given to the static setters
 * last only until the next call. A panel-side OperResult carries status through the authorization,
 * send and logging steps, and is then translated into the platform OperResult that is returned.
 */
package com.huawei.vmf.adapter.panel.support.impl;

import com.huawei.uflight.platformadapter.asn.OperationCondition;
import com.huawei.vmf.adapter.panel.common.ErrorInfo;
import com.huawei.vmf.adapter.panel.common.ResultType;
import com.huawei.vmf.adapter.panel.communication.ConfigCmdSender;
import com.huawei.vmf.adapter.panel.support.ResetBoardProvider;
import com.huawei.vmf.adapter.panel.util.PanelActivator;
import com.huawei.vmf.adapter.panel.util.PanelErrorUtil;
import com.huawei.vmf.adapter.panel.util.PanelMsgUtil;
import com.huawei.vmf.adapter.panel.util.PanelSecondAuthUtil;
import com.huawei.vmf.adapter.panel.util.Util;
import com.huawei.vmf.qat.common.domain.ErrorTypeInfo;
import com.huawei.vmf.qat.common.json.JSONRPCContextHolder;
import com.huawei.vmf.qat.common.log.OperLogType;
import com.huawei.vmf.qat.common.log.OperLogger;
import com.huawei.vmf.qat.common.rsp.AuthorityException;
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
 * 板卡重启命令
 *
 */
public class ResetBoardProviderImpl implements ResetBoardProvider
{
    private static final Logger LOGGER = LoggerFactory.getLogger(ResetBoardProviderImpl.class);
    
    /**
     * Object type placed, as UTF-8 bytes, into the operation condition handed to second
     * authorization.
     */
    private static final String OBJECT_TYPE = "VMF_DEVM_ResetBoard";
    
    /**
     * Static, so it is shared by every instance, and init overwrites it on each resetBoard call.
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
    
    /**
     * Whatever is set here is replaced by the PanelActivator lookup in init the next time
     * resetBoard runs.
     */
    public static void setConfigCmdSender(ConfigCmdSender configCmdSender)
    {
        ResetBoardProviderImpl.configCmdSender = configCmdSender;
    }
    
    public static void setOperLogger(OperLogger operLogger)
    {
        ResetBoardProviderImpl.operLogger = operLogger;
    }
    
    /**
     * paramList needs at least nine entries in this order: IP, URL-encoded name, device id,
     * position, reset type, command code, chassis id, card index, class type. A shorter list
     * throws IndexOutOfBoundsException. A non-numeric device id, command or chassis id throws
     * NumberFormatException. The result is OPER_OK, OPER_NOK with one error, or
     * OPER_NOK_SECONDAUTH with one error.
     */
    @Override
    public OperResult<DataTableModel, ErrorTypeInfo> resetBoard(List<String> paramList,
        SecondAuthUserInfo secAuthUserInfo)
    {
        // Runs first so the static sender and logger are looked up before any branch below uses
        // them.
        init();
        String deviceIp = paramList.get(0);
        
        String deviceName = "";
        try
        {
            // If decoding fails, deviceName stays empty and the audit description shows an empty
            // name. A malformed escape such as a lone "%" throws IllegalArgumentException, which
            // this catch does not handle.
            deviceName = URLDecoder.decode(paramList.get(1), "UTF-8");
        }
        catch (UnsupportedEncodingException e1)
        {
            LOGGER.error("decode deviceName fail.");
        }
        
        String deviceId = paramList.get(2);
        
        String position = paramList.get(3);
        
        String resetType = paramList.get(4);
        
        String cmd = paramList.get(5);
        
        String chassisId = paramList.get(6);
        
        String cardIndex = paramList.get(7);
        
        String classType = paramList.get(8);
        
        // Only these four codes pass. Any other value throws AuthorityException before the right
        // check, second authorization or any device call.
        if (!cmd.equals("11544886") && !cmd.equals("11544887")
            && !cmd.equals("11544882")
            && !cmd.equals("11544654"))
        {
            throw new AuthorityException(AuthorityException.class.getSimpleName(), null);
        }
        // Checks the right for this device id and command against the request's header token, so
        // both strings must parse as int.
        PlatformCheckRightUtil.checkRight(JSONRPCContextHolder.getHeaderToken(), Integer.parseInt(deviceId),
            Integer.parseInt(cmd), true);
        UserInfo userInfo = SessionDataHolder.getUserInfo();
        // A missing user is only logged. Processing continues and a null userInfo is passed to
        // every panelLog call.
        if (null == userInfo)
        {
            LOGGER.error("A user is not logged in because the session does not have the user's information!");
        }
        // Starts as OPER_OK. getSecondAuthResult may change it, and its result type then picks the
        // branch below.
        com.huawei.vmf.adapter.panel.common.OperResult<String> operResult =
            new com.huawei.vmf.adapter.panel.common.OperResult<String>();
        operResult.setResultType(ResultType.OPER_OK);
        long cmdCode = Long.parseLong(cmd);
        String operName = PanelMsgUtil.getI18NCmd(cmdCode);
        String errorInfo = null;
        
        /** 拼接操作描述 **/
        String perDes = PanelMsgUtil.getI18NMsg("DEVICENAME") + ":" + deviceName
            + "," + PanelMsgUtil.getI18NMsg("DEVICEIP") + ":"
            + deviceIp + "," + PanelMsgUtil.getI18NMsg("BOARDPOSITION")
            + ":" + position;
        
        /** 二次授权 per描述 **/
        List<OperationCondition> operationConditions = new ArrayList<OperationCondition>();
        OperationCondition operationCondition = new OperationCondition();
        List<String> fdn = new ArrayList<String>();
        // Names the device as "NE=" plus its id, so device id 12 gives "NE=12".
        fdn.add("NE=" + deviceId);
        operationCondition.setType(OBJECT_TYPE.getBytes(StandardCharsets.UTF_8));
        operationCondition.setFdn(fdn);
        operationConditions.add(operationCondition);
        
        // The returned string replaces perDes and becomes the description in every audit entry
        // below.
        perDes = PanelSecondAuthUtil.getSecondAuthResult(secAuthUserInfo, cmd, operationConditions, operResult, perDes);
        
        OperResult<DataTableModel, ErrorTypeInfo> operTypeVMT = new OperResult<DataTableModel, ErrorTypeInfo>();
        if (ResultType.OPER_OK == operResult.getResultType())
        {
            if (Util.getInstance().hasNullParameter(configCmdSender, operLogger))
            {
                LOGGER.error("Null parameter occurs: configCmdSender={}, operLogger={}", configCmdSender, operLogger);
                operResult.setResultType(ResultType.OPER_NOK);
                operResult.addErrorInfo(new ErrorInfo<String>(deviceIp, 1107493023));
            }
            LOGGER.info("begin to reset board,position={}", position);
            // The device call's result replaces operResult entirely, so its result type alone
            // decides which audit entry is written.
            operResult = configCmdSender.resetBoard(deviceIp, position, resetType, Integer.valueOf(chassisId),
                cardIndex, classType, Integer.valueOf(deviceId));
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
                // The logged and returned code comes from the first error only, while the text is
                // built from all error infos.
                int errorCode = operResult.getErrorInfos().get(0).getErrorCode();
                errorInfo = PanelErrorUtil.getErrorDes(operResult.getErrorInfos());
                /** 记录审计日志 **/
                operLogger.panelLog(cmdCode, operName, "VMT", OperLogType.FAIL, perDes,
                    errorCode, errorInfo, userInfo);
                
                operTypeVMT.setResultType(OperResultType.OPER_NOK);
                // The returned error is tagged with the board position and an empty xpath.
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
        else
        {
            // Second authorization failed here, so get(0) needs at least one error info. The text
            // is looked up by using the error code as a message key.
            int errorCode = operResult.getErrorInfos().get(0).getErrorCode();
            errorInfo = PanelMsgUtil.getI18NMsg(String.valueOf(errorCode));
            /** 记录审计日志 **/
            operLogger.panelLog(cmdCode, operName, "VMT", OperLogType.FAIL, perDes,
                errorCode, errorInfo, userInfo);
            // Reported as OPER_NOK_SECONDAUTH rather than OPER_NOK, and no NE error message is
            // attached.
            operTypeVMT.setResultType(OperResultType.OPER_NOK_SECONDAUTH);
            ErrorTypeInfo errTypeInfo = new ErrorTypeInfo();
            errTypeInfo.setOperObject(position);
            errTypeInfo.setXpath("");
            operTypeVMT.addError(new OperErrorInfo<ErrorTypeInfo>(errTypeInfo, errorCode));
        }
        return operTypeVMT;
    }
    
    /***
     * 初始话对象
     */
    private void init()
    {
        // Both beans are fetched on every call. A null bean is only logged and is not replaced.
        configCmdSender = PanelActivator.getBean(ConfigCmdSender.class);
        operLogger = PanelActivator.getBean(OperLogger.class);
        if (null == configCmdSender || null == operLogger)
        {
            LOGGER.error("can't get the configCmdSender service.");
        }
    }
    
}
