/*
 * Tracks which browsers are online in a static map keyed by browser ID. It passes session events
 * on to registered QatHttpSessionListeners and HeartBeatEventListeners. Heartbeats
 * (refreshOnlineState, getOrCreateBrowserInfo) mark an entry alive. A Timer started in the
 * constructor clears that flag on each pass, so an entry still not alive on the next pass is
 * removed, its sessions are closed through every listener, and heartbeat listeners are told it
 * died. handleCookie writes or expires a "sessionid" cookie at login and logout. All state is
 * static and shared by every instance, while each constructed instance starts its own timer.
 */
package com.huawei.vmf.qat.security.support.impl;

import com.huawei.vmf.qat.common.MessageUtil;
import com.huawei.vmf.qat.common.SystemConfiguration;
import com.huawei.vmf.qat.common.rsp.OperErrorInfo;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.OperResultType;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.security.support.BrowserInfo;
import com.huawei.vmf.qat.security.support.HeartBeatEventListener;
import com.huawei.vmf.qat.security.support.HttpSessionManager;
import com.huawei.vmf.qat.security.support.PageType;
import com.huawei.vmf.qat.security.support.PrimaryDeviceHolder;
import com.huawei.vmf.qat.security.support.QatHttpSessionListener;
import com.huawei.vmf.qat.security.support.SessionDataHolder;
import com.huawei.vmf.qat.security.util.HttpReqUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * httpsession 管理接口
 * 定时任务每隔sessionCheckIntervalTime(分钟)检查一次心跳，两次检查之间没有心跳的浏览器视为超时，
 * 会执行delHttpSession并通知心跳监听者
 */
public class HttpSessionManagerImpl implements HttpSessionManager {

    private static final Logger LOGGER = LoggerFactory.getLogger(HttpSessionManagerImpl.class);
    
    /**
     * Plain ArrayList shared by all instances; addHttpSessionListener keeps it free of duplicates.
     */
    private static final List<QatHttpSessionListener> LISTENER_LIST = new ArrayList<QatHttpSessionListener>();
    
    /**
     * <i>browserID<i> to browser info.<br>
     * one browserID maps to at most one device
     */
    private static final Map<String, BrowserInfo> ONLINE_BROWSERMAP = new ConcurrentHashMap<String, BrowserInfo>();

    /**
     * Guarded by its own monitor in both addHeartBeatEventListener and notifySessionDead.
     */
    private static final Collection<HeartBeatEventListener> HEARTBEAT_EVENT_LISTENERS = new ArrayList<HeartBeatEventListener>();
    
    /**
     * Check interval in minutes from configuration, defaulting to 15.
     */
    private static final int SESSION_CHECK_INTERVAL_TIME = Integer.parseInt(SystemConfiguration.getProperty("sessionCheckIntervalTime", "15"));
    
    /**
     * Converted to milliseconds: the default 15 gives 60 * 1000 * 15 = 900000.
     */
    private final int SESSION_CHECK_INTERVAL = 60 * 1000 * SESSION_CHECK_INTERVAL_TIME;
    
    /**
     * Cookie max age in seconds: 2 * 365 * 86400 = 63072000.
     */
    private final int TWO_YEAR = 2 * 365 * 24 * 60 * 60;

    /**
     * Starts the heartbeat timer at once; the first check runs with zero delay.
     */
    public HttpSessionManagerImpl() {
        browserHttpSessionMap();
    }

