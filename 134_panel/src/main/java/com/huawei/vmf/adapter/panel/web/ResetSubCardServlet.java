/*
 * Handles a request to reset a subcard on a device. The request's parameters are validated, and
 * the user's right to run the requested command code on the device is checked. A
 * second-authentication check then runs, using a user name and password when the request sends
 * both. If that passes, ConfigCmdSender performs the reset. The outcome is written to the
 * operation log and returned to the client as the OperResult response string.
 */
package com.huawei.vmf.adapter.panel.web;

import com.huawei.uflight.platformadapter.asn.OperationCondition;
import com.huawei.vmf.adapter.panel.common.ErrorInfo;
import com.huawei.vmf.adapter.panel.common.OperResult;
import com.huawei.vmf.adapter.panel.common.ResultType;
import com.huawei.vmf.adapter.panel.communication.ConfigCmdSender;
import com.huawei.vmf.adapter.panel.util.CheckParameter;
import com.huawei.vmf.adapter.panel.util.PanelActivator;
import com.huawei.vmf.adapter.panel.util.PanelErrorUtil;
import com.huawei.vmf.adapter.panel.util.PanelMsgUtil;
import com.huawei.vmf.adapter.panel.util.PanelSecondAuthUtil;
import com.huawei.vmf.common.tool.StringUtil;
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

public class ResetSubCardServlet extends HttpServlet {



    /**
     * serial id
     */
    private static final long serialVersionUID = -1824126804960317676L;

    private static final Logger LOGGER = LoggerFactory.getLogger(ResetSubCardServlet.class);

    /**
     * Sent as UTF-8 bytes as the type of the single OperationCondition handed to the
     * second-authentication check.
     */
    private static final String OBJECT_TYPE = "VMF_DEVM_ResetSubCard";
    
    /**
     * Static, so it is shared by every instance of this servlet. While it is false, doGet calls
     * initPara, so the bean lookup is retried on each request until it succeeds.
     */
    private static boolean  isInitFlag = false;

    private ConfigCmdSender configCmdSender ;
    private OperLogger operLogger;

    @Override
    public void init() {
    }


    /**
     * Looks up both beans from PanelActivator and sets the flag only when both are non-null.
     * Otherwise it logs, and the next request tries again.
     */
    private void initPara() {

        configCmdSender = PanelActivator.getBean(ConfigCmdSender.class);
        operLogger = PanelActivator.getBean(OperLogger.class);

        if (null != configCmdSender && null != operLogger) {
            // 成功时，标示初始化成功
            isInitFlag = true;
        } else {
            LOGGER.error("can't get the configCmdSender service.");
        }
    }


