/*
 * Powers a board on or off from the device panel. powerCard reads seven positional arguments,
 * checks the caller's object rights, runs second authentication, sends the command through
 * ConfigCmdSender and writes an operation log. It then maps the panel's internal result into the
 * returned OperResult. The sender and logger are static fields shared by all instances and
 * replaced from PanelActivator beans at the start of each call. A second-authentication failure
 * returns OPER_NOK_SECONDAUTH without sending anything.
 */
package com.huawei.vmf.adapter.panel.support.impl;

import com.huawei.uflight.platformadapter.asn.OperationCondition;
import com.huawei.vmf.adapter.panel.common.ErrorInfo;
import com.huawei.vmf.adapter.panel.common.ResultType;
import com.huawei.vmf.adapter.panel.communication.ConfigCmdSender;
import com.huawei.vmf.adapter.panel.support.PowerCardProvider;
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
 * [设备面板]单板上下电
 */
public class PowerCardProviderImpl implements PowerCardProvider {

    /**
     * 配置数据发送者
     */
    private static ConfigCmdSender configCmdSender = null;

    /**
     * 日志输出
     */
    private static final Logger logger = LoggerFactory.getLogger(PowerCardProviderImpl.class);

    /**
     * 对象类型 VMF_DEVM_PowerCard
     */
    private static final String OBJECT_TYPE = "VMF_DEVM_PowerCard";

    /**
     * 操作日志记录者
     */
    private static OperLogger operLogger = null;

    /**
     * @return 返回 configCmdSender。
     */
    public static ConfigCmdSender getConfigCmdSender() {
        return configCmdSender;
    }

    /**
     * @return 返回 operLogger。
     */
    public static OperLogger getOperLogger() {
        return operLogger;
    }

    /**
     * 设置 configCmdSender。
     *
     * @param configCmdSender configCmdSender。
     */
    public static void setConfigCmdSender(ConfigCmdSender configCmdSender) {
        PowerCardProviderImpl.configCmdSender = configCmdSender;
    }

    /**
     * 设置 operLogger。
     *
     * @param operLogger operLogger。
     */
    public static void setOperLogger(OperLogger operLogger) {
        PowerCardProviderImpl.operLogger = operLogger;
    }

