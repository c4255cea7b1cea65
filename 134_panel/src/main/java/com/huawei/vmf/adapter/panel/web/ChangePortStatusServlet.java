/*
 * Handles a request that sets one device port to active or inactive. On the first request, and on
 * later ones until it succeeds, the servlet fetches a config command sender and an operation
 * logger from PanelActivator into static fields shared by every instance. It then reads and checks
 * the request parameters, picks the enable or disable command number from the requested status,
 * and checks the caller's right to run that command on the device. Disabling also needs a second
 * authentication. The servlet sends the change through the sender, writes a success or failure log
 * entry, and prints the result's response string.
 */
package com.huawei.vmf.adapter.panel.web;

import com.huawei.uflight.platformadapter.asn.OperationCondition;
import com.huawei.vmf.adapter.panel.common.ErrorInfo;
import com.huawei.vmf.adapter.panel.common.OperResult;
import com.huawei.vmf.adapter.panel.common.ResultType;
import com.huawei.vmf.adapter.panel.communication.ConfigCmdSender;
import com.huawei.vmf.adapter.panel.data.EntityAdminStatus;
import com.huawei.vmf.adapter.panel.util.CheckParameter;
import com.huawei.vmf.adapter.panel.util.PanelActivator;
import com.huawei.vmf.adapter.panel.util.PanelErrorUtil;
import com.huawei.vmf.adapter.panel.util.PanelMsgUtil;
import com.huawei.vmf.adapter.panel.util.PanelSecondAuthUtil;
import com.huawei.vmf.adapter.panel.util.Util;
import com.huawei.vmf.qat.common.json.JSONRPCContextHolder;
import com.huawei.vmf.qat.common.log.OperLogType;
import com.huawei.vmf.qat.common.log.OperLogger;
import com.huawei.vmf.qat.security.support.UserInfo;
import com.huawei.vmf.qat.security.util.PlatformCheckRightUtil;
import com.huawei.vmf.qat.service.domain.dangerousoper.SecondAuthUserInfo;

import java.io.IOException;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 使端口上下线的servlet<br>
 *
 */
public class ChangePortStatusServlet extends HttpServlet {
    
    /**
     * 序列化版本号
     */
    private static final long serialVersionUID = -2287538456390523347L;
    
    /**
     * Shared by all instances and requests; stays null until initPara or the setter assigns it.
     */
    private static ConfigCmdSender configCmdSender = null;
    
    /**
     * Becomes true only when initPara obtains both services; while it is false, each request calls
     * initPara again.
     */
    private static boolean isInitFlag = false;
    
    private static final Logger LOGGER = LoggerFactory.getLogger(ChangePortStatusServlet.class);
    
    /**
     * Sent as UTF-8 bytes as the type of the operation condition used in second authentication.
     */
    private static final String OBJECT_TYPE = "VMF_DEVM_DisablePort";
    
    // 记录操作日志
    private static OperLogger operLogger = null;
    
    // 配置命令号
    private static final String PORT_ACTIVE_CMD = "11544884"; // 端口启用
    
    /**
     * doGet picks one of the two command numbers by status, then parses the choice as an int for
     * the right check and as a long for the log name lookup.
     */
    private static final String PORT_INACTIVE_CMD = "11544885"; // 端口禁用
    
    /**
     * The getters and setters let other code read or replace the shared services; the setters
     * leave isInitFlag as it is, so while it is false each request reassigns both from
     * PanelActivator.
     */
    public static ConfigCmdSender getConfigCmdSender() {
        return configCmdSender;
    }
    
    public static OperLogger getOperLogger() {
        return operLogger;
    }
    
    public static void setConfigCmdSender(ConfigCmdSender configCmdSender) {
        ChangePortStatusServlet.configCmdSender = configCmdSender;
    }
    
    public static void setOperLogger(OperLogger operLogger) {
        ChangePortStatusServlet.operLogger = operLogger;
    }
    