    @Override
    public void doGet(HttpServletRequest request, HttpServletResponse response) {
        if (!isInitFlag) {
            initPara();
        }

        String ip = "";
        String position = "";
        String cmd = "";
        String deviceName = "";
        String devID = "";
        int chassisIndex = -1;
	    String userInfoIdentifier = "userInfoIdentifier";
        HttpSession httpSession = request.getSession();       
        UserInfo userInfo = null;
        // A failed cast is only logged, and userInfo stays null; that null is still passed to
        // every panelLog call below.
        try {
            userInfo = (UserInfo)httpSession.getAttribute(userInfoIdentifier);
        } catch (Exception e) {
            LOGGER.error(e.getMessage());
        }
        String cardIndex = "";

        // Any IOException from a CheckParameter check ends the request here, with nothing written
        // to the response and no operation log entry.
        try {
            ip = CheckParameter.checkIP(request.getParameter("deviceIP"));
            deviceName = request.getParameter("deviceName");
            position = CheckParameter.checkNull(request.getParameter("position"));
            chassisIndex = Integer.parseInt(CheckParameter.checkNum(request.getParameter("chassisId")));
            cmd = CheckParameter.checkNum(request.getParameter("cmdCode").toUpperCase(Locale.US));
            devID = CheckParameter.checkNum(request.getParameter("deviceId"));
            cardIndex = CheckParameter.checkStr(request.getParameter("cardIndex"));
        } catch (IOException e) {
            LOGGER.error(e.getMessage());
            return;
        }
        // A nonzero result means the right is denied. The check uses the header token from
        // JSONRPCContextHolder plus the device id and command code as ints, with a null id or code
        // sent as -1.
        int authResu = PlatformCheckRightUtil.checkRight(JSONRPCContextHolder.getHeaderToken(), 
                Integer.parseInt(null != devID ? devID : "-1"), 
                Integer.parseInt(null != cmd ? cmd : "-1"), true);
        PrintWriter out = null;
        OperResult<String> operResult = new OperResult<String>();
        // The result starts as OK; the second-authentication step or the reset call may turn it
        // into NOK.
        operResult.setResultType(ResultType.OPER_OK);
        try {
            // If the writer can't be obtained, out stays null. Every later write is guarded, so
            // the reset still runs, but the client gets no body.
            out = response.getWriter();
        } catch (IOException e1) {
            LOGGER.error(e1.getMessage());
        }
        // On denial, a NOK result with this fixed error code is written and the method returns
        // before any operation log entry is made.
        if (0 != authResu) {
            operResult.setResultType(ResultType.OPER_NOK);
            operResult.addErrorInfo(new ErrorInfo<>(ip, 1107329335));
            if (null != out) {
                out.print(operResult.toRspString());
                out.close();
            }
            return;
        }
        long cmdCode = Long.parseLong(cmd);
        String operName = PanelMsgUtil.getI18NCmd(cmdCode);
        String errorInfor = null;
        String perDes = PanelMsgUtil.getI18NMsg("DEVICENAME") + ":" + deviceName + "," 
                + PanelMsgUtil.getI18NMsg("DEVICEIP") + ":" + ip + "," 
                + PanelMsgUtil.getI18NMsg("SUBCARDBOARDPOSITION") + ":" + position;
        
        String userName = request.getParameter("userName");
        String password = request.getParameter("password");
        // Stays null unless both userName and password are present; the null is then passed on as
        // is.
        SecondAuthUserInfo secAuthUserInfo = null;
        if (userName!=null && password!=null) {
            secAuthUserInfo = new SecondAuthUserInfo();
            secAuthUserInfo.setUserName(userName);
            secAuthUserInfo.setPassword(password);
        }
        // A single condition, whose FDN is built from the device id; for example, devID "12" gives
        // "NE=12".
        List<OperationCondition> operationConditions = new ArrayList<OperationCondition>();
        OperationCondition operationCondition = new OperationCondition();
        List<String> fdn = new ArrayList<String>();
        fdn.add("NE="+devID);
        operationCondition.setType(OBJECT_TYPE.getBytes(StandardCharsets.UTF_8));
        operationCondition.setFdn(fdn);
        operationConditions.add(operationCondition);
        // Returns the description to use from here on and may mark operResult as NOK with error
        // infos. The branch below reads that result type.
        perDes = PanelSecondAuthUtil.getSecondAuthResult(secAuthUserInfo, cmd, operationConditions, operResult, perDes);
        if (ResultType.OPER_OK == operResult.getResultType()){
            // A missing sender marks the result NOK but does not return, so the failure still
            // reaches the operation log below.
            if (null == configCmdSender) {
                LOGGER.error("ConfigCmdSender serveice is null!");
                operResult.setResultType(ResultType.OPER_NOK);
                operResult.addErrorInfo(new ErrorInfo<>(ip, 1107493029));
            }
            LOGGER.info("begin to reset subcard,position={}", StringUtil.filterLog(position));
            // When the call is made, its result fully replaces operResult, including any error
            // info added above.
            if (configCmdSender != null && devID != null) {
                operResult = configCmdSender.resetSubCard(ip, position, chassisIndex, cardIndex, Integer.valueOf(devID));
            }
            if (operResult.getResultType() == ResultType.OPER_OK) {
                errorInfor = PanelMsgUtil.getI18NError(0);
                operLogger.panelLog(cmdCode, operName, "VMT", OperLogType.SUCCESS, perDes, 0, errorInfor, userInfo);
            } else {
                // The log records only the first error's code, but a description built from all
                // the error infos.
                int errorCode = operResult.getErrorInfos().get(0).getErrorCode();
                errorInfor = PanelErrorUtil.getErrorDes(operResult.getErrorInfos());
                operLogger.panelLog(cmdCode, operName, "VMT", OperLogType.FAIL, perDes, errorCode, errorInfor, userInfo);
            }
        } else {
            // In the second-authentication failure path, the first error code, as a string, is
            // used as the message key for the log text.
            int errorCode = operResult.getErrorInfos().get(0).getErrorCode();
            errorInfor = PanelMsgUtil.getI18NMsg(String.valueOf(errorCode));
            operLogger.panelLog(cmdCode, operName, "VMT", OperLogType.FAIL, perDes, errorCode, errorInfor, userInfo);
        }

        // The writer is closed after printing, so nothing more can be written to this response.
        if (null != out) {
            out.print(operResult.toRspString());
        }
        if (null != out) {
            out.close();
        }
        LOGGER.info("end to reset subCard,position={}", StringUtil.filterLog(position));
    }

    @Override
    public void doPost(HttpServletRequest request, HttpServletResponse response) {
        doGet(request, response);
    }


}