    /**
     * Each listener's openHttpSession runs with the browser ID from SessionDataHolder, but only
     * while PrimaryDeviceHolder has a device ID. A failure marks the result NOK and adds the error
     * code and message, and the remaining listeners still run.
     */
    @Override
    public OperResult<Void, Void> addHttpSession(final HttpSession httpSession) {
        String browserId = SessionDataHolder.getBrowserId();
        Iterator<QatHttpSessionListener> itr = LISTENER_LIST.iterator();
        OperResult<Void, Void> operResult = new OperResult<Void, Void>();
        while (itr.hasNext()) {
            QatHttpSessionListener listener = itr.next();
            if (PrimaryDeviceHolder.getDeviceId() != null) {
                try {
                    listener.openHttpSession(browserId);
                } catch (QatOperException e) {
                    LOGGER.warn("open Http session failed.", e);
                    int errorCode = e.getErrorCode();
                    operResult.setResultType(OperResultType.OPER_NOK);
                    OperErrorInfo<Void> errorInfo = new OperErrorInfo<Void>(errorCode);
                    errorInfo.setNeErrorMsg(e.getOperObjMessage());
                    operResult.addError(errorInfo);
                }
            }
        }
        return operResult;
    }

    /**
     * A listener already present (by equals) is not added again, so it gets each event once.
     */
    @Override
    public void addHttpSessionListener(final QatHttpSessionListener listener) {
        if (!LISTENER_LIST.contains(listener)) {
            LISTENER_LIST.add(listener);
        }
    }
    
    /**
     * Removes the entry and notifies heartbeat listeners; an unknown browser ID removes nothing,
     * and the null it yields makes notifySessionDead return.
     */
    @Override
    public void clearOnlineState(final String browserId, final String deviceIp) {
        notifySessionDead(ONLINE_BROWSERMAP.remove(browserId));
    }

    /**
     * Every listener is asked to close the session; each failure adds its error code and the loop
     * moves on to the next listener.
     */
    @Override
    public OperResult<Void, Void> delHttpSession(final String browserId, final PageType pageType) {
        OperResult<Void, Void> operResult = new OperResult<Void, Void>();
        for (QatHttpSessionListener listener : LISTENER_LIST) {
            try {
                listener.closeHttpSession(browserId, pageType);
            } catch (QatOperException ex) {
                operResult.addError(ex.getErrorCode());
                LOGGER.error("Error when closing the http session", ex);
            }
        }
        return operResult;
    }

    /**
     * Returns an empty result without touching any state.
     */
    @Override
    public OperResult<Void, Void> delNetconfSession(final String sessionID, final PageType pageType) {
        return new OperResult<Void, Void>();
    }

    /**
     * Returns the first listener's map while a device ID is set; with no listeners or no device ID
     * the result is null.
     */
    @Override
    public Map<String, String> getDeviceInfoMap(final String devIp) {
        Iterator<QatHttpSessionListener> itr = LISTENER_LIST.iterator();
        while (itr.hasNext()) {
            QatHttpSessionListener listener = itr.next();
            if (PrimaryDeviceHolder.getDeviceId() != null) {
                return listener.getDeviceInfoMap(devIp);
            }
        }
        return null;
    }

    /**
     * "addCookie" writes the session cookie at login; any other operation value expires it.
     */
    @Override
    public OperResult<Void, String> handleCookie(final HttpServletRequest req, final HttpServletResponse rsp,
        final String operation) {
        OperResult<Void, String> operResult = new OperResult<Void, String>();

        // 获取session cookie，例如sessionid。

        if (operation.equals("addCookie")) {// 登录时写入当前SessionId，并设置path和boolean属性
            String sessionid = null;
            String currentSessionId = req.getSession().getId();
            // If the request already carries a sessionid cookie equal to the current session ID,
            // this login is refused with the error code below and no cookie is written.
            if (isCurrentSessionIdInCookies(currentSessionId, req.getCookies())) {
                sessionid = currentSessionId;
            }

            if (null != sessionid) {
                // 说明不允许同一用户(browserid)没退出,再次上次登录 A用户
                operResult.setResultType(OperResultType.OPER_NOK);
                OperErrorInfo<String> errorInfo =
                    new OperErrorInfo<String>(MessageUtil.getI18NMsg("oper_obj_none"), 1107525796);
                operResult.addError(errorInfo);

                LOGGER.debug("Login vmt fail, cause ,this session user is login in!");
                return operResult;
            }
            // 写入sessionid cookie
            Cookie cookie = new Cookie("sessionid", currentSessionId);
            // Lives two years on path "/", and is sent only over secure connections and hidden
            // from scripts.
            cookie.setMaxAge(TWO_YEAR);
            cookie.setPath("/");
            cookie.setSecure(true);
            cookie.setHttpOnly(true);
            rsp.addCookie(cookie);
        } else {// 登出删除SessionId
            // Same name and path with max age 0 tells the browser to delete the cookie.
            Cookie cookie = new Cookie("sessionid", null);
            cookie.setMaxAge(0);
            cookie.setPath("/");
            cookie.setSecure(true);
            cookie.setHttpOnly(true);
            rsp.addCookie(cookie);
        }

        LOGGER.info("handleCookie succ, operation: {}", operation);
        return operResult;
    }