    /**
     * 单板上下电
     */
    @Override
    public OperResult<DataTableModel, ErrorTypeInfo> powerCard(List<String> powerCardArguments, SecondAuthUserInfo secAuthUserInfo) {
        // Runs first on every call, so values given through the setters last only until the next
        // powerCard call overwrites them.
        init();
        String deviceIp = powerCardArguments.get(0);//设备IP
        String deviceName = "";//设备名称
        try {
            // The name arrives URL-encoded; if decoding fails it stays empty and only appears that
            // way in the log description.
            deviceName = URLDecoder.decode(powerCardArguments.get(1),"UTF-8");
        } catch (UnsupportedEncodingException e) {
            logger.error("decode deviceName fail.");
        }
        // Indices 2 to 6 hold device ID, position, command, chassis ID and card index; device ID,
        // command and chassis ID are parsed as numbers below, so non-numeric values throw
        // NumberFormatException.
        String deviceId = powerCardArguments.get(2);
        String position = powerCardArguments.get(3);
        String cmd = powerCardArguments.get(4);
        String chassisId = powerCardArguments.get(5);
        String cardIndex = powerCardArguments.get(6);
        //需要进行对象级鉴权，所需要的参数对象
        PlatformCheckRightUtil.checkRight(JSONRPCContextHolder.getHeaderToken(), Integer.parseInt(deviceId), Integer.parseInt(cmd), true);


        UserInfo userInfo = SessionDataHolder.getUserInfo();
        // A missing user is only logged; processing continues and the null user is passed on to
        // the operation log.
        if (userInfo == null) {
            logger.error("A user is not logged in because the session does not have the user's information!");
        }

        com.huawei.vmf.adapter.panel.common.OperResult<String> operResult = new com.huawei.vmf.adapter.panel.common.OperResult<String>();
        // Starts as OK so the second-authentication step can turn it into a failure; its type
        // afterwards decides which branch runs.
        operResult.setResultType(ResultType.OPER_OK);
        long cmdCode = Long.parseLong(cmd);
        String operName = PanelMsgUtil.getI18NCmd(cmdCode);
        String errorInfo = null;
        // Builds "<device name label>:name,<device IP label>:ip,<position label>:position" with
        // localized labels, used as the log description.
        String perDes = PanelMsgUtil.getI18NMsg("DEVICENAME") + ":" + deviceName + ","
                + PanelMsgUtil.getI18NMsg("DEVICEIP") + ":" + deviceIp + ","
                + PanelMsgUtil.getI18NMsg("POWERPOSITION") + ":" + position;
        //定义二次认证的参数
        List<OperationCondition> operationConditions = new ArrayList<OperationCondition>(1);
        OperationCondition operationCondition = new OperationCondition();
        List<String> fdn = new ArrayList<String>(1);
        fdn.add("NE=" + deviceId);
        operationCondition.setType(OBJECT_TYPE.getBytes(StandardCharsets.UTF_8));
        operationCondition.setFdn(fdn);
        operationConditions.add(operationCondition);
        // The returned text replaces the log description, and operResult's state afterwards
        // decides whether the power command is sent.
        perDes = PanelSecondAuthUtil.getSecondAuthResult(secAuthUserInfo, cmd, operationConditions, operResult, perDes);

        OperResult<DataTableModel, ErrorTypeInfo> operTypeVMT = new OperResult<DataTableModel, ErrorTypeInfo>();
        if (ResultType.OPER_OK == operResult.getResultType()) {
            // With no sender or logger bean, the command is not sent and a fixed error code is
            // recorded against the device IP.
            if (Util.getInstance().hasNullParameter(configCmdSender, operLogger)) {
                logger.error("Null parameter occurs: configCmdSender={}, operLogger={}", configCmdSender, operLogger);
                operResult.setResultType(ResultType.OPER_NOK);
                operResult.addErrorInfo(new ErrorInfo<String>(deviceIp, 1107499878));
            } else {
                logger.info("begin to power board,position={}", position);
                // The sender's result replaces the second-authentication result, so only its type
                // and errors decide success from here on.
                operResult = configCmdSender.powerCard(deviceIp, position, cmd, Integer.valueOf(chassisId),
                        cardIndex,Integer.valueOf(deviceId));
            }
            // On success the log gets the localized text for code 0 and error code 0.
            if (operResult.getResultType() == ResultType.OPER_OK) {
                errorInfo = PanelMsgUtil.getI18NError(0);
                operLogger.panelLog(cmdCode, operName, "VMT", OperLogType.SUCCESS, perDes, 0, errorInfo, userInfo);
                operTypeVMT.setResultType(OperResultType.OPER_OK);
            } else {
                // The first error's code is logged and returned, while the error text joins all
                // error infos and is also set as the device error message.
                int errorCode = operResult.getErrorInfos().get(0).getErrorCode();
                errorInfo = PanelErrorUtil.getErrorDes(operResult.getErrorInfos());
                operLogger.panelLog(cmdCode, operName, "VMT", OperLogType.FAIL, perDes, errorCode, errorInfo, userInfo);
                operTypeVMT.setResultType(OperResultType.OPER_NOK);
                ErrorTypeInfo errTypeInfo = new ErrorTypeInfo();
                errTypeInfo.setOperObject(position);
                errTypeInfo.setXpath("");
                OperErrorInfo<ErrorTypeInfo> operErrorInfo = new OperErrorInfo<ErrorTypeInfo>(
                        errTypeInfo, errorCode);
                operErrorInfo.setNeErrorMsg(errorInfo);
                operTypeVMT.addError(operErrorInfo);
            }
        } else {
            // On a second-authentication failure the first error code is used as a message key for
            // the localized text; unlike a send failure, no device error message is set.
            int errorCode = operResult.getErrorInfos().get(0).getErrorCode();
            errorInfo = PanelMsgUtil.getI18NMsg(String.valueOf(errorCode));
            operLogger.panelLog(cmdCode, operName, "VMT", OperLogType.FAIL, perDes, errorCode, errorInfo, userInfo);
            operTypeVMT.setResultType(OperResultType.OPER_NOK_SECONDAUTH);
            ErrorTypeInfo errTypeInfo = new ErrorTypeInfo();
            errTypeInfo.setOperObject(position);
            errTypeInfo.setXpath("");
            operTypeVMT.addError(new OperErrorInfo<ErrorTypeInfo>(errTypeInfo,errorCode));
        }
        return operTypeVMT;
    }

    /**
     * 初始化通信客户端
     */
    private void init() {
        // Beans are looked up on every call; if either is missing it is only logged, and the null
        // check before sending blocks the command.
        configCmdSender = PanelActivator.getBean(ConfigCmdSender.class);
        operLogger = PanelActivator.getBean(OperLogger.class);
        if (null == configCmdSender || null == operLogger) {
            logger.error("can't get the configCmdSender service.");
        }
    }

}
