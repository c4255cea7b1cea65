/*
 * Handles heartbeats from browser pages. Only a page type equal to PageType.ONLINE counts. For
 * those, it logs the device IP, the client IP taken from the session's UserInfo and the current
 * online count, then marks the browser alive in the injected HttpSessionManager. Other page types
 * are ignored.
 */
package com.huawei.vmf.qat.security.support.impl;

import com.huawei.vmf.common.tool.StringUtil;
import com.huawei.vmf.qat.security.support.HeartBeatService;
import com.huawei.vmf.qat.security.support.HttpSessionManager;
import com.huawei.vmf.qat.security.support.PageType;
import com.huawei.vmf.qat.security.support.SessionDataHolder;
import com.huawei.vmf.qat.security.support.UserInfo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HeartBeatServiceImpl implements HeartBeatService {

    private static final Logger logger = LoggerFactory.getLogger(HeartBeatServiceImpl.class);

    /**
     * Injected through the setter and may stay null; then the online count is logged as -1 and no
     * state is refreshed.
     */
    private HttpSessionManager httpSessionManager;

    public void setHttpSessionManager(final HttpSessionManager httpSessionManager) {
        this.httpSessionManager = httpSessionManager;
    }

    @Override
    public void refreshOnlineState(final String pageType, final String deviceIp, final String browserId) {
        String clientIp = getClientIp();
        // Comparing against the enum's string form means only the exact text of ONLINE matches; a
        // null page type is ignored.
        if (pageType != null && pageType.equals(PageType.ONLINE.toString())) {
            int iCount = -1;
            if (null != httpSessionManager) {
                iCount = httpSessionManager.getAllOnLineNum();
            }
            logger.info("online page is alive! devIP = {},clientIp= {},total online device number is {},browserId=", StringUtil.filterLog(deviceIp), StringUtil.filterLog(clientIp), iCount, browserId);
            if (null != httpSessionManager) {
                // Marks the browser alive, so the session timer keeps it through its next pass.
                httpSessionManager.refreshOnlineState(browserId, deviceIp, true);
            }
        }
    }
    
    /**
     * Returns an empty string when the session has no UserInfo, so the log call never gets a null
     * client IP.
     */
    private String getClientIp() {
        UserInfo userInfo = SessionDataHolder.getUserInfo();
        return null == userInfo ? "" : userInfo.getIpAddr();
    }

}