    /**
     * An existing entry only gets its alive flag; a new one is added with device ID -1 and the
     * given IP.
     */
    @Override
    public void refreshOnlineState(final String browserId, final String deviceIp, final boolean isAlive) {
        BrowserInfo browser = ONLINE_BROWSERMAP.get(browserId);
        if (null != browser) {
            browser.setAlive(isAlive);
            return;
        }
        browser = new BrowserInfo(browserId, -1, deviceIp, isAlive);
        ONLINE_BROWSERMAP.put(browserId, browser);

    }

    /**
     * Counts every entry, including those with no device IP, which the timer never expires.
     */
    @Override
    public int getAllOnLineNum() {
        return ONLINE_BROWSERMAP.size();
    }

    @Override
    public void removeHttpSessionListener(final QatHttpSessionListener listener) {
        LISTENER_LIST.remove(listener);
    }

    /**
     * 启动心跳检查定时任务<br>
     */
    private void browserHttpSessionMap() {
        // The no-argument Timer runs on a non-daemon thread; the task fires at once and then every
        // SESSION_CHECK_INTERVAL milliseconds.
        Timer t = new Timer();
        t.schedule(new VMTTimerTask(), 0, SESSION_CHECK_INTERVAL);
    }

    /**
     * Closes the dead browser's sessions for the ONLINE page type and logs the outcome by client
     * ID.
     */
    private void doRemoveFromBrowserIdMap(final BrowserInfo browser) {
        OperResult<Void, Void> operResult = this.delHttpSession(browser.getBrowserId(), PageType.ONLINE);
        if (OperResultType.OPER_NOK == operResult.getResultType()) {
            LOGGER.error("delete browser Id Failed! clientId={}.", HttpReqUtil.getClientId(browser.getHttpSessionId(),
                browser.getBrowserId()));
        } else {
            LOGGER.info("delete browser Id success! clientId={}.",
                HttpReqUtil.getClientId(browser.getHttpSessionId(), browser.getBrowserId()));
        }
    }

    /**
     * True only when a cookie named "sessionid" holds exactly the current ID; a request with no
     * cookies gives false.
     */
    private boolean isCurrentSessionIdInCookies(final String currSessionid, final Cookie[] cookies) {
        if (null == cookies) {
            return false;
        }
        for (Cookie cookie : cookies) {
            if (cookie.getName().equals("sessionid") && currSessionid.equals(cookie.getValue())) {
            	return true;
            }
        }
        return false;
    }

    /**
     * Two-step expiry: the first pass after a heartbeat clears the alive flag, the next pass
     * removes the entry if no heartbeat came in between.
     */
    private class VMTTimerTask extends TimerTask {

        /**
         * {@inheritDoc}
         */
        @Override
        public void run() {
            LOGGER.info("begin http session check timer task.");
            // Exceptions are caught and logged, because one escaping run would end the Timer
            // thread and stop all later checks.
            try {
                // Entries are taken out under the map lock, and listener callbacks then run
                // outside it.
                Set<BrowserInfo> deadBrowser = removeUnaliveBrowser();
                for (BrowserInfo browser : deadBrowser) {
                    doRemoveFromBrowserIdMap(browser);
                    notifySessionDead(browser);
                }
            } catch (Exception t) {
                LOGGER.error("VMTTimerTask.run failed", t);
            }
            LOGGER.info("end http session check timer task.");
        }

