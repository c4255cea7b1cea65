/*
 * Turns off a device port on behalf of a panel request. Each call first refreshes the shared
 * static collaborators from PanelActivator, then reads the positional arguments, checks the
 * caller's right to run the fixed command on the device, and runs second authentication. Only if
 * that leaves the internal result OK does it ask ConfigCmdSender to set the port's admin status to
 * INACTIVE. Every outcome is written to OperLogger and mapped into the returned OperResult.
 */
package com.huawei.vmf.adapter.panel.support.impl;

import com.huawei.uflight.platformadapter.asn.OperationCondition;
import com.huawei.vmf.adapter.panel.common.ErrorInfo;
import com.huawei.vmf.adapter.panel.common.ResultType;
import com.huawei.vmf.adapter.panel.communication.ConfigCmdSender;
import com.huawei.vmf.adapter.panel.data.EntityAdminStatus;
import com.huawei.vmf.adapter.panel.support.ChangePortStatus;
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
 * <p/>
 * 变更端口状态（改变 端口用途）
 * <p/>
 */
public class ChangePortStatusImpl implements ChangePortStatus {
    /**
     * Static, so every instance shares it; init() overwrites it on each changePortStatus call.
     */
    private static ConfigCmdSender configCmdSender = null;


    private static OperLogger operLogger = null;


    public static ConfigCmdSender getConfigCmdSender() {
        return configCmdSender;
    }


    public static OperLogger getOperLogger() {
        return operLogger;
    }


    /**
     * A value set here lasts only until the next changePortStatus call, because init() replaces it
     * with the bean from PanelActivator.
     */
    public static void setConfigCmdSender(ConfigCmdSender configCmdSender) {
        ChangePortStatusImpl.configCmdSender = configCmdSender;
    }


    public static void setOperLogger(OperLogger operLogger) {
        ChangePortStatusImpl.operLogger = operLogger;
    }

    private static final Logger logger = LoggerFactory.getLogger(ChangePortStatusImpl.class);

    /**
     * Its UTF-8 bytes become the type of the operation condition handed to second authentication.
     */
    private static final String ObjectType = "VMF_DEVM_DisablePort";

