/*
 * Reboots a network element, passing a save-configuration flag, for the logged-in user.
 * rebootDevice does everything in one pass: it refreshes the shared sender and logger, checks the
 * user's right with a fixed command code and runs second authorization. The reboot is sent only
 * when authorization passed and a sender exists. The outcome is then logged and turned into the
 * caller's result. The sender and logger are static fields shared by all instances and overwritten
 * on every call.
 */
package com.huawei.vmf.adapter.panel.support.impl;

import com.huawei.uflight.platformadapter.asn.OperationCondition;
import com.huawei.vmf.adapter.panel.common.ErrorInfo;
import com.huawei.vmf.adapter.panel.common.ResultType;
import com.huawei.vmf.adapter.panel.communication.ConfigCmdSender;
import com.huawei.vmf.adapter.panel.support.RebootDeviceProvider;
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
 * 功能描述：重启设备接口<br>
 * 
 */
public   class RebootDeviceProviderImpl implements RebootDeviceProvider {
    /**
     * init reassigns this at the start of each rebootDevice call, so a value set through the
     * setter holds only until then.
     */
    private static ConfigCmdSender configCmdSender = null;
    
    private static final Logger LOGGER = LoggerFactory.getLogger(RebootDeviceProviderImpl.class);
    
    private static final String OBJECT_TYPE = "VMF_DEVM_RebootDevice";
    
    /**
     * Writes the success or failure log entry. It is shared statically and replaced by init like
     * the sender.
     */
    private static OperLogger operLogger = null;
    
    public static ConfigCmdSender getConfigCmdSender() {
        return configCmdSender;
    }
    
    public static OperLogger getOperLogger() {
        return operLogger;
    }
    
    public static void setConfigCmdSender(ConfigCmdSender configCmdSender) {
        RebootDeviceProviderImpl.configCmdSender = configCmdSender;
    }
    
    public static void setOperLogger(OperLogger operLogger) {
        RebootDeviceProviderImpl.operLogger = operLogger;
    }
    