        /**
         * Entries with an empty device IP are skipped and never expire. E.g. with 15 minutes, a
         * heartbeat just before a pass is cleared by that pass and removed by the next one, so a
         * silent browser goes after 15 to 30 minutes.
         */
        private Set<BrowserInfo> removeUnaliveBrowser() {
            Set<BrowserInfo> deadBrowsers = new HashSet<BrowserInfo>();
            // Same lock as getOrCreateBrowserInfo, so a heartbeat cannot land between the alive
            // test and the removal.
            synchronized (ONLINE_BROWSERMAP) {
                Iterator<Map.Entry<String, BrowserInfo>> it = ONLINE_BROWSERMAP.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, BrowserInfo> entry = it.next();
                    String browserId = entry.getKey();
                    BrowserInfo browser = entry.getValue();
                    if (StringUtils.isEmpty(browser.getDevIp())) {
                        continue;
                    }
                    if (browser.isAlive()) {
                        LOGGER.debug("online page is alive! clientId={}, devIp={}.",
                            HttpReqUtil.getClientId(null, browser.getBrowserId()), browser.getDevIp());
                        browser.setAlive(false);
                    } else {
                        LOGGER.warn("browser is dead. clientId={}, devIp={}. ",
                            HttpReqUtil.getClientId(null, browserId), browser.getDevIp());
                        it.remove();
                        deadBrowsers.add(browser);
                    }
                }
            }
            return deadBrowsers;
        }
    }

    /**
     * An existing entry takes a non-null, different devId and a non-empty, different devIp. It
     * always takes the session ID and becomes alive. A missing entry is created alive. The lock
     * keeps the lookup and put together.
     */
    public static void getOrCreateBrowserInfo(final String browserId, final Integer devId, final String devIp,
        final String httpSessionId) {
        BrowserInfo browser = null;
        synchronized (ONLINE_BROWSERMAP) {
            if (ONLINE_BROWSERMAP.containsKey(browserId)) {
                browser = ONLINE_BROWSERMAP.get(browserId);
                if (null != devId && !devId.equals(browser.getDevId())) {
                    browser.setDevId(devId);
                }
                if (StringUtils.isNotEmpty(devIp) && !devIp.equals(browser.getDevIp())) {
                    browser.setDevIp(devIp);
                }
                browser.setHttpSessionId(httpSessionId);
                browser.setAlive(true);

            }
            if (browser == null) {
                browser = new BrowserInfo(browserId, devId, devIp, true);
                browser.setHttpSessionId(httpSessionId);
                ONLINE_BROWSERMAP.put(browserId, browser);
            }
        }
    }

    /**
     * Each heartbeat listener gets the browser ID and a one-element list holding its device IP; a
     * null browser notifies no one.
     */
    private void notifySessionDead(final BrowserInfo browser) {
        if (null == browser) {
            return;
        }
        synchronized (HEARTBEAT_EVENT_LISTENERS) {
            for (HeartBeatEventListener listener : HEARTBEAT_EVENT_LISTENERS) {
                listener.onSessionDead(browser.getBrowserId(), Arrays.asList(browser.getDevIp()));
            }
        }
    }

    /**
     * 添加心跳监听者
     *
     * @param heartBeatEventListener
     */
    @Override
    public void addHeartBeatEventListener(final HeartBeatEventListener heartBeatEventListener) {
        // Shares the lock with notifySessionDead so the list is not changed mid-iteration; unlike
        // addHttpSessionListener, duplicates are allowed here.
        synchronized (HEARTBEAT_EVENT_LISTENERS) {
            HEARTBEAT_EVENT_LISTENERS.add(heartBeatEventListener);
        }
    }
}