    @Override
    public OperResult<DataTableModel, ErrorTypeInfo> changePortStatus(List<String> changeStatusArguments, SecondAuthUserInfo secAuthUserInfo) {
        //初始化
        init();

        // Arguments are positional: 0 device IP, 1 URL-encoded device name, 2 numeric device ID, 3
        // port position, 5 chassis ID, 6 port index. Index 4 is not read, and a list shorter than
        // seven entries throws IndexOutOfBoundsException.
        String deviceIp = changeStatusArguments.get(0);
        String deviceName = "";
        try{
            // If decoding fails, the name stays empty and the operation log records an empty
            // device name.
            deviceName = URLDecoder.decode(changeStatusArguments.get(1), "UTF-8");
        }catch (UnsupportedEncodingException e){
            logger.error("decode deviceName fail.");
        }
        String deviceId = changeStatusArguments.get(2);
        String position = changeStatusArguments.get(3);
        // The same command code is parsed as an int for the rights check and as a long for the
        // I18N name and the log entries.
        String cmd = "11544885";
        String chassisId = changeStatusArguments.get(5);
        String portIndex = changeStatusArguments.get(6);

        // The rights check runs before second authentication. A non-numeric device ID throws
        // NumberFormatException here.
        PlatformCheckRightUtil.checkRight(JSONRPCContextHolder.getHeaderToken(), Integer.parseInt(deviceId), Integer.parseInt(cmd), true);

        UserInfo userInfo = SessionDataHolder.getUserInfo();
        // A missing user is only logged. Execution continues and the null user goes to every
        // panelLog call.
        if (null == userInfo) {
            logger.error("A user is not logged in because the session does not have the user's information!");
        }

        // Starts as OPER_OK so that only second authentication can move it to a failure state
        // before the check below.
        com.huawei.vmf.adapter.panel.common.OperResult<String> operResult = new com.huawei.vmf.adapter.panel.common.OperResult<>();
        operResult.setResultType(ResultType.OPER_OK);

        long cmdCode = Long.parseLong(cmd);
        String operName = PanelMsgUtil.getI18NCmd(cmdCode);
        String errorInfo = null;
        String perDes =
                PanelMsgUtil.getI18NMsg("DEVICENAME") + ":" + deviceName + "," + PanelMsgUtil.getI18NMsg("DEVICEIP") + ":" + deviceIp
                        + "," + PanelMsgUtil.getI18NMsg("PORTPOSITION") + ":" + position;



        List<OperationCondition> operationConditions = new ArrayList<>();
        OperationCondition operationCondition = new OperationCondition();
        List<String> fdn = new ArrayList<>();
        // The FDN names the device, e.g. device ID "42" gives "NE=42".
        fdn.add("NE=" + deviceId);
        operationCondition.setType(ObjectType.getBytes(StandardCharsets.UTF_8));
        operationCondition.setFdn(fdn);
        operationConditions.add(operationCondition);
        //进行二次认证
        perDes = PanelSecondAuthUtil.getSecondAuthResult(secAuthUserInfo, cmd, operationConditions, operResult, perDes);

        OperResult<DataTableModel, ErrorTypeInfo> operTypeVMT = new OperResult();
        // The else branch covers failed second authentication and reports OPER_NOK_SECONDAUTH
        // rather than OPER_NOK.
        if (ResultType.OPER_OK == operResult.getResultType()) {
            //检查服务是否加载正确
            if (Util.getInstance().hasNullParameter(configCmdSender, operLogger)) {
                logger.error("has null service! configCmdSender={}, operLogger={}", configCmdSender, operLogger);
                operResult.setResultType(ResultType.OPER_NOK);
                operResult.addErrorInfo(new ErrorInfo<>(position, 1107493021));
            } else {
                logger.info("begin to changePortAdminStatus,position={}", position);
                // Replaces the internal result with the sender's result. This call always requests
                // the INACTIVE status.
                operResult = this.getConfigCmdSender().changePortAdminStatus(deviceIp, position, EntityAdminStatus.INACTIVE, Integer.valueOf(chassisId),
                        portIndex, Integer.valueOf(deviceId));
            }
            if (operResult.getResultType() == ResultType.OPER_OK) {
                errorInfo = PanelMsgUtil.getI18NError(0);
                this.getOperLogger().panelLog(cmdCode, operName, "VMT", OperLogType.SUCCESS, perDes, 0, errorInfo, userInfo);
                operTypeVMT.setResultType(OperResultType.OPER_OK);
            } else {
                // The first error's code goes to the log and the returned error, while the
                // description is built from all error infos.
                int errorCode = operResult.getErrorInfos().get(0).getErrorCode();
                errorInfo = PanelErrorUtil.getErrorDes(operResult.getErrorInfos());
                this.getOperLogger().panelLog(cmdCode, operName, "VMT", OperLogType.FAIL, perDes, errorCode, errorInfo, userInfo);
                operTypeVMT.setResultType(OperResultType.OPER_NOK);
                ErrorTypeInfo errTypeInfo = new ErrorTypeInfo();
                errTypeInfo.setOperObject(position);
                errTypeInfo.setXpath("");
                OperErrorInfo<ErrorTypeInfo> operErrorInfo = new OperErrorInfo<>(errTypeInfo, errorCode);
                operErrorInfo.setNeErrorMsg(errorInfo);
                operTypeVMT.addError(operErrorInfo);
            }
        } else {
            // Expects second authentication to have added at least one error info. The message
            // here comes from an I18N lookup by code and is not attached as an NE error message.
            int errorCode = operResult.getErrorInfos().get(0).getErrorCode();
            errorInfo = PanelMsgUtil.getI18NMsg(String.valueOf(errorCode));
            this.getOperLogger().panelLog(cmdCode, operName, "VMT", OperLogType.FAIL, perDes, errorCode, errorInfo, userInfo);
            operTypeVMT.setResultType(OperResultType.OPER_NOK_SECONDAUTH);
            ErrorTypeInfo errTypeInfo = new ErrorTypeInfo();
            errTypeInfo.setOperObject(position);
            errTypeInfo.setXpath("");
            operTypeVMT.addError(new OperErrorInfo<>(errTypeInfo, errorCode));
        }




        return operTypeVMT;

    }

    /**
     * Looks the beans up on every call, so a bean registered after earlier failures is picked up
     * on the next request.
     */
    private void init() {
        configCmdSender = PanelActivator.getBean(ConfigCmdSender.class);
        operLogger = PanelActivator.getBean(OperLogger.class);
        if (null == configCmdSender || null == operLogger) {
            logger.error("can't get the configCmdSender service.");
        }
    }
}
