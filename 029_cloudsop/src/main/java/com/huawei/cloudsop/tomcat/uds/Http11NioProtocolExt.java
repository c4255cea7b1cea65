/*
 * Base HTTP/1.1 protocol that serves over a Unix domain socket instead of TCP. The constructor
 * takes the socket path from TOMCAT_UDS_PATH, or from Utils.getBackendSocket. It removes any
 * leftover non-directory file at that path, passes a UnixSocketAddress to a UnixNioEndpoint and
 * turns off linger. The selector and poller accessors forward to the endpoint only when it is a
 * NioEndpoint; otherwise the setters do nothing and the getters return 0. Subclasses supply the
 * endpoint and handler, and UnixSocketNioProtocol deletes the socket file on destroy.
 */
package com.huawei.cloudsop.tomcat.uds;

import com.huawei.cloudsop.tomcat.Utils;
import com.huawei.cloudsop.tomcat.uds.net.UnixNioEndpoint;

import java.io.File;

import jnr.unixsocket.UnixSocketAddress;

import org.apache.coyote.http11.AbstractHttp11Protocol;
import org.apache.coyote.http11.Http11NioProtocol;
import org.apache.juli.logging.Log;
import org.apache.juli.logging.LogFactory;
import org.apache.logging.log4j.util.Strings;
import org.apache.tomcat.util.net.AbstractEndpoint;
import org.apache.tomcat.util.net.NioChannel;
import org.apache.tomcat.util.net.NioEndpoint;

/**
 * 底层UDS通信协议处理
 *
 */
public abstract class Http11NioProtocolExt extends AbstractHttp11Protocol<NioChannel> {
    /**
     * Logger
     */
    private static final Log LOGGER = LogFactory.getLog(Http11NioProtocol.class);

    /**
     * 底层端点
     */
    protected final AbstractEndpoint endpoint;

    /**
     * UDS路径
     */
    protected String unixSock = System.getenv("TOMCAT_UDS_PATH");

    /**
     * 底层网络处理
     */
    protected UnixSocketNioProtocol.UnixHttp11ConnectionHandler cHandler;

    /**
     * UDS文件
     */
    protected final File UNIX_FILE;

    public Http11NioProtocolExt(AbstractEndpoint endpoint) {
        // The unixSock field initializer runs right after this call returns, so the environment
        // value is already set when the check below reads it.
        super(endpoint);
        this.endpoint = endpoint;
        // 获取unix域的连接信息
        if (Strings.isEmpty(unixSock)) {
            // An unset or empty variable falls back to the path from Utils.
            unixSock = Utils.getBackendSocket();
        }
        // 初始化UDS文件信息
        UNIX_FILE = new File(unixSock);
        // 为了确保unix域是新创建的，所以在创建unix域通信时，会将原来的域文件删除掉
        if (UNIX_FILE.exists() && !UNIX_FILE.isDirectory()) {
            LOGGER.warn("the socket is exits , and it will be delete it. ");
            // A failed delete is only logged, and construction carries on with the same path.
            boolean isDelete = UNIX_FILE.delete();
            if (!isDelete) {
                LOGGER.warn(UNIX_FILE.getName() + " delete fail!");
            }
        }
        // 创建unix域地址，将地址文件注册到NIO端点
        UnixSocketAddress serverAddress = new UnixSocketAddress(UNIX_FILE);
        // Other endpoint types get no address, so only a UnixNioEndpoint learns the socket file.
        if (endpoint instanceof UnixNioEndpoint) {
            ((UnixNioEndpoint) endpoint).setUnixSocketAddress(serverAddress);
        }
        // 关闭SO_LINGER
        setConnectionLinger(-1);
    }

    /**
     * 获取日志
     *
     * @return 日志打印对象
     */
    @Override
    protected Log getLog() {
        return LOGGER;
    }

    /**
     * 不做处理
     *
     * @param count 侦听线程数量
     */
    @Deprecated
    public void setPollerThreadCount(int count) {

    }

    /**
     * poller数量读取将一直为1。
     *
     * @return poller数量，始终为1
     */
    @Deprecated
    public int getPollerThreadCount() {
        // Fixed at 1 to match the setter, which ignores its argument.
        return 1;
    }

    /**
     * 设置侦听超时
     *
     * @param timeout 侦听超时
     */
    public void setSelectorTimeout(long timeout) {
        // getEndpoint returns the endpoint handed to the super constructor.
        AbstractEndpoint endpointNow = this.getEndpoint();
        if (endpointNow instanceof NioEndpoint) {
            ((NioEndpoint) endpointNow).setSelectorTimeout(timeout);
        }
    }

    /**
     * 获取侦听超时
     *
     * @return 读取侦听超时
     */
    public long getSelectorTimeout() {
        AbstractEndpoint endpointNow = this.getEndpoint();
        if (endpointNow instanceof NioEndpoint) {
            return ((NioEndpoint) endpointNow).getSelectorTimeout();
        }
        // 0 stands for "not available" when the endpoint is not a NioEndpoint.
        return 0;
    }

    /**
     * 设置侦听线程优先级
     *
     * @param threadPriority 侦听线程优先级
     */
    public void setPollerThreadPriority(int threadPriority) {
        AbstractEndpoint endpointNow = this.getEndpoint();
        if (endpointNow instanceof NioEndpoint) {
            ((NioEndpoint) endpointNow).setPollerThreadPriority(threadPriority);
        }
    }

    /**
     * 读取获取侦听线程优先级
     *
     * @return 读取侦听线程优先级
     */
    public int getPollerThreadPriority() {
        AbstractEndpoint endpointNow = this.getEndpoint();
        if (endpointNow instanceof NioEndpoint) {
            return ((NioEndpoint) endpointNow).getPollerThreadPriority();
        }
        return 0;
    }

    /**
     * JMX 注册路径前缀
     *
     * @return 注册前缀
     */
    @Override
    protected String getNamePrefix() {
        // The subclass appends "-uds" to this prefix to form the protocol name.
        return "http-nio";
    }

}