    /**
     * 改变端口状态<br>
     *
     * @param request request
     * @param response response
     */
    public void doGet(HttpServletRequest request, HttpServletResponse response) {
        // Lazy setup happens here because init does nothing; on a failed lookup the services stay
        // null.
        if (!isInitFlag) {
            initPara();
        }
        LOGGER.info("begin to changePortAdminStatus");
        String devName;
        String position; // 设备名称、位置
        String adminStatus;
        Integer chassisIndex; // 机框索引
        EntityAdminStatus status;
        String cmd;
        String devID;
        String portIndex; // 网元唯一标识、端口索引
        String ip; // ip地址
        
        // 获取当前用户名用于记日志
        HttpSession httpSession = request.getSession();
        // If reading the session attribute throws, the error is logged and userInfo stays null;
        // that null is then passed to every log entry.
        UserInfo userInfo = null;
        try {
            userInfo = (UserInfo)httpSession.getAttribute("userInfoIdentifier");
        } catch (Exception e) {
            LOGGER.error(e.getMessage());
        }
        // The default JVM locale drives toUpperCase, so "inactive" becomes "INACTIVE" before
        // EntityAdminStatus.valueOf; a name with no matching constant throws
        // IllegalArgumentException, which the IOException catch does not handle.
        Locale locale = Locale.getDefault();
        try {
            // 设备名称
            devName = request.getParameter("deviceName");
            
            // 位置信息
            position = CheckParameter.checkNull(request.getParameter("position"));
            
            // adminstatus
            adminStatus = CheckParameter.checkStr(request.getParameter("adminStatus")).toUpperCase(locale);
            
            // 机框索引
            chassisIndex = Integer.valueOf(CheckParameter.checkNum(request.getParameter("chassisId")));
            
            // adminstatus转换
            status = EntityAdminStatus.valueOf(adminStatus);
            // Any status other than INACTIVE selects the enable command.
            if (status == EntityAdminStatus.INACTIVE) {
                // 端口下线
                cmd = PORT_INACTIVE_CMD;
            } else {
                // 端口上线
                cmd = PORT_ACTIVE_CMD;
            }
            
            // 获取设备ID
            devID = CheckParameter.checkNum(request.getParameter("deviceId"));
            
            // 获取端口索引
            portIndex = CheckParameter.checkNum(request.getParameter("portIndex"));
            
            // ip地址
            ip = CheckParameter.checkIP(request.getParameter("deviceIP"));
        } catch (IOException e) {
            // A parameter that fails its check ends the request after logging, with nothing
            // written to the response.
            LOGGER.error(e.getMessage());
            return;
        }
        
        // Any null among the checked values aborts with IllegalArgumentException before the right
        // check and before a writer is obtained.
        if (Util.getInstance().hasNullParameter(ip, devName, position, adminStatus, chassisIndex, cmd, status,
            devID, portIndex)) {
            throw new IllegalArgumentException();
        }
        // The right check uses the JSON-RPC header token, the device id as an int and the chosen
        // command number.
        PlatformCheckRightUtil.checkRight(JSONRPCContextHolder.getHeaderToken(),
            Integer.parseInt((devID == null) ? "-1" : devID), Integer.parseInt(cmd), true);
        
        // The result starts as OPER_OK; only the second-authentication step or the sender can turn
        // it into a failure.
        OperResult<String> operResult = new OperResult<String>();
        operResult.setResultType(ResultType.OPER_OK);
        PrintWriter out = null;
        // If getWriter fails, out stays null, so the operation and logging still run but no body
        // is sent.
        try {
            out = response.getWriter();
        } catch (IOException e1) {
            LOGGER.error(e1.getMessage());
        }
        
        // 获取命令值
        long cmdCode = Long.parseLong(cmd);
        
        // 通过命令值获取操作名称，用于记录操作日志
        String operName = PanelMsgUtil.getI18NCmd(cmdCode);
        
        // Filled from the localized text for code 0 on success, or from the error infos on
        // failure, and passed to the log entry.
        String errorInfo = null;
        // 操作描述
        String perDes = PanelMsgUtil.getI18NMsg("DEVICENAME") + ":" + devName + "," + PanelMsgUtil.getI18NMsg("DEVICEIP")
            + ":" + ip + "," + PanelMsgUtil.getI18NMsg("PORTPOSITION") + ":" + position;
        // Only disabling goes through second authentication; the user name and password come from
        // request parameters, and the condition targets FDN "NE=" plus devID, e.g. devID "12"
        // gives "NE=12".
        if (status == EntityAdminStatus.INACTIVE) {
            String userName = request.getParameter("userName");
            String password = request.getParameter("password");
            SecondAuthUserInfo secAuthUserInfo = new SecondAuthUserInfo();
            secAuthUserInfo.setUserName(userName);
            secAuthUserInfo.setPassword(password);
            OperationCondition operationCondition = new OperationCondition();
            List<String> fdn = new ArrayList<String>();
            fdn.add("NE=" + devID);
            operationCondition.setType(OBJECT_TYPE.getBytes(StandardCharsets.UTF_8));
            operationCondition.setFdn(fdn);
            List<OperationCondition> operationConditions = new ArrayList<OperationCondition>();
            operationConditions.add(operationCondition);
            
            // The second-auth helper returns the description used in the log and may record a
            // failure and its error infos in operResult.
            perDes =
                PanelSecondAuthUtil.getSecondAuthResult(secAuthUserInfo,
                    cmd,
                    operationConditions,
                    operResult,
                    perDes);
        }
        // Reached only when second authentication passed or was not needed.
        if (ResultType.OPER_OK == operResult.getResultType()) {
            // 检查服务是否可用
            if (Util.getInstance().hasNullParameter(configCmdSender, operLogger)) {
                LOGGER.error("has null service! configCmdSender={},operLogger={}", configCmdSender, operLogger);
                operResult.setResultType(ResultType.OPER_NOK);
                operResult.addErrorInfo(new ErrorInfo<String>(position, 1107493021));
            }
            LOGGER.info("begin to changePortAdminStatus,position={}", position);
            
            // 更改端口上下线操作
            if (null != devID) {
                // The sender's returned result replaces operResult, so its type and error infos
                // decide the log entry and the response.
                operResult = getConfigCmdSender().changePortAdminStatus(ip,
                    position,
                    status,
                    chassisIndex,
                    portIndex,
                    Integer.valueOf(devID));
            }
            // 记录操作日志
            if (operResult.getResultType() == ResultType.OPER_OK) {
                // Success is logged with error code 0 and the localized text for code 0.
                errorInfo = PanelMsgUtil.getI18NError(0);
                getOperLogger().panelLog(cmdCode,
                    operName,
                    "VMT",
                    OperLogType.SUCCESS,
                    perDes,
                    0,
                    errorInfo,
                    userInfo);
            } else {
                // The logged code comes from the first error info, while PanelErrorUtil builds the
                // text from the whole list.
                int errorCode = operResult.getErrorInfos().get(0).getErrorCode();
                errorInfo = PanelErrorUtil.getErrorDes(operResult.getErrorInfos());
                getOperLogger().panelLog(cmdCode,
                    operName,
                    "VMT",
                    OperLogType.FAIL,
                    perDes,
                    errorCode,
                    errorInfo,
                    userInfo);
            }
        } else {
            // For a second-auth failure, the text is the localized message looked up with the
            // first error code as its key.
            int errorCode = operResult.getErrorInfos().get(0).getErrorCode();
            errorInfo = PanelMsgUtil.getI18NMsg(String.valueOf(errorCode));
            getOperLogger().panelLog(cmdCode,
                operName,
                "VMT",
                OperLogType.FAIL,
                perDes,
                errorCode,
                errorInfo,
                userInfo);
        }
        
        // The response body is whatever toRspString renders for the final result, success or
        // failure.
        if (null != out) {
            out.print(operResult.toRspString());
        }
        if (null != out) {
            out.close();
        }
        LOGGER.info("end to changePortAdminStatus, position={}", position);
    }
    
    /**
     * 改变端口状态<br>
     *
     * @param request request
     * @param response response
     */
    public void doPost(HttpServletRequest request, HttpServletResponse response) {
        // POST is handled exactly like GET.
        doGet(request, response);
    }
    
    /**
     * 不做初始化，服务在首次请求时获取<br>
     */
    public void init() {
    }
    
    /**
     * 通过getBean获取到两个service<br>
     */
    private void initPara() {
        // Both beans are fetched on every call, and the flag is set only if neither is null.
        configCmdSender = PanelActivator.getBean(ConfigCmdSender.class);
        operLogger = PanelActivator.getBean(OperLogger.class);
        if (null != configCmdSender && null != operLogger) {
            isInitFlag = true;
            return;
        }
        LOGGER.error("can't get the configCmdSender service.");
    }
    
}
