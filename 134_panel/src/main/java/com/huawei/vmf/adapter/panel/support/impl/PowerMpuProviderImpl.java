/*
 * Powers an MPU board on a network element for the logged-in user and turns the outcome into the
 * caller's result. powerMpu first refreshes the shared sender and logger, then checks the user's
 * right on the element and runs second authorization. It then passes everything to
 * generateOperTypeVMT, which sends the request, writes the operation log and fills the returned
 * result. The sender and logger are static fields shared by every instance and every caller, and
 * each powerMpu call replaces them before use.
 */
package com.huawei.vmf.adapter.panel.support.impl;

import com.huawei.uflight.platformadapter.asn.OperationCondition;
import com.huawei.vmf.adapter.panel.common.ErrorInfo;
import com.huawei.vmf.adapter.panel.common.ResultType;
import com.huawei.vmf.adapter.panel.communication.ConfigCmdSender;
import com.huawei.vmf.adapter.panel.support.PowerMpuProvider;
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
 * <p>
 * MPU单板电源操作服务<br>
 * 
 */
public   class PowerMpuProviderImpl implements PowerMpuProvider {
    /**
     * Sends the power request to the device and is read by generateOperTypeVMT. init reassigns it
     * from the bean registry on every powerMpu call, so a value given through the setter lasts
     * only until the next call.
     */
    private static ConfigCmdSender configCmdSender = null;
    private static final Logger LOGGER = LoggerFactory.getLogger(PowerMpuProviderImpl.class);
    private static final String OBJECT_TYPE = "VMF_DEVM_PowerMpu";
    /**
     * Writes the success or failure log entry. Like configCmdSender, it is shared statically and
     * overwritten by init.
     */
    private static OperLogger operLogger = null;
    
    public static ConfigCmdSender getConfigCmdSender() {
        return configCmdSender;
    }
    
    public static OperLogger getOperLogger() {
        return operLogger;
    }
    
    public static void setConfigCmdSender(ConfigCmdSender configCmdSender) {
        PowerMpuProviderImpl.configCmdSender = configCmdSender;
    }
    
    public static void setOperLogger(OperLogger operLogger) {
        PowerMpuProviderImpl.operLogger = operLogger;
    }
    
    /**
     * Arguments by index: 0 device IP, 1 URL-encoded device name, 2 numeric device ID, 3 board
     * position, 4 numeric command code, 5 numeric chassis ID, 6 card index. Entries 5 and 6 are
     * read only later, in generateOperTypeVMT.
     */
    @Override
    public OperResult<DataTableModel, ErrorTypeInfo> powerMpu(List<String> powerMpuArguments, SecondAuthUserInfo secAuthUserInfo){
        // Must run first so the shared sender and logger are current before generateOperTypeVMT
        // uses them.
        init();
        String deviceIp = powerMpuArguments.get(0);
        String deviceName = "";
        // The name is used only in the log description. If decoding throws
        // UnsupportedEncodingException it stays empty and the operation goes on.
        try {
            deviceName = URLDecoder.decode(powerMpuArguments.get(1), "UTF-8") ;
        } catch (UnsupportedEncodingException e) {
            LOGGER.error("decode deviceName fail.");
        }
        String deviceId = powerMpuArguments.get(2);
        String position = powerMpuArguments.get(3);
        // cmd is also the right checked just below. Both deviceId and cmd are parsed as int, so a
        // non-numeric value throws NumberFormatException before anything is sent.
        String cmd = powerMpuArguments.get(4);
        //校验用户对该网元的操作权限
        PlatformCheckRightUtil.checkRight(JSONRPCContextHolder.getHeaderToken(),
            Integer.parseInt(deviceId), Integer.parseInt(cmd), true);
        UserInfo userInfo = SessionDataHolder.getUserInfo();
        // A missing session user is only logged. The null userInfo still flows into every panelLog
        // call.
        if(userInfo == null){
            LOGGER.error("A user is not logged in because the session does not have the user's information!");
        }
        com.huawei.vmf.adapter.panel.common.OperResult<String> operResult =
            new com.huawei.vmf.adapter.panel.common.OperResult<String>();
        
        // Starts as OPER_OK, so the branch in generateOperTypeVMT sees a failure only if the
        // second-authorization step changes it.
        operResult.setResultType(ResultType.OPER_OK);
        
        //获取二次授权结果并构造日志描述参数
        String perDes = PanelMsgUtil.getI18NMsg("DEVICENAME") + ":" + deviceName+"," + PanelMsgUtil.getI18NMsg("DEVICEIP") + ":"
            + deviceIp+","+ PanelMsgUtil.getI18NMsg("POWERPOSITION")+":"+position;
        // Builds one second-authorization condition, typed with OBJECT_TYPE as UTF-8 bytes and
        // scoped to the element. For example, device ID "12" gives the FDN "NE=12".
        List<OperationCondition> operationConditions = new ArrayList<OperationCondition>(1);
        OperationCondition operationCondition = new OperationCondition();
        List<String> fdn = new ArrayList<String>(1);
        fdn.add("NE=" + deviceId);
        operationCondition.setType(OBJECT_TYPE.getBytes(StandardCharsets.UTF_8));
        operationCondition.setFdn(fdn);
        operationConditions.add(operationCondition);
        // operResult is passed in so the authorization outcome can be read from it afterwards. The
        // returned string replaces perDes as the log description.
        perDes = PanelSecondAuthUtil.getSecondAuthResult(secAuthUserInfo, cmd, operationConditions, operResult, perDes);

        OperResult<DataTableModel, ErrorTypeInfo> operTypeVMT=new 
            OperResult<DataTableModel, ErrorTypeInfo>() ;
        // Fills operTypeVMT in place rather than returning a new object.
        generateOperTypeVMT(operTypeVMT, powerMpuArguments, operResult, userInfo, perDes);
        return operTypeVMT;
    }
        
