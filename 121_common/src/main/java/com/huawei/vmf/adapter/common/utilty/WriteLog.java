/*
 * Builds operation-log records (OperLogInfo) from a user id, command id, error code, result,
 * location, tid and sid, then hands each record to a registered ILoggerWriter extension or, when
 * none is registered, to OperLoggerMgr. The three writeLog overloads differ only in how the
 * location is filled: a string is used as given, a numeric address is converted by longToIp, and a
 * Task is resolved through a REST session lookup. The Task path must run writeLogTask,
 * writeLogCallBack and doWriteLog in that order, because the callback may overwrite the default
 * location before the record is sent. The remaining helpers read the user id or client IP from a
 * task's token and fall back to 0 or the default address.
 */
package com.huawei.vmf.adapter.common.utilty;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.util.restclient.Restful;
import com.huawei.bsp.roa.util.restclient.RestfulFactory;
import com.huawei.bsp.roa.util.restclient.RestfulParametes;
import com.huawei.bsp.roa.util.restclient.RestfulResponse;
import com.huawei.commextend.frameutil.TokenUtil;
import com.huawei.commextend.taskmgr.Task;
import com.huawei.communicate.util.UserInfo;
import com.huawei.uflight.security.operlogmgr.api.OperLogInfo;
import com.huawei.uflight.security.operlogmgr.api.OperLoggerMgr;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.uflight.VMFResourceManger;
import com.huawei.vmf.extendpoint.qat.ILoggerWriter;
import com.huawei.vmf.extendpoint.register.FrameExtendPointServiceMgr;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;

/**
 * Operation log writer
 */
public final class WriteLog {

    private static final Logger LOGGER = RunLogger.getLogger(WriteLog.class);

    /**
     * Fallback location value, always turned into text through longToIp and IpAddressUtil.long2Ip
     * rather than used directly.
     */
    private static final Long DEFAULT_IP = 2130706433L;

    private static final int STATUS_OK = 200;

    private WriteLog() {
    }

    /**
     * Uses the location string exactly as passed, while null object or description text becomes an
     * empty string; the result is always 0 whether or not the write succeeded.
     */
    public static int writeLog(int iUserID, int iCmdID, int iReturn, int iResult, String location, int tid, int sid,
            String paramName, String paramValue) {
        OperLogInfo pLogInfo = new OperLogInfo();
        pLogInfo.setCmdID(iCmdID);
        pLogInfo.setOperateObject((null == paramName) ? "" : paramName);
        pLogInfo.setOperateDesc((null == paramValue) ? "" : paramValue);
        pLogInfo.setResult(iResult);
        pLogInfo.setErrCode(iReturn);
        pLogInfo.setUserID(iUserID);
        pLogInfo.setLocation(location);
        pLogInfo.setTid(tid);
        pLogInfo.setSid(sid);

        // The extension point is looked up on every call, so a writer registered after startup is
        // picked up by the next log write.
        ILoggerWriter iLoggerWriter =
                (ILoggerWriter) FrameExtendPointServiceMgr.getInstance().getExtendPoitService(ILoggerWriter.class);
        if (iLoggerWriter != null) {
            iLoggerWriter.writeLog(pLogInfo);
        }
        else {
            OperLoggerMgr.writeLog(pLogInfo);
        }

        return 0;
    }

    /**
     * Same flow as the string overload, but a null address gives an empty location, and a failed
     * conversion is only logged and also leaves the location empty.
     */
    public static int writeLog(int iUserID, int iCmdID, int iReturn, int iResult, Long ipAddress, int tid, int sid,
            String paramName, String paramValue) {

        OperLogInfo pLogInfo = new OperLogInfo();
        pLogInfo.setCmdID(iCmdID);
        pLogInfo.setOperateObject((null == paramName) ? "" : paramName);
        pLogInfo.setOperateDesc((null == paramValue) ? "" : paramValue);
        pLogInfo.setResult(iResult);
        pLogInfo.setErrCode(iReturn);
        pLogInfo.setUserID(iUserID);
        pLogInfo.setLocation(longToIp(ipAddress));
        pLogInfo.setTid(tid);
        pLogInfo.setSid(sid);

        ILoggerWriter iLoggerWriter =
                (ILoggerWriter) FrameExtendPointServiceMgr.getInstance().getExtendPoitService(ILoggerWriter.class);
        if (iLoggerWriter != null) {
            iLoggerWriter.writeLog(pLogInfo);
        }
        else {
            OperLoggerMgr.writeLog(pLogInfo);
        }

        return 0;
    }

    /**
     * Writes an operation log, taking the client location from the task's session
     *
     * @param iUserID receive user id
     * @param iCmdID command id
     * @param iReturn error code
     * @param iResult operate result
     * @param task current task
     * @param paramName operate object
     * @param paramValue operate information
     */
    public static void writeLog(int iUserID, int iCmdID, int iReturn, int iResult, Task task, int tid, int sid,
            String paramName, String paramValue) {
        OperLogInfo pLogInfo = new OperLogInfo();
        pLogInfo.setCmdID(iCmdID);
        pLogInfo.setOperateObject((null == paramName) ? "" : paramName);
        pLogInfo.setOperateDesc((null == paramValue) ? "" : paramValue);
        pLogInfo.setResult(iResult);
        pLogInfo.setErrCode(iReturn);
        pLogInfo.setUserID(iUserID);
        // The default location stays in the record unless the session lookup below returns a
        // usable "terminal" value.
        pLogInfo.setLocation(longToIp(DEFAULT_IP));

        // The lookup must finish before dispatch because writeLogCallBack mutates pLogInfo, and
        // doWriteLog then adds tid and sid and writes it.
        RestfulResponse rsp = writeLogTask(task);
        writeLogCallBack(pLogInfo, rsp);
        doWriteLog(tid, sid, pLogInfo);
    }

