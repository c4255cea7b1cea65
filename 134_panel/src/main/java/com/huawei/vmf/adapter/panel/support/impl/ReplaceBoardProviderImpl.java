/*
 * Replaces a board on a network element for the logged-in user. replaceBoard refreshes the shared
 * sender and logger, checks the user's right with a fixed command code and runs second
 * authorization. Only when authorization passed does it send the replace request. It then logs the
 * outcome and builds the caller's result. The sender and logger are static fields shared by all
 * instances, and every call overwrites them through init.
 */
package com.huawei.vmf.adapter.panel.support.impl;

import com.huawei.uflight.platformadapter.asn.OperationCondition;
import com.huawei.vmf.adapter.panel.common.ErrorInfo;
import com.huawei.vmf.adapter.panel.common.ResultType;
import com.huawei.vmf.adapter.panel.communication.ConfigCmdSender;
import com.huawei.vmf.adapter.panel.support.ReplaceBoardProvider;
import com.huawei.vmf.adapter.panel.util.PanelActivator;
import com.huawei.vmf.adapter.panel.util.PanelErrorUtil;
import com.huawei.vmf.adapter.panel.util.PanelMsgUtil;
import com.huawei.vmf.adapter.panel.util.PanelSecondAuthUtil;
import com.huawei.vmf.adapter.panel.util.Util;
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
 * 功能描述：更换单板接口<br>
 * 
 */
public  class ReplaceBoardProviderImpl implements ReplaceBoardProvider {
    /**
     * Set by init at the start of each replaceBoard call, so a value set through the setter lasts
     * only until then.
     */
    private static ConfigCmdSender configCmdSender = null;
    private static final Logger LOGGER = LoggerFactory.getLogger(ReplaceBoardProviderImpl.class);
    /**
     * Type of the second-authorization condition, sent as UTF-8 bytes.
     */
    private static final String SECOND_AUTH_TYPE = "VMF_DEVM_REPLACEBOARD";
    /**
     * Writes the operation log entry. It is shared statically and replaced by init.
     */
    private static OperLogger operLogger = null;


    public static ConfigCmdSender getConfigCmdSender() {
        return configCmdSender;
    }
    public static void setConfigCmdSender(ConfigCmdSender configCmdSender) {
        ReplaceBoardProviderImpl.configCmdSender = configCmdSender;
    }

    public static OperLogger getOperLogger() {
        return operLogger;
    }

    public static void setOperLogger(OperLogger operLogger) {
        ReplaceBoardProviderImpl.operLogger = operLogger;
    }
    
