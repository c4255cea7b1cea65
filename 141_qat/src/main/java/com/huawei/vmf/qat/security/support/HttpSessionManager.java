package com.huawei.vmf.qat.security.support;

import com.huawei.vmf.qat.common.rsp.OperResult;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * Keeps the sessions for each browser, with their online state and listeners. Sessions and netconf
 * sessions are deleted separately for each browser and page type.
 */
public interface HttpSessionManager {
    /**
     * If the login is success, call the method to add this session. The session will be opened by default.
     * 
     * @param session
     *            session
     * @return operResult
     */
    OperResult<Void, Void> addHttpSession(HttpSession session);

    /**
     * get device information map
     * @param devId devId
     * @return Map<String,String>
     */
    Map<String, String> getDeviceInfoMap(String devId);

    /**
     * add HttpSession Listener
     * @param listener listener
     */
    void addHttpSessionListener(QatHttpSessionListener listener);

    /**
     * delete HttpSession
     * @param browserId browserId
     * @param page page
     * @return OperResult<Void,Void>
     */
    OperResult<Void, Void> delHttpSession(String browserId, PageType page);

    /**
     * add ListenerAdapter.
     * @param heartBeatEventListener heartBeatEventListener
     */
    void addHeartBeatEventListener(HeartBeatEventListener heartBeatEventListener);

    /**
     * delete Netconf Session
     * @param browserId browserId
     * @param page page
     * @return OperResult<Void,Void>
     */
    OperResult<Void, Void> delNetconfSession(String browserId, PageType page);

    /**
     * handle http session
     * @param req req
     * @param rsp rsp
     * @param page page
     * @return OperResult<Void,String>
     */
    OperResult<Void, String> handleCookie(HttpServletRequest req, HttpServletResponse rsp, String page);

    /**
     * refresh online state
     * @param browserId browserId
     * @param ip ip
     * @param onLineTimer onLineTimer
     */
    void refreshOnlineState(String browserId, String ip, boolean onLineTimer);

    /**
     * get online number.
     * @return int
     */
    int getAllOnLineNum();

    /**
     * clear online state
     * @param browserId browserId
     * @param devId devId
     */
    void clearOnlineState(String browserId, String devId);

    /**
     * remove HttpSession Listener
     * @param listener listener
     */
    void removeHttpSessionListener(QatHttpSessionListener listener);
}
