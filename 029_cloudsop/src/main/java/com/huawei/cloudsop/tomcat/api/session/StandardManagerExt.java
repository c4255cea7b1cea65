/*
 * Session manager whose createSession always returns null, so no session is created through it.
 */
package com.huawei.cloudsop.tomcat.api.session;

import org.apache.catalina.Session;
import org.apache.catalina.session.StandardManager;

/**
 * 扩展StandardManager，实现屏蔽Session
 */
public class StandardManagerExt extends StandardManager {

    @Override
    public Session createSession(String sessionId) {
        return null;
    }
}
