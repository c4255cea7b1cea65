/*
 * Logs each HTTP session's creation and destruction at info level. Both callbacks pass the session
 * id and null to HttpReqUtil.getClientId and log what it returns. The listener keeps no state of
 * its own.
 */
package com.huawei.vmf.qat.security.listener;

import com.huawei.vmf.qat.security.util.HttpReqUtil;

import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionEvent;
import javax.servlet.http.HttpSessionListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VMTHttpSessionListener implements HttpSessionListener {

    private static final Logger LOGGER = LoggerFactory.getLogger(VMTHttpSessionListener.class);

    public VMTHttpSessionListener() {
        super();
        LOGGER.debug("{} inited.", this.getClass().getName());
    }

    @Override
    public void sessionCreated(HttpSessionEvent event) {
        HttpSession session = event.getSession();
        LOGGER.info("session created. clientId = {}.", HttpReqUtil.getClientId(session.getId(), null));
    }

    @Override
    public void sessionDestroyed(HttpSessionEvent event) {
        HttpSession session = event.getSession();
        LOGGER.info("session destroyed. clientId = {}.", HttpReqUtil.getClientId(session.getId(), null));
    }

}
