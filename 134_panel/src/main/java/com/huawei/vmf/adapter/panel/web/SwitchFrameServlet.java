/*
 * Performs a frame switchover on a device for a web request, and doPost hands POST requests to the
 * same path as GET. Request parameters are checked first, then the caller's right to run the
 * command on the device. After that, ConfigCmdSender does the switchover and OperLogger records
 * the outcome. The OperResult is written to the response in every case except when a parameter
 * check fails or the writer cannot be obtained. The collaborator beans are fetched lazily from
 * PanelActivator, guarded by a static flag shared by all instances.
 */
package com.huawei.vmf.adapter.panel.web;

import com.huawei.vmf.adapter.panel.common.ErrorInfo;
import com.huawei.vmf.adapter.panel.common.OperResult;
import com.huawei.vmf.adapter.panel.common.ResultType;
import com.huawei.vmf.adapter.panel.communication.ConfigCmdSender;
import com.huawei.vmf.adapter.panel.util.CheckParameter;
import com.huawei.vmf.adapter.panel.util.PanelActivator;
import com.huawei.vmf.adapter.panel.util.PanelErrorUtil;
import com.huawei.vmf.adapter.panel.util.PanelMsgUtil;
import com.huawei.vmf.adapter.panel.util.Util;
import com.huawei.vmf.qat.common.json.JSONRPCContextHolder;
import com.huawei.vmf.qat.common.log.OperLogType;
import com.huawei.vmf.qat.common.log.OperLogger;
import com.huawei.vmf.qat.security.support.UserInfo;
import com.huawei.vmf.qat.security.util.PlatformCheckRightUtil;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Locale;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SwitchFrameServlet extends HttpServlet {


    private static final Logger LOGGER = LoggerFactory.getLogger(SwitchFrameServlet.class);

    private static final long serialVersionUID = 5080199896940440411L;

    /**
     * Shared by every instance of this servlet and set only after both beans are found, so a
     * failed lookup is tried again on the next request.
     */
    private static boolean isInitFlag = false;

    private ConfigCmdSender configCmdSender ;

    private OperLogger operLogger;

    /**
     * Resolves both collaborators. If either is null, the flag stays false and an error is logged.
     */
    private void initPara() {

        configCmdSender = PanelActivator.getBean(ConfigCmdSender.class);
        operLogger = PanelActivator.getBean(OperLogger.class);
        if ((null == configCmdSender) || (null == operLogger)) {           
            LOGGER.error("can't get the configCmdSender service.");
        } else {
        	isInitFlag = true;
        }
    }
    @Override
    public void doGet(HttpServletRequest req, HttpServletResponse resp) {
    	if (!isInitFlag) {
			initPara();
		}
        String ip = "";
        String position = "";
        // The same command code serves as an int for the right check and as a long for the log
        // entry.
        String cmd = "11544905";
        String cName = "";
        String strDevID = "";
        int devID = -1;
        
        // Any IOException from a check ends the request at once, with no response written and
        // nothing logged to OperLogger.
        try {
            ip = CheckParameter.checkIP(req.getParameter("deviceIP"));
            position = CheckParameter.checkNull(req.getParameter("position"));
            cName = CheckParameter.checkStr(req.getParameter("name"));
            strDevID = CheckParameter.checkNum(req.getParameter("deviceId"));
            // A deviceId of "12" gives devID 12. When checkNum yields null, devID stays -1 and the
            // switchover call is later skipped.
            devID = null != strDevID ? Integer.parseInt(strDevID) : -1;
        } catch (IOException e) {
            LOGGER.error(e.getMessage());
            return;
        }

        Object[] obj = new Object[] {ip, position, Locale.getDefault(), cmd, cName, devID};
        if (Util.getInstance().hasNullParameter(obj)) {
            throw new IllegalArgumentException();
        }
        // A result of 0 means the right is granted. Any other value answers OPER_NOK with a fixed
        // error code and returns before any switchover or logging.
        int authResu = PlatformCheckRightUtil.checkRight(JSONRPCContextHolder.getHeaderToken(), devID, Integer.parseInt(cmd), true);
        OperResult<String> operResult = new OperResult<String>();
        PrintWriter out = null;
        // If the writer cannot be obtained, the failure is only logged. The switchover and logging
        // still run, but nothing is written back.
        try {
            out = resp.getWriter();
        } catch (IOException e1) {
            LOGGER.error(e1.getMessage());
        }
        if (0 != authResu) {
            operResult.setResultType(ResultType.OPER_NOK);
            operResult.addErrorInfo(new ErrorInfo<>(ip, 1107329335));
            if (null != out) {
                out.print(operResult.toRspString());
                out.close();
            }
            return;
        }
        // Without the sender, the NOK result is returned without an operation log entry.
        if (null == configCmdSender) {
            LOGGER.error("service configCmdSender is null!");
            operResult.setResultType(ResultType.OPER_NOK);
            operResult.addErrorInfo(new ErrorInfo<>(ip, 1107493022));
        } else {
            // With no device id, the newly built OperResult is logged and returned as it is.
            if (strDevID != null) {
                operResult = configCmdSender.switchoverFrame(ip, cName, devID);
            }
            long cmdCode = Long.parseLong(cmd);
            String operName = PanelMsgUtil.getI18NCmd(cmdCode);
            // The description reads "<DEVICEIP text>:<ip>,<FRAMEPOSITION text>:<position>" using
            // localized labels.
            String perDes = PanelMsgUtil.getI18NMsg("DEVICEIP") + ":" + ip + "," 
                    + PanelMsgUtil.getI18NMsg("FRAMEPOSITION") + ":" + position;
            String errorInfor = null;
            HttpSession session = req.getSession();
            final String str = "userInfoIdentifier";
            // The session attribute may be absent, in which case getAttribute returns null and
            // null is passed to the logger.
            UserInfo userInfo = (UserInfo)session.getAttribute(str);
        if (operResult.getResultType() == ResultType.OPER_OK) {
            errorInfor = PanelMsgUtil.getI18NError(0);
            operLogger.panelLog(cmdCode, operName, "VMT", OperLogType.SUCCESS, perDes, 0, errorInfor, userInfo);
        } else {
            // Expects at least one ErrorInfo. The first entry's code becomes the logged error
            // code, while the text is built from the whole list.
            int errorCode = operResult.getErrorInfos().get(0).getErrorCode();
            errorInfor = PanelErrorUtil.getErrorDes(operResult.getErrorInfos());
            operLogger.panelLog(cmdCode, operName, "VMT", OperLogType.FAIL, perDes, errorCode, errorInfor, userInfo);
        }
        }  

        if (null != out) {
            out.print(operResult.toRspString());
        }
        if (null != out) {
            out.close();
        }
    }

    @Override
    public void doPost(HttpServletRequest request, HttpServletResponse response) {
        doGet(request, response);
    }

}
