/*
 * Forwards Apache SSHD session exceptions and closures to one SSH transport as connectionLost
 * calls, and ignores events for any other session. Both kinds of event end the same way; a closure
 * is reported as a NetconfException built from the fixed session error code.
 */
package com.huawei.vmf.netconf.transport;

import com.huawei.vmf.netconf.common.error.NetconfException;

import org.apache.sshd.client.session.ClientSession;
import org.apache.sshd.common.io.IoSession;
import org.apache.sshd.common.session.Session;
import org.apache.sshd.common.session.SessionListener;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @ClassName: SessionListenerImpl
 */
public class SessionListenerImpl implements SessionListener {
	// session异常错误码
    private static final int SESSION_EXCEPTION = 1107492893;
	
    private static final Logger LOGGER = LoggerFactory.getLogger(SessionListenerImpl.class);

    private final SSH ssh;

    /**
     * The constructor
     * @param ssh ssh
     */
    public SessionListenerImpl(SSH ssh) {
        this.ssh = ssh;
    }

    @Override
    public void sessionException(Session session, Throwable throwable) {
        // The throwable from SSHD is passed on unchanged.
        if (checkIsSelfSession(session)) {
            LOGGER.error("sessionException, connection is lost.");
            ssh.connectionLost(throwable);
        }
    }

    @Override
    public void sessionClosed(Session session) {
        if (checkIsSelfSession(session)) {
            LOGGER.error("sessionClosed, connection is close.");
            NetconfException exception = new NetconfException(SESSION_EXCEPTION, "connection is close");
            ssh.connectionLost(exception);
        }
    }

    /**
     * 判断之间是否是自己的ssh session
     * @param session 要判断的session
     * @return 是否是自己的session，是：true，否：false
     */
    private Boolean checkIsSelfSession(Session session) {
        // Compares the IoSession of the transport's current ClientSession with the event session's
        // IoSession using equals. A null transport, event session, client session or IoSession
        // counts as a different session, so no event is forwarded while the transport has no
        // current session.
        Boolean isSelfSession = true;
        if (ssh == null) {
            isSelfSession = false;
        } else if (session == null) {
            isSelfSession = false;
        } else {
            ClientSession clientSession = ssh.getClientSession();
            if (clientSession == null) {
                isSelfSession = false;
            } else {
                IoSession ioSession = clientSession.getIoSession();
                if (ioSession == null) {
                    isSelfSession = false;
                } else {
                    isSelfSession = ioSession.equals(session.getIoSession());
                }
            }
        }

        return isSelfSession;
    }
}
