/*
 * Customizes Tomcat's NIO HTTP/1.1 protocol so the listening address, port and SSL host configs
 * come from Factory. The constructor caches the NIO endpoint and sets fixed socket options. The
 * bind attribute should be set before init, which passes it to Factory, fills in the address and
 * port, registers the SSL configs and then runs the normal protocol initialization. Client
 * authentication is forced to REQUIRED whenever peer authentication is enabled in SSLExtentions.
 */
package com.huawei.cloudsop.tomcat.api.ssl;

import com.huawei.bsp.deploy.exception.DeployException;
import com.huawei.cloudsop.tomcat.impl.ssl.Factory;
import com.huawei.cloudsop.tomcat.impl.ssl.SSLExtentions;

import java.net.BindException;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.HashMap;

import org.apache.coyote.http11.Http11NioProtocol;
import org.apache.juli.logging.Log;
import org.apache.juli.logging.LogFactory;
import org.apache.tomcat.util.net.NioEndpoint;
import org.apache.tomcat.util.net.SSLHostConfig;

public class Http11NioProtocolExt extends Http11NioProtocol {
    private static final Log LOG = LogFactory.getLog(Http11NioProtocolExt.class);

    /**
     * Passed to Factory in init; stays null until setBind is called.
     */
    private String bind = null;

    private NioEndpoint endpoint;

    /**
     * 返回yaml配置项
     * @return 字符串型 配置项
     * */
    public String getBind() {
        return bind;
    }

    /**
     * 开启对端认证时返回REQUIRED，否则返回父类的clientAuth
     * */
    @Override
    public String getClientAuth() {
        if (SSLExtentions.getInstance().getSSLOption().isAuthPeer()) {
            return SSLHostConfig.CertificateVerification.REQUIRED.toString();
        }
        return super.getClientAuth();
    }

    /**
     * 设置yaml配置项
     * @param  bind yaml值
     * */
    public void setBind(String bind) {
        this.bind = bind;
    }

    /**
     * 初始化端点的地址、端口和SSL配置，端口绑定失败时退出进程
     * @throws Exception 可能出现的异常
     * */
    @Override
    public void init() throws Exception {
        Factory factory = new Factory();
        factory.setBind(bind);
        HashMap<String, String> ipPorts = new HashMap<>();
        // If Factory fails, ipPorts stays empty and only an error is logged.
        try {
            ipPorts = factory.getIpPort();
        } catch (DeployException | SocketException e) {
            LOG.error("endpoint set ip and port catch exception!");
        }
        InetAddress address = null;
        try {
            address = InetAddress.getByName(ipPorts.get("ip"));
        } catch (UnknownHostException e) {
            LOG.error("get address by ip occur an exception!");
        }
        // Values already configured on the endpoint take priority: the address is set only when
        // none exists, and the port only when it is 0.
        if (endpoint.getAddress() == null && address != null) {
            endpoint.setAddress(address);
        }
        if (endpoint.getPort() == 0) {
            endpoint.setPort(Integer.parseInt(ipPorts.get("port")));
        }
        SSLHostConfig[] sslHostConfigs = Factory.getSSLHostConfig(endpoint.findSslHostConfigs(), endpoint
            .getDefaultSSLHostConfigName());
        // Each config is added with replace set to true, overwriting any existing entry for the
        // same host name.
        for (SSLHostConfig sslHostConfig : sslHostConfigs) {
            endpoint.addSslHostConfig(sslHostConfig, true);
        }
        try  {
            super.init();
        } catch (BindException e) {
            LOG.error("tomcat bind port failed, kill the process!");
            System.exit(1);
        }
    }

    /**
     * 构造函数
     * */
    public Http11NioProtocolExt() {
        if (getEndpoint() instanceof NioEndpoint) {
            this.endpoint = (NioEndpoint) getEndpoint();
        }
        endpoint.setHandler(getHandler());
        // Linger is disabled with -1, the connection timeout is 60000 ms, and Nagle's algorithm is
        // turned off.
        endpoint.setConnectionLinger(-1);
        endpoint.setConnectionTimeout(60000);
        endpoint.setTcpNoDelay(true);
    }
}
