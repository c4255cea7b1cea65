/*
 * Exposes two panel operations to callers that pass positional string arguments: flashing a slot's
 * LED, and asking whether a device supports that. Both methods take the same path. They refresh
 * the shared ConfigCmdSender and OperLogger through init and check the caller's right to run the
 * command on the device. They call ConfigCmdSender only when that check passes and the sender
 * exists. They then pass the panel-side result to dealWithOperResult, which writes an operation
 * log entry and builds the returned OperResult. The sender and logger are static, so every
 * instance shares them, and each call to init replaces whatever the setters stored.
 */
package com.huawei.vmf.adapter.panel.support.impl;

import com.huawei.vmf.adapter.panel.common.ErrorInfo;
import com.huawei.vmf.adapter.panel.common.ResultType;
import com.huawei.vmf.adapter.panel.communication.ConfigCmdSender;
import com.huawei.vmf.adapter.panel.support.SlotFlashLedProvider;
import com.huawei.vmf.adapter.panel.util.PanelActivator;
import com.huawei.vmf.adapter.panel.util.PanelErrorUtil;
import com.huawei.vmf.adapter.panel.util.PanelMsgUtil;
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
import com.huawei.vmf.qat.service.domain.datatable.DataTableModel;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SlotFlashLedProviderImpl implements SlotFlashLedProvider {

    private static final Logger LOGGER = LoggerFactory.getLogger(SlotFlashLedProviderImpl.class);
    /**
     * Shared by all instances; init overwrites it from PanelActivator at the start of each public
     * call.
     */
    private static ConfigCmdSender configCmdSender = null;
    private static OperLogger operLogger = null;

    public static ConfigCmdSender getConfigCmdSender() {
        return configCmdSender;
    }

    public static OperLogger getOperLogger() {
        return operLogger;
    }

    public static void setConfigCmdSender(ConfigCmdSender configCmdSender) {
        SlotFlashLedProviderImpl.configCmdSender = configCmdSender;
    }

    public static void setOperLogger(OperLogger operLogger) {
        SlotFlashLedProviderImpl.operLogger = operLogger;
    }

    /**
     * flash led slot
     */
    @Override
    public OperResult<DataTableModel, ErrorTypeInfo> flashLed(List<String> flashLEDSlotArguments) {
        // The returned result stays empty until dealWithOperResult sets its result type and any
        // error.
        OperResult<DataTableModel, ErrorTypeInfo> operTypeVMT = new OperResult<DataTableModel, ErrorTypeInfo>();
        init();
        String deviceIp = flashLEDSlotArguments.get(0);
        String deviceName = "";
        try {
            // Decodes the URL-encoded device name for the log text; UTF-8 is always available, so
            // the fallback to the raw value is only defensive.
            deviceName = URLDecoder.decode(flashLEDSlotArguments.get(1), "UTF-8");
        }
        catch (UnsupportedEncodingException e) {
            deviceName = flashLEDSlotArguments.get(1);
            LOGGER.error("URLDecoder.decode", e);
        }
        String deviceId = flashLEDSlotArguments.get(2);
        String position = flashLEDSlotArguments.get(3);
        // The command code is kept as a string because it is parsed twice: as a long for log and
        // i18n lookups, and as an int for the right check.
        String cmd = "11544824";
        String chassisId = flashLEDSlotArguments.get(5);
        String cardIndex = flashLEDSlotArguments.get(6);
        String flashTime = flashLEDSlotArguments.get(7);
        String alarmStatusTime = flashLEDSlotArguments.get(8);
        String cancelTime = flashLEDSlotArguments.get(9);
        // A missing user is only logged; the operation continues and null is passed on to the
        // operation logger.
        UserInfo userInfo = SessionDataHolder.getUserInfo();
        if (null == userInfo) {
            LOGGER.error("A user is not logged in because the session does not have the user's information!");
        }
        long cmdCode = Long.parseLong(cmd);
        String operName = PanelMsgUtil.getI18NCmd(cmdCode);
        String perDes = PanelMsgUtil.getI18NMsg("DEVICENAME") + ":" + deviceName + "," + PanelMsgUtil.getI18NMsg("DEVICEIP") + ":" + deviceIp + "," + PanelMsgUtil.getI18NMsg("SUBCARDPOSITION") + ":" + position;
        // A panel-side result that starts as OK; each branch below either marks it NOK with one
        // ErrorInfo or replaces it with the sender's result.
        com.huawei.vmf.adapter.panel.common.OperResult<String> operResult = new com.huawei.vmf.adapter.panel.common.OperResult<String>();
        operResult.setResultType(ResultType.OPER_OK);
        // Integer.parseInt throws NumberFormatException for a non-numeric deviceId, before
        // anything is logged.
        int retAuth = PlatformCheckRightUtil.checkRight(JSONRPCContextHolder.getHeaderToken(), Integer.parseInt(deviceId),
                Integer.parseInt(cmd),true);
        // Any non-zero return means the right check failed, and the device is not contacted.
        if (0!=retAuth) {
            operResult.setResultType(ResultType.OPER_NOK);
            operResult.addErrorInfo(new ErrorInfo<String>(deviceIp, 1107498864));
        }
        else {
            if (null == configCmdSender) {
                LOGGER.error("ConfigCmdSender serveice is null!");
                operResult.setResultType(ResultType.OPER_NOK);
                operResult.addErrorInfo(new ErrorInfo<String>(deviceIp, 1107499878));
            }
            else {
                LOGGER.info("begin to flashled slot,position={}", position);
                // Replaces the prepared result entirely, so its OK or NOK state comes only from
                // the sender.
                operResult=configCmdSender.flashLed(deviceIp, position, Integer.valueOf(chassisId),cardIndex,flashTime,
                        alarmStatusTime,cancelTime,Integer.valueOf(deviceId));
            }
        }
        dealWithOperResult(operTypeVMT, position, userInfo, cmdCode, operName, perDes, operResult);
        return operTypeVMT;
    }

    /**
     * Converts the panel-side result into the returned OperResult and writes one SUCCESS or FAIL
     * log entry under the "VMT" source.
     */
    private void dealWithOperResult(OperResult<DataTableModel, ErrorTypeInfo> operTypeVMT, String position,
            UserInfo userInfo, long cmdCode, String operName, String perDes,
            com.huawei.vmf.adapter.panel.common.OperResult<String> operResult) {
        if (operResult.getResultType() == ResultType.OPER_OK) {
            String errorInfo = PanelMsgUtil.getI18NError(0);
            operLogger.panelLog(cmdCode, operName, "VMT", OperLogType.SUCCESS, perDes, 0, errorInfo, userInfo);
            operTypeVMT.setResultType(OperResultType.OPER_OK);
        }
        else {
            // The NOK path expects at least one ErrorInfo, since it reads the first entry's code;
            // every NOK branch in this class adds one.
            int errorCode = operResult.getErrorInfos().get(0).getErrorCode();
            // The NE error message is built from all error infos, while the code comes only from
            // the first.
            String errorInfo = PanelErrorUtil.getErrorDes(operResult.getErrorInfos());
            operLogger.panelLog(cmdCode, operName, "VMT", OperLogType.FAIL, perDes, errorCode, errorInfo, userInfo);
            operTypeVMT.setResultType(OperResultType.OPER_NOK);
            ErrorTypeInfo errTypeInfo = new ErrorTypeInfo();
            // The position identifies the failed object; bSupportflashLed passes an empty string
            // here.
            errTypeInfo.setOperObject(position);
            errTypeInfo.setXpath("");
            OperErrorInfo<ErrorTypeInfo> operErrorInfo = new OperErrorInfo<ErrorTypeInfo>(errTypeInfo, errorCode);
            operErrorInfo.setNeErrorMsg(errorInfo);
            operTypeVMT.addError(operErrorInfo);
        }
    }

    /**
     * Looks the beans up again on every call, so a service that becomes available later is picked
     * up; a null bean is only logged here.
     */
    private void init() {
        configCmdSender = PanelActivator.getBean(ConfigCmdSender.class);
        operLogger = PanelActivator.getBean(OperLogger.class);
        if (null == configCmdSender || null == operLogger) {
            LOGGER.error("can't get the configCmdSender service.");
        }
    }

    /**
     * judge whether the chassis support flash led slot
     */
    @Override
    public OperResult<DataTableModel, ErrorTypeInfo> bSupportflashLed(List<String> judgeSupportArgs) {
    	 OperResult<DataTableModel, ErrorTypeInfo> operTypeVMT = new OperResult<DataTableModel, ErrorTypeInfo>();
         init();
         String deviceIp = judgeSupportArgs.get(0);
         String deviceId = judgeSupportArgs.get(1);
         // A different command code from flashLed, so the right check and the log entry name the
         // support query.
         String cmd = "11544604";
         UserInfo userInfo = SessionDataHolder.getUserInfo();
         if (null == userInfo) {
             LOGGER.error("A user is not logged in because the session does not have the user's information!");
         }
         long cmdCode = Long.parseLong(cmd);
         String operName = PanelMsgUtil.getI18NCmd(cmdCode);
         com.huawei.vmf.adapter.panel.common.OperResult<String> operResult = new com.huawei.vmf.adapter.panel.common.OperResult<String>();
         operResult.setResultType(ResultType.OPER_OK);
         int retAuth = PlatformCheckRightUtil.checkRight(JSONRPCContextHolder.getHeaderToken(), Integer.parseInt(deviceId),
                 Integer.parseInt(cmd),true);
         if (0!=retAuth) {
             operResult.setResultType(ResultType.OPER_NOK);
             operResult.addErrorInfo(new ErrorInfo<String>(deviceIp, 1107498864));
         }
         else {
        	 if (null == configCmdSender) {
	             LOGGER.error("ConfigCmdSender serveice is null!");
	             operResult.setResultType(ResultType.OPER_NOK);
	             operResult.addErrorInfo(new ErrorInfo<String>(deviceIp, 1107499878));
         	}
         	else{
         		// Sends only the IP and numeric device id; no position or timing arguments are
         		// read.
         		operResult=configCmdSender.bSupportflashLed(deviceIp,Integer.valueOf(deviceId));
         	}
         }
         
         // The support query has no slot position or description, so empty strings are logged and
         // used as the error object.
         dealWithOperResult(operTypeVMT, "", userInfo, cmdCode, operName, "", operResult);
         return operTypeVMT;
    }
}
