package com.huawei.vmf.qat.security.support;

import javax.servlet.http.HttpSession;

/**
 * record the information of HttpSession. <br>
 * 
 */
public class HttpSessionInfo {
    /**
     * The http session of the session.<br>
     */
    private HttpSession httpSession = null;

    /**
     * The user information. <br>
     */
    private UserInfo userInfo = null;

    public HttpSessionInfo(HttpSession httpSession, UserInfo userInfo) {
        this.httpSession = httpSession;
        this.userInfo = userInfo;
    }

    public HttpSession getHttpSession() {
        return httpSession;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setHttpSession(HttpSession httpSession) {
        this.httpSession = httpSession;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

}