    /**
     * Asks the session service for the caller's own session, passing the task's token in the
     * X-Uni-Session-Id header; a ServiceException is logged and yields null, which the callback
     * treats as "keep the default location".
     */
    private static RestfulResponse writeLogTask(Task task) {
        RestfulParametes restParametes = new RestfulParametes();
        Map<String, String> requestHeaders = new HashMap<String, String>(1);
        requestHeaders.put("X-Uni-Session-Id", task.getMsg().mheader.getTokenString());
        restParametes.setHeaderMap(requestHeaders);

        String getSchma = "/i/unisess/v1/sessions/self";
        Restful rest = RestfulFactory.getRestInstance();
        RestfulResponse rsp = null;

        try {
            rsp = rest.get(getSchma, restParametes);

        }
        catch (ServiceException e) {
            LOGGER.error("getSelfSessionByBspsession failed ", e);
        }
        return rsp;
    }

    private static void writeLogCallBack(OperLogInfo pLogInfo, RestfulResponse rsp) {
        if (rsp == null) {
            return;
        }
        String getResult = null;
        // Only a 200 response whose body is not exactly "{}" is parsed; any other status is logged
        // together with its body and ignored.
        if (rsp.getStatus() == STATUS_OK) {
            if ("{}".equals(rsp.getResponseContent())) {
                LOGGER.error("getSelfSessionByBspsession result is empty");
            }
            else {
                getResult = rsp.getResponseContent();
            }
        }
        else {
            LOGGER.error("getSelfSessionByBspsession status is :{} response:{}", rsp.getStatus(),
                    rsp.getResponseContent());
        }

        if (getResult != null) {
            ObjectMapper om = new ObjectMapper();
            try {
                // The body is read as a JSON object into a Map; malformed JSON raises an
                // IOException, which is logged so the record is still written with its earlier
                // location.
                Object t = om.readValue(getResult, Map.class);
                if (null != t) {
                    Map<?, ?> jsonObject = (Map<?, ?>) t;
                    Object terminalIp = jsonObject.get("terminal");
                    if (terminalIp != null) {
                        pLogInfo.setLocation(terminalIp.toString());
                    }
                }

            }
            catch (IOException e) {
                LOGGER.error("Get real IP failed. {}", e.getMessage());
            }
        }
    }

    /**
     * Sets tid and sid last, then dispatches through the same extension-or-OperLoggerMgr choice as
     * the public overloads.
     */
    private static void doWriteLog(int tid, int sid, OperLogInfo pLogInfo) {
        pLogInfo.setTid(tid);
        pLogInfo.setSid(sid);
        ILoggerWriter iLoggerWriter =
                (ILoggerWriter) FrameExtendPointServiceMgr.getInstance().getExtendPoitService(ILoggerWriter.class);
        if (iLoggerWriter != null) {
            iLoggerWriter.writeLog(pLogInfo);
        }
        else {
            OperLoggerMgr.writeLog(pLogInfo);
        }
    }

    /**
     * Returns 0 when TokenVertifyUtil rejects the task's token, so callers cannot tell an invalid
     * token from a user whose id is 0.
     */
    public static int getUserIDFromTask(Task task) {
        int userID = 0;
        if (!TokenVertifyUtil.isTokenValid(task)) {
            return userID;
        }

        userID = getUserIdFromToken(task.getMsg().mheader.getTokenString());

        return userID;
    }

    /**
     * Resolves the user through TokenUtil; a null token or an unknown user both give 0.
     */
    public static int getUserIdFromToken(String tokenStr) {
        if (tokenStr == null) {
            return 0;
        }
        UserInfo userInfo = TokenUtil.getUserInfo(tokenStr);
        if (userInfo != null) {
            return userInfo.getUserID();
        }
        return 0;
    }

    /**
     * An invalid token short-circuits to the default address without contacting TokenUtil.
     */
    public static String getClientIpFromTask(Task task) {
        String clientIp = longToIp(DEFAULT_IP);
        if (!TokenVertifyUtil.isTokenValid(task)) {
            return clientIp;
        }
        return getClientIpFromToken(task.getMsg().mheader.getTokenString());
    }

    public static String getClientIpFromToken(String tokenStr) {
        String clientIp = longToIp(DEFAULT_IP);
        if (tokenStr == null) {
            return clientIp;
        }
        UserInfo userInfo = TokenUtil.getUserInfo(tokenStr);
        if (userInfo != null) {
            // For a known user, the terminal IP from UserInfo replaces the default as returned.
            clientIp = userInfo.getTerminalIp();
        }
        return clientIp;
    }

    /**
     * Null input gives an empty string, and a VMFException from IpAddressUtil is logged and also
     * gives an empty string, so this method never throws that exception.
     */
    private static String longToIp(Long ipAddress) {
        String ip = "";
        if (ipAddress == null) {
            return ip;
        }
        try {
            ip = IpAddressUtil.long2Ip(ipAddress);
        }
        catch (VMFException e) {
            LOGGER.error("ip address tranfer error", e);
        }
        return ip;
    }

    public static String getString(String key) {
        return VMFResourceManger.getLogString(key);
    }

}
