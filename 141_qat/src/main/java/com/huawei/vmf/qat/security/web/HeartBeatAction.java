/*
 * Handles periodic heartbeat requests from client pages. It reads the page type, device IP and
 * browser ID, and only for the ONLINE page type does it log the online count and mark the browser
 * and device pair as online in the HttpSessionManager. Invalid request parameters invalidate the
 * session instead. The manager is looked up through the Spring context kept statically by
 * setApplicationContext, once init or initExt has run.
 */
package com.huawei.vmf.qat.security.web;

import com.huawei.vmf.adapter.common.exception.ServiceNotAvailableException;
import com.huawei.vmf.common.exception.VMFException;
import com.huawei.vmf.common.tool.StringUtil;
import com.huawei.vmf.qat.common.check.HttpReqParaExceptionHandler;
import com.huawei.vmf.qat.common.check.HttpReqParaInvalidateException;
import com.huawei.vmf.qat.security.support.Action;
import com.huawei.vmf.qat.security.support.ActionExt;
import com.huawei.vmf.qat.security.support.HttpReqParaInfoEnum;
import com.huawei.vmf.qat.security.support.HttpSessionManager;
import com.huawei.vmf.qat.security.support.PageType;
import com.huawei.vmf.qat.security.support.SessionDataHolder;
import com.huawei.vmf.qat.security.support.UserInfo;
import com.huawei.vmf.qat.security.util.HttpReqUtil;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

public class HeartBeatAction implements Action, ActionExt, ApplicationContextAware {
    private static ApplicationContext context;
    
    private static final Logger LOGGER = LoggerFactory.getLogger(HeartBeatAction.class);

    /**
     * May be null when no lookup has run or the lookup returned nothing; handRequest checks it
     * before both uses.
     */
    private HttpSessionManager httpSessionManager;
    
    @Override
    public long getCmdCode(HttpServletRequest req) {
        // Always reports command code 0 for this action.
        return 0;
    }
    
    @Override
    public void handRequest(HttpServletRequest req, HttpServletResponse rsp) throws Exception {
        // getSession() returns the current session or creates one, so a heartbeat without a
        // session still gets an ID.
        String sessionId = req.getSession().getId();
        // Used only for logging; it is empty when no user info is held for the current request.
        String clientIp = getClientIp();

        LOGGER.debug("receive heart beat one time");
        String pageType = null;
        String deviceIP = null;
        String browserId = null;
        try {
            pageType = HttpReqUtil.getPara(HttpReqParaInfoEnum.PAGE_TYPE, req);
            deviceIP = HttpReqUtil.getPara(HttpReqParaInfoEnum.DEVICE_IP, req);
            browserId = HttpReqUtil.getPara(HttpReqParaInfoEnum.BROWSER_ID, req);
        } catch (HttpReqParaInvalidateException e) {
            // 请求参数非法时使会话失效
            HttpReqParaExceptionHandler.invalidSession(req, rsp);
            return;
        }
        // Only a page type equal to PageType.ONLINE's string form does anything; a missing or
        // other page type leaves the request without further work.
        if (null != pageType && pageType.equals(PageType.ONLINE.toString())) {
            // A logged count of -1 means no session manager was available.
            int iCount = -1;
            if (null != httpSessionManager) {
                iCount = httpSessionManager.getAllOnLineNum();
            }
            // Combines the session ID and browser ID into an identifier that is used only in the
            // log line.
            String clientId = HttpReqUtil.getClientId(sessionId, browserId);
            LOGGER.info(
                    "online page is alive!----------{}, clientIp={}, total online device number is {}, clientId={}.",
                    StringUtil.filterLog(deviceIP), StringUtil.filterLog(clientIp), iCount, StringUtil.filterLog(clientId));

            if (null != httpSessionManager) {
                // Passing true marks this browser and device pair as online.
                httpSessionManager.refreshOnlineState(browserId, deviceIP, true);
            }
        }
    }

    /**
     * 取得客户端IP
     * @return 客户端IP，无用户信息时返回空串
     */
    private String getClientIp() {

        UserInfo userInfo = SessionDataHolder.getUserInfo();

        // Returns the user info's IP address, or an empty string when no user info is held.
        return null == userInfo ? "" : userInfo.getIpAddr();

    }
    
    @Override
    public void init() {
        // Same lookup as initExt; the result may leave the manager null, which handRequest
        // tolerates.
        httpSessionManager = getBean(HttpSessionManager.class);
        
    }

    @Override
    public void initExt() throws VMFException {
        
        // No null check here, unlike AuthorityAction; handRequest guards each use of the manager
        // instead.
        httpSessionManager = getBean(HttpSessionManager.class);
    }

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        // Static, so every instance and the static getBean share the context last set by Spring.
        context = applicationContext;
    }
    
    /**
     * Same lookup rule as AuthorityAction.getBean: the first bean of an interface type in map
     * order, otherwise getBean by type.
     */
    public static <T> T getBean(Class<T>  interfaceClazz)
            throws ServiceNotAvailableException {
        if (interfaceClazz.isInterface()) {
            Map< String, T> bean = context.getBeansOfType(interfaceClazz);
            if (!bean.values().isEmpty()) {
                return bean.values().iterator().next();
            }
        }
        return (T) context.getBean(interfaceClazz);
    }
    
}
