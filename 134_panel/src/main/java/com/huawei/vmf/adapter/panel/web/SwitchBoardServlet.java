package com.huawei.vmf.adapter.panel.web;

import com.huawei.vmf.adapter.panel.activator.PluginHolder;
import com.huawei.vmf.adapter.panel.common.ErrorInfo;
import com.huawei.vmf.adapter.panel.common.OperResult;
import com.huawei.vmf.adapter.panel.common.ResultType;
import com.huawei.vmf.adapter.panel.communication.ConfigCmdSender;
import com.huawei.vmf.adapter.panel.util.CheckParameter;
import com.huawei.vmf.adapter.panel.util.PanelActivator;
import com.huawei.vmf.adapter.panel.util.PanelErrorUtil;
import com.huawei.vmf.adapter.panel.util.PanelMsgUtil;
import com.huawei.vmf.adapter.panel.util.Util;
import com.huawei.vmf.qat.common.log.OperLogType;
import com.huawei.vmf.qat.common.log.OperLogger;
import com.huawei.vmf.qat.security.support.UserInfo;
import com.huawei.vmf.qat.security.util.HttpReqUtil;
import com.huawei.vmf.qat.security.util.PlatformCheckRightUtil;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SwitchBoardServlet extends HttpServlet {

    private static final Logger LOGGER = LoggerFactory.getLogger(SwitchBoardServlet.class);

    private static final long serialVersionUID = 7308624761673389498L;

    private ConfigCmdSender configCmdSender ;

    private OperLogger operLogger;

    /**
     * Static and shared by all instances; while it is false, doGet calls initPara on each request.
     */
    private static boolean  isInitFlag = false;
    @Override
    public void init() {
    }
    
    /**
     * Sets the flag only when both beans are found, so a failed lookup is retried on the next
     * request.
     */
    private void initPara() {
        
        configCmdSender = PanelActivator.getBean(ConfigCmdSender.class);
        operLogger = PanelActivator.getBean(OperLogger.class);
        if (null != configCmdSender && null != operLogger) {
            // 成功时，标示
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
        // This fixed code is used for both the right check and the operation log, so this servlet
        // serves only that one command.
        String cmd = "11544883";
        String deviceName = "";
        Integer chassisIndex = -1;
        String devID = "";
        String userInfoIdentifier = "userInfoIdentifier";
        HttpSession httpSession = request.getSession();
        UserInfo userInfo = null;
        try {
            userInfo = (UserInfo)httpSession.getAttribute(userInfoIdentifier);
        } catch (Exception e) {
            LOGGER.error(e.getMessage());
        }
        try {
            ip = CheckParameter.checkIP(request.getParameter("deviceIP"));
            try {
                // The device name is URL-decoded as UTF-8; if decoding fails, it stays "".
                deviceName = URLDecoder.decode(request.getParameter("deviceName"), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                LOGGER.error("decode deviceName fail.");
            }
            position = getSessionPanelPosition(request.getParameter("position"));
            chassisIndex = Integer.valueOf(CheckParameter.checkNum(request.getParameter("chassisId")));
            devID = CheckParameter.checkNum(request.getParameter("deviceId"));
        } catch (IOException e) {
            LOGGER.error(e.getMessage());
            return;
        }
        // If Util reports any of these values as null, an IllegalArgumentException is thrown
        // instead of a result being written.
        Object[] obj = new Object[] {ip, position, deviceName, cmd, chassisIndex, devID};
        if (Util.getInstance().hasNullParameter(obj)) {
            throw new IllegalArgumentException();
        }
        OperResult<String> operResult = null;
        PrintWriter out = null;
        out = getPrintOut(response);
        int authResu = -1;
        // Unlike the token used for subcard reset, this one comes from HttpReqUtil using the
        // request and response.
        String token = HttpReqUtil.getToken(request, response);
        // If checkRight throws, authResu keeps its value of -1, so the failure is handled as a
        // denied right.
        try {

            authResu = PlatformCheckRightUtil.checkRight(token, 
                    Integer.parseInt(null != devID ? devID : "-1"), 
                    Integer.parseInt(cmd), true);
        } catch (Exception e) {
            LOGGER.error("PlatformCheckRightUtil.checkRight failed devid:{}, cmd:{}, result :{}", 
                    new Object[] {devID, cmd, authResu});
        }
        
        if (0 != authResu) {
            operResult = makeOperResult(ip, 1107329335);
            printResu(operResult, out);
            return;
        }
        String strSwitchBoardIndex = ip + "_" + position;
        String strSwitchBoardInfo;
        // 用来控制board执行状态，防多点执行
        synchronized (SwitchBoardServlet.class) {
            strSwitchBoardInfo = PluginHolder.getSwitchBoardInfo(strSwitchBoardIndex);
            if (null == strSwitchBoardInfo) {
                PluginHolder.addSwitchBoardInfo(strSwitchBoardIndex, "");
            }
        }
        if (null == strSwitchBoardInfo) {
            try {
                if (null == configCmdSender) {
                    LOGGER.error("service configCmdSender is null or checkright not success"
                            + " :authResu={}  configCmdSender={}",
                            authResu,configCmdSender);
                    operResult = makeOperResult(ip, 1107493022);
                } else {
                    LOGGER.info("begin to switch board,position={}", position);
                    // If no call is made, operResult stays null, and the block below then skips
                    // both the operation log and the response.
                    if (devID != null) {
                        operResult = configCmdSender.switchoverBoard(ip, position, chassisIndex, Integer.valueOf(devID));
                    }
                }
            } finally {
                // Runs in finally, so the marker is removed even if switchoverBoard throws.
                // Without this, the board would stay marked as busy.
                PluginHolder.deleteSwitchBoardInfo(strSwitchBoardIndex);
            }
            long cmdCode = Long.parseLong(cmd);
            String operName = PanelMsgUtil.getI18NCmd(cmdCode);
            String perDes = PanelMsgUtil.getI18NMsg("DEVICENAME") + ":" + deviceName + "," 
                    + PanelMsgUtil.getI18NMsg("DEVICEIP") + ":" + ip + "," + PanelMsgUtil.getI18NMsg("BOARDPOSITION") 
                    + ":" + position;
            String errorInfor = null;
            if (operResult != null) {
                if (operResult.getResultType() == ResultType.OPER_OK) {
                    errorInfor = PanelMsgUtil.getI18NError(0);
                    operLogger.panelLog(cmdCode, operName, "VMT", OperLogType.SUCCESS, perDes, 0, errorInfor, userInfo);
                } else {
                    // The log records the first error's code, with a description built from all
                    // the error infos.
                    int errorCode = operResult.getErrorInfos().get(0).getErrorCode();
                    errorInfor = PanelErrorUtil.getErrorDes(operResult.getErrorInfos());
                    operLogger.panelLog(cmdCode, operName, "VMT", OperLogType.FAIL, perDes, errorCode, errorInfor, userInfo);
                }
                printResu(operResult, out);
                LOGGER.info("end to switch board,position={}",position);
            }
        } else {
            // A request that finds the marker logs only; it writes no body and does not close the
            // writer.
            LOGGER.info("SwitchBoard is running, strSwitchBoardIndex = {}", strSwitchBoardIndex);
        }
    }

    /**
     * Writes the response string and closes the writer; each path calls this at most once.
     */
    private void printResu(OperResult<String> operResult, PrintWriter out) {
        if (null != out) {
            out.print(operResult.toRspString());
        }
        if (null != out) {
            out.close();
        }
    }

    /**
     * Catches both IOException and any other exception and returns null in either case; callers
     * must handle a null writer.
     */
    private PrintWriter getPrintOut(HttpServletResponse response) {
        PrintWriter out = null;

        try {
            out = response.getWriter();
        } catch (IOException e1) {
            LOGGER.error(e1.getMessage());
        } catch (Exception e) {
            LOGGER.error("response.getWriter(): ", e);
        }
        return out;
    }

    /**
     * Builds a NOK result holding a single error info for the given ip and code.
     */
    private OperResult<String> makeOperResult(String ip, int errCode) {
        OperResult<String> operResult = new OperResult<String>();

        operResult.setResultType(ResultType.OPER_NOK);
        operResult.addErrorInfo(new ErrorInfo<>(ip,errCode));

        return operResult;
    }

    @Override
    public void doPost(HttpServletRequest request, HttpServletResponse response) {
        doGet(request, response);
    }

    /**
     * Positions starting with "clc" or "ccc" are returned unchanged, without passing through
     * CheckParameter.checkNull. Any IOException from that check reaches the catch in doGet.
     */
    private String getSessionPanelPosition(String position) throws IOException {
        if (position.startsWith("clc") || position.startsWith("ccc")) {
            return position;
        } else {
            return CheckParameter.checkNull(position);
        }
    }

}