    /**
     * Arguments by index: 0 device IP, 1 URL-encoded device name, 2 numeric device ID, 3 board
     * position, 5 numeric chassis ID, 6 card index. Index 4 is not read because the command is
     * fixed.
     */
    @Override
    public OperResult<DataTableModel, ErrorTypeInfo> replaceBoard(List<String> replaceCardArguments, SecondAuthUserInfo secAuthUserInfo){
        // Must run first so the sender and logger used below are current.
        init();
        String deviceIp = replaceCardArguments.get(0);
        
        String deviceName = "";
        // The name is used only in the log description. It stays empty if decoding throws
        // UnsupportedEncodingException.
        try {
            deviceName = URLDecoder.decode(replaceCardArguments.get(1), "UTF-8") ;
        } catch (UnsupportedEncodingException e) {
            LOGGER.error("decode deviceName fail.");
        }
        String deviceId = replaceCardArguments.get(2);
        String position = replaceCardArguments.get(3);
        // A fixed command code drives the right check, second authorization and the localized
        // operation name. deviceId is parsed as int for the right check, so a non-numeric ID
        // throws before anything is sent.
        String cmd = "11544838";
        String chassisId = replaceCardArguments.get(5);
        String cardIndex = replaceCardArguments.get(6);
        //校验用户对该网元的操作权限
        PlatformCheckRightUtil.checkRight(JSONRPCContextHolder.getHeaderToken(),
            Integer.parseInt(deviceId), Integer.parseInt(cmd), true);
        UserInfo userInfo = SessionDataHolder.getUserInfo();
        // A missing session user is only logged, and null reaches the log calls.
        if(null == userInfo){
            LOGGER.error("A user is not logged in because the session does not have the user's information!");
        }
        com.huawei.vmf.adapter.panel.common.OperResult<String> operResult =
            new com.huawei.vmf.adapter.panel.common.OperResult<String>();
        
        // Starts OK, so a failure here comes only from the second-authorization step.
        operResult.setResultType(ResultType.OPER_OK);
        
        long cmdCode = Long.parseLong(cmd);
        String operName = PanelMsgUtil.getI18NCmd(cmdCode);
        String errorInfo = null;
        
        //获取二次授权结果并构造日志描述参数
        String perDes = PanelMsgUtil.getI18NMsg("DEVICENAME") + ":" + deviceName+"," + PanelMsgUtil.getI18NMsg("DEVICEIP")
            + ":" + deviceIp + ",";
        // The description reads label:name,label:ip,label:position, with each label taken from the
        // localized messages.
        perDes = perDes + PanelMsgUtil.getI18NMsg("BOARDPOSITION")+":"+position;
        // One condition scoped to the element. For example, device ID "3" gives the FDN "NE=3".
        List<OperationCondition> operationConditions = new ArrayList<OperationCondition>();
        OperationCondition operationCondition = new OperationCondition();
        List<String> fdn = new ArrayList<String>();
        fdn.add("NE=" + deviceId);
        operationCondition.setType(SECOND_AUTH_TYPE.getBytes(StandardCharsets.UTF_8));
        operationCondition.setFdn(fdn);
        operationConditions.add(operationCondition);
        // operResult carries the authorization outcome back, and the returned string replaces the
        // description.
        perDes = PanelSecondAuthUtil.getSecondAuthResult(secAuthUserInfo, cmd, operationConditions, operResult, perDes);

        OperResult<DataTableModel, ErrorTypeInfo> operTypeVMT = 
            new OperResult<DataTableModel, ErrorTypeInfo>() ;
        
        // OPER_OK means authorization passed and the request is sent. Otherwise nothing is sent
        // and the result is OPER_NOK_SECONDAUTH.
        if(ResultType.OPER_OK == operResult.getResultType()){
            if (Util.getInstance().hasNullParameter(configCmdSender, operLogger)) {
                LOGGER.error("Null parameter occurs: configCmdSender={}, operLogger={}",
                    configCmdSender, operLogger);
                operResult.setResultType(ResultType.OPER_NOK);
                operResult.addErrorInfo(new ErrorInfo<String>(deviceIp, 1107493023));
            }
            // chassisId and deviceId must parse as integers, while position and cardIndex go as
            // strings. The reply replaces operResult.
            LOGGER.info("begin to replace board,position = {}", position);
            operResult = configCmdSender.replaceBoard(deviceIp, position, Integer.valueOf(chassisId), cardIndex,
                    Integer.valueOf(deviceId));
            if(operResult.getResultType() == ResultType.OPER_OK){
                // Success is logged with code 0 and the localized text for code 0.
                errorInfo = PanelMsgUtil.getI18NError(0);
                operLogger.panelLog(cmdCode, operName, "VMT",
                    OperLogType.SUCCESS, perDes, 0, errorInfo, userInfo);
                operTypeVMT.setResultType(OperResultType.OPER_OK);
            }else{
                // The first error's code is logged and returned, and the description joins the
                // whole list. An empty list throws here.
                int errorCode = operResult.getErrorInfos().get(0).getErrorCode();
                errorInfo = PanelErrorUtil.getErrorDes(operResult.getErrorInfos());
                operLogger.panelLog(cmdCode, operName, "VMT",
                    OperLogType.FAIL, perDes, errorCode, errorInfo, userInfo);
                operTypeVMT.setResultType(OperResultType.OPER_NOK);
                // 对错误信息进行处理
                ErrorTypeInfo errTypeInfo = new ErrorTypeInfo();
                // 设置出错的操作对象
                errTypeInfo.setOperObject(position);
                // The error points at the board position with an empty XPath and carries the
                // device message.
                errTypeInfo.setXpath("");
        
                OperErrorInfo<ErrorTypeInfo> operErrorInfo = new OperErrorInfo<ErrorTypeInfo>(
                    errTypeInfo, errorCode);
                operErrorInfo.setNeErrorMsg(errorInfo);
                operTypeVMT.addError(operErrorInfo);
            }
        }
        else{
            // Authorization-failure path: the text is a message lookup keyed by the code's decimal
            // string.
            int errorCode = operResult.getErrorInfos().get(0).getErrorCode();
            errorInfo = PanelMsgUtil.getI18NMsg(String.valueOf(errorCode));
            operLogger.panelLog(cmdCode, operName, "VMT",
                OperLogType.FAIL, perDes, errorCode, errorInfo, userInfo);
            // Tells the caller that second authorization refused the operation. No device message
            // is attached.
            operTypeVMT.setResultType(OperResultType.OPER_NOK_SECONDAUTH);
            ErrorTypeInfo errTypeInfo = new ErrorTypeInfo();
            errTypeInfo.setOperObject(position);
            errTypeInfo.setXpath("");
            operTypeVMT.addError(new OperErrorInfo<ErrorTypeInfo>(errTypeInfo,
                errorCode));
        }
        return operTypeVMT;
    }

    /**
     * Re-reads both services from the bean registry on each call. A missing bean is only logged
     * and stays null in the static field.
     */
    private void init() {
        configCmdSender = PanelActivator.getBean(ConfigCmdSender.class);
        operLogger = PanelActivator.getBean(OperLogger.class);
        if (null == configCmdSender || null == operLogger) {
            LOGGER.error("can't get the configCmdSender service.");
        }
    }

}