    /**
     * Arguments by index: 0 device IP, 1 numeric device ID, 2 URL-encoded device name, 4
     * save-configuration flag passed through as a string. Index 3 is not read.
     */
    @Override
    public OperResult<DataTableModel, ErrorTypeInfo> rebootDevice(List<String> rebootDeviceArguments, SecondAuthUserInfo secAuthUserInfo){
        LOGGER.info("reboot device process begin. device IP : {}", rebootDeviceArguments.get(0));
        // Must run before the sender and logger are used below.
        init();
        String deviceIp = rebootDeviceArguments.get(0);
        String deviceId = rebootDeviceArguments.get(1);
        
        String deviceName = "";
        // The name is used only in the log description. It stays empty if decoding throws
        // UnsupportedEncodingException.
        try {
            deviceName = URLDecoder.decode(rebootDeviceArguments.get(2), "UTF-8") ;
        } catch (UnsupportedEncodingException e) {
            LOGGER.error("decode deviceName fail.");
        }
        
        // The command code is fixed rather than taken from the arguments. It drives the right
        // check, second authorization and the localized operation name. deviceId is parsed as int
        // for the right check, so a non-numeric ID throws there.
        String comcode = "50314";
        String isSaveConfig = rebootDeviceArguments.get(4);
        //校验用户对该网元的操作权限
        PlatformCheckRightUtil.checkRight(JSONRPCContextHolder.getHeaderToken(),
            Integer.parseInt(deviceId), Integer.parseInt(comcode), true);
        UserInfo userInfo = SessionDataHolder.getUserInfo();
        // A missing session user is only logged, and null is passed on to the log calls.
        if(null == userInfo){
            LOGGER.error("A user is not logged in because the session does not have the user's information!");
        }
        com.huawei.vmf.adapter.panel.common.OperResult<String> operResult =
            new com.huawei.vmf.adapter.panel.common.OperResult<String>();
        
        // Starts OK, so a failure here can only come from the second-authorization step or the
        // sender check.
        operResult.setResultType(ResultType.OPER_OK);
        
        long cmdCode = Long.parseLong(comcode);
        String operName = PanelMsgUtil.getI18NCmd(cmdCode);
        // Filled by whichever branch runs and written to the log entry.
        String errorInfo = null;
        
        //获取二次授权结果并构造日志描述参数
        String perDes = PanelMsgUtil.getI18NMsg("DEVICENAME") + ":" + deviceName+"," + PanelMsgUtil.getI18NMsg("DEVICEIP")
            + ":" + deviceIp;
        
        OperResult<DataTableModel, ErrorTypeInfo> operTypeVMT = 
            new OperResult<DataTableModel, ErrorTypeInfo>() ;
        // One condition typed with OBJECT_TYPE as UTF-8 bytes and scoped to the element. For
        // example, device ID "7" gives the FDN "NE=7".
        List<OperationCondition> operationConditions = new ArrayList<OperationCondition>();
        OperationCondition operationCondition = new OperationCondition();
        List<String> fdn = new ArrayList<String>();
        fdn.add("NE=" + deviceId);
        operationCondition.setType(OBJECT_TYPE.getBytes(StandardCharsets.UTF_8));
        operationCondition.setFdn(fdn);
        operationConditions.add(operationCondition);
        // operResult carries the authorization outcome back. The returned string replaces the log
        // description.
        perDes = PanelSecondAuthUtil.getSecondAuthResult(secAuthUserInfo, comcode, operationConditions, operResult, perDes);
        
        if(ResultType.OPER_OK == operResult.getResultType()){
            // Without a sender, the reboot is skipped and operResult becomes OPER_NOK with code
            // 1107493029. The failure branch below then logs that code and returns OPER_NOK.
            if (null == configCmdSender) {
                LOGGER.error("ConfigCmdSender serveice is null!");
                operResult.setResultType(ResultType.OPER_NOK);
                operResult.addErrorInfo(new ErrorInfo<String>(deviceIp, 1107493029));
            }
            else {
                // deviceId must parse as an integer here. The reply replaces operResult entirely.
                LOGGER.info("begin to reset device, ip = {}", deviceIp);
                // 重启IP为deviceIp的设备 
                operResult = configCmdSender.rebootDevice(deviceIp, isSaveConfig, Integer.valueOf(deviceId));
            }
            if(operResult.getResultType() == ResultType.OPER_OK){
                // Success is logged with code 0 and the localized text for code 0.
                errorInfo = PanelMsgUtil.getI18NError(0);
                operLogger.panelLog(cmdCode, operName, "VMT",
                    OperLogType.SUCCESS, perDes, 0, errorInfo, userInfo);
                operTypeVMT.setResultType(OperResultType.OPER_OK);
            }
            else{
                // Only the first error's code is logged and returned, while the description joins
                // the whole list. An empty list throws here.
                int errorCode = operResult.getErrorInfos().get(0).getErrorCode();
                errorInfo = PanelErrorUtil.getErrorDes(operResult.getErrorInfos());
                operLogger.panelLog(cmdCode, operName, "VMT",
                    OperLogType.FAIL, perDes, errorCode, errorInfo, userInfo);
                operTypeVMT.setResultType(OperResultType.OPER_NOK);
                // 对错误信息进行处理
                ErrorTypeInfo errTypeInfo = new ErrorTypeInfo();
                // 设置出错的操作对象
                errTypeInfo.setOperObject("");
                // The error names no operation object and no XPath; only the code and the device
                // message identify it.
                errTypeInfo.setXpath("");
        
                OperErrorInfo<ErrorTypeInfo> operErrorInfo = new OperErrorInfo<ErrorTypeInfo>(
                    errTypeInfo, errorCode);
                operErrorInfo.setNeErrorMsg(errorInfo);
                operTypeVMT.addError(operErrorInfo);
            }
        }
        else{
            // Authorization-failure path: the message is looked up by the code's decimal string
            // rather than built from the error list.
            int errorCode = operResult.getErrorInfos().get(0).getErrorCode();
            errorInfo = PanelMsgUtil.getI18NMsg(String.valueOf(errorCode));
            operLogger.panelLog(cmdCode, operName, "VMT",
                OperLogType.FAIL, perDes, errorCode, errorInfo, userInfo);
            // Tells the caller that second authorization refused the reboot. No device message is
            // attached.
            operTypeVMT.setResultType(OperResultType.OPER_NOK_SECONDAUTH);
            ErrorTypeInfo errTypeInfo = new ErrorTypeInfo();
            errTypeInfo.setOperObject("");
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