    /**     
     * 获取命令执行情况，生成OperResult<DataTableModel, ErrorTypeInfo>返回给调用者<br>
     *      
     * @param operTypeVMT : OperResult<DataTableModel, ErrorTypeInfo>返回给调用者的结果      
     * @param powerMpuArguments : MPU电源操作的参数
     * @param operResult : 二次授权的结果信息
     * @param userInfo : 查询用户的相关信息    
     * @param perDes ：日志描述参数  
     */
    private void  generateOperTypeVMT(OperResult<DataTableModel, ErrorTypeInfo> operTypeVMT, List<String> 
        powerMpuArguments, com.huawei.vmf.adapter.panel.common.OperResult<String> operResult, UserInfo userInfo,
        String perDes) {
        String deviceIp = powerMpuArguments.get(0); // 获取网元IP
        String deviceId = powerMpuArguments.get(2); // 网元ID
        String position = powerMpuArguments.get(3); // 单板位置
        String cmd = powerMpuArguments.get(4); // 操作命令代码
        String chassisId = powerMpuArguments.get(5); // 机框ID
        String cardIndex = powerMpuArguments.get(6); // 单板索引
        
        // cmd must parse as a long. The same code selects the localized operation name written to
        // every log entry.
        long cmdCode = Long.parseLong(cmd);
        String operName = PanelMsgUtil.getI18NCmd(cmdCode);
        
        // OPER_OK here means second authorization passed and the power request is sent. Otherwise
        // nothing is sent and the result becomes OPER_NOK_SECONDAUTH.
        if (ResultType.OPER_OK == operResult.getResultType()) {
            // 参数非空校验
            if (Util.getInstance().hasNullParameter(configCmdSender, operLogger)) {
                LOGGER.error("Null parameter occurs: configCmdSender={}, operLogger={}",
                    configCmdSender, operLogger);
                operResult.setResultType(ResultType.OPER_NOK);
                operResult.addErrorInfo(new ErrorInfo<String>(deviceIp, 1107499878));
            }
            
            LOGGER.info("begin to power mpu board,position = {}", position);
            //向后台发送MPU电源操作请求
            operResult = configCmdSender.powerMpu(deviceIp, position, cmd, Integer.valueOf(chassisId), cardIndex,Integer.parseInt(deviceId));
            // operResult now holds the reply from configCmdSender.powerMpu, so this branch
            // reflects the device's answer.
            if (operResult.getResultType() == ResultType.OPER_OK) {
                String errorInfo = PanelMsgUtil.getI18NError(0);
                // Success is logged with error code 0 and the localized error text for code 0.
                operLogger.panelLog(cmdCode, operName, "VMT", OperLogType.SUCCESS,
                    perDes, 0, errorInfo, userInfo);
                operTypeVMT.setResultType(OperResultType.OPER_OK);
            }
            else {
                // Only the first error's code is logged and returned, while the description is
                // built from the whole error list. An empty list throws here.
                int errorCode = operResult.getErrorInfos().get(0).getErrorCode();
                String errorInfo = PanelErrorUtil.getErrorDes(operResult.getErrorInfos());
                operLogger.panelLog(cmdCode, operName, "VMT",
                    OperLogType.FAIL, perDes, errorCode, errorInfo, userInfo);
                operTypeVMT.setResultType(OperResultType.OPER_NOK);
                // 对错误信息进行处理
                ErrorTypeInfo errTypeInfo = new ErrorTypeInfo();
                // 设置出错的操作对象
                errTypeInfo.setOperObject(position);
                // The error points at the board position with an empty XPath and carries the
                // device-side message.
                errTypeInfo.setXpath("");

                OperErrorInfo<ErrorTypeInfo> operErrorInfo = new OperErrorInfo<ErrorTypeInfo>(
                    errTypeInfo, errorCode);
                operErrorInfo.setNeErrorMsg(errorInfo);
                operTypeVMT.addError(operErrorInfo);
            }
        }
        else {
            // In the authorization-failure path, the code comes from the first error held in
            // operResult. The text comes from a message lookup keyed by that code's decimal
            // string.
            int errorCode = operResult.getErrorInfos().get(0).getErrorCode();
            String errorInfo = PanelMsgUtil.getI18NMsg(String.valueOf(errorCode));
            operLogger.panelLog(cmdCode, operName, "VMT",
                OperLogType.FAIL, perDes, errorCode, errorInfo, userInfo);
            // This result type tells the caller that second authorization refused the operation.
            // No device message is attached to the error.
            operTypeVMT.setResultType(OperResultType.OPER_NOK_SECONDAUTH);
            ErrorTypeInfo errTypeInfo = new ErrorTypeInfo();
            errTypeInfo.setOperObject(position);
            errTypeInfo.setXpath("");
            operTypeVMT.addError(new OperErrorInfo<ErrorTypeInfo>(errTypeInfo,
                errorCode));
        }
    }
    
    /**
     * Re-reads both services from the bean registry on each call. A missing bean is only logged,
     * and the null is still stored in the static field.
     */
    private void init() {
        configCmdSender = PanelActivator.getBean(ConfigCmdSender.class);
        operLogger = PanelActivator.getBean(OperLogger.class);
        if (null == configCmdSender || null == operLogger) {
            LOGGER.error("can't get the configCmdSender service.");
        }
    }
}
