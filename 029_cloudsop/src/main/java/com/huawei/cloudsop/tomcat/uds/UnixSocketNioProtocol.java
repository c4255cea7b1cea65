/*
 * Concrete UDS protocol with a public no-arg constructor. It creates a UnixNioEndpoint, which the
 * base constructor gives the socket address, then attaches a UnixHttp11ConnectionHandler to it.
 * destroy swallows exceptions from the parent shutdown and then removes the socket file. The name
 * "http-nio-uds" is quoted for JMX.
 */
package com.huawei.cloudsop.tomcat.uds;

import com.huawei.cloudsop.tomcat.uds.net.UnixNioEndpoint;

import javax.management.ObjectName;

import org.apache.coyote.AbstractProtocol;
import org.apache.juli.logging.Log;
import org.apache.juli.logging.LogFactory;
import org.apache.tomcat.util.net.AbstractEndpoint;
import org.apache.tomcat.util.net.NioChannel;

/**
 * 底层UDS通信协议处理
 *
 */
public class UnixSocketNioProtocol extends Http11NioProtocolExt {
    private static final Log log = LogFactory.getLog(UnixSocketNioProtocol.class);

    public UnixSocketNioProtocol() {
        super(new UnixNioEndpoint());
        // The handler is created after super returns because it needs this protocol. By then the
        // endpoint already has its socket address.
        cHandler = new UnixHttp11ConnectionHandler(this);
        if (endpoint instanceof UnixNioEndpoint) {
            ((UnixNioEndpoint) endpoint).setHandler(cHandler);
        }
    }

    @Override
    public void destroy() {
        // super.destroy() 的异常在此catch但不处理
        try {
            // Exceptions are logged only at debug level so that deleting the socket file below
            // still runs.
            super.destroy();
        } catch (Exception e) {
            log.debug("destroy catch an exception");
        }

        if (UNIX_FILE != null) {
            // If the file is already gone, delete returns false and the failure message is logged.
            boolean isDelete = UNIX_FILE.delete();
            if (isDelete) {
                log.debug(UNIX_FILE.getName() + "is deleted!");
            } else {
                log.debug(UNIX_FILE.getName() + " delete fail!");
            }
        }
    }

    @Override
    public String getName() {
        // ObjectName.quote wraps the name in double quotes, giving "http-nio-uds" with the quotes.
        return ObjectName.quote(getNamePrefix() + "-uds");
    }

    /**
     * 底层网络处理
     */
    protected static class UnixHttp11ConnectionHandler extends AbstractProtocol.ConnectionHandler<NioChannel>
            implements AbstractEndpoint.Handler<NioChannel> {
        protected UnixSocketNioProtocol protocol;

        public UnixHttp11ConnectionHandler(UnixSocketNioProtocol protocol) {
            super(protocol);
        }
    }

    public String getUnixSock() {
        return unixSock;
    }

    /**
     * Changing the path after construction only changes this string; UNIX_FILE and the endpoint's
     * address were fixed in the constructor.
     */
    public void setUnixSock(String unixSock) {
        this.unixSock = unixSock;
    }

    public AbstractEndpoint.Handler getcHandler() {
        return cHandler;
    }
}
