/*
 * Passes the shared SSL settings from SSLExtentions on to Tomcat. It exposes the SSLOption and
 * SSLCustom pair and builds a JSSESocketFactoryExt as the SSLUtil for a certificate. It also
 * copies the keystore, truststore, protocol, cipher and client-auth settings into the default
 * host's SSLHostConfig. Instances also resolve an ip/port map through EndPoint, and the bind value
 * decides between the wss and local endpoints. OPTION and CUSTOM are captured when the class is
 * initialized, so the SSL properties file must already exist at that point.
 */
package com.huawei.cloudsop.tomcat.impl.ssl;

import com.huawei.bsp.deploy.exception.DeployException;
import com.huawei.bsp.ssl.SSLCustom;
import com.huawei.bsp.ssl.SSLOption;

import java.net.SocketException;
import java.util.HashMap;

import org.apache.tomcat.util.net.SSLHostConfig;
import org.apache.tomcat.util.net.SSLHostConfigCertificate;
import org.apache.tomcat.util.net.SSLUtil;

/**
 * 初始化证书工厂
 *
 */
@SuppressWarnings({"checkstyle:FinalClass", "checkstyle:HideUtilityClassConstructor"})
public class Factory {
    // Loading this constant creates the SSLExtentions singleton; if its constructor throws,
    // initialization of this class fails too.
    private static final SSLOption OPTION = SSLExtentions.getInstance().getSSLOption();

    private static final SSLCustom CUSTOM = SSLExtentions.getInstance().getSSLCustom();

    // Only the exact value "wss" switches getIpPort to the wss endpoint; null or any other value
    // uses the local one.
    private String bind = null;

    public void setBind(String bind) {
        this.bind = bind;
    }

    public static SSLOption getOption() {
        return OPTION;
    }

    public static SSLCustom getCustom() {
        return CUSTOM;
    }

    /**
     * 获取SSL
     *
     * @param certificate ssl证书信息
     * @return sslutil
     */
    public static SSLUtil createSSLUtil(SSLHostConfigCertificate certificate) {
        return new JSSESocketFactoryExt(certificate);
    }

    /**
     * 为默认主机提供证书配置
     *
     * @param sslHostConfigs 主机证书集合
     * @param defaultSSLHostConfigName 默认主机名称
     * @return ssl证书配置
     */
    public static SSLHostConfig[] getSSLHostConfig(SSLHostConfig[] sslHostConfigs, String defaultSSLHostConfigName) {
        // With no configs, a new one is created and named after the default host.
        // getCertificates(true) ensures a default certificate entry exists before the store
        // settings are applied.
        if (null == sslHostConfigs || sslHostConfigs.length < 1) {
            SSLHostConfig sslHostConfig = new SSLHostConfig();
            sslHostConfig.setHostName(defaultSSLHostConfigName);
            sslHostConfig.getCertificates(true);
            setSslHostConfigCertificate(sslHostConfig);
            return new SSLHostConfig[] {sslHostConfig};
        } else {
            // Only the first config whose host name equals the default name is filled in. Other
            // hosts are left as they are, and if none matches, the array comes back unchanged.
            for (SSLHostConfig sslHostConfig : sslHostConfigs) {
                if (sslHostConfig.getHostName().equals(defaultSSLHostConfigName)) {
                    setSslHostConfigCertificate(sslHostConfig);
                    break;
                }
            }
        }
        return sslHostConfigs;
    }

    private static void setSslHostConfigCertificate(SSLHostConfig sslHostConfig) {
        sslHostConfig.setCertificateKeystoreFile(CUSTOM.getFullPath(OPTION.getKeyStore()));
        sslHostConfig.setCertificateKeystoreType(OPTION.getKeyStoreType());
        sslHostConfig.setTruststoreFile(CUSTOM.getFullPath(OPTION.getTrustStore()));
        sslHostConfig.setTruststoreType(OPTION.getTrustStoreType());
        sslHostConfig.setProtocols(OPTION.getProtocols());
        sslHostConfig.setCiphers(OPTION.getCiphers());
        // The boolean becomes the string "true" or "false", which is the form Tomcat's
        // certificate-verification setting accepts.
        sslHostConfig.setCertificateVerification(String.valueOf(OPTION.isAuthPeer()));
    }

    /**
     * 获取ip端口集合
     *
     * @return ip端口集合
     * @throws DeployException 异常
     * @throws SocketException 异常
     */
    public HashMap<String, String> getIpPort() throws DeployException, SocketException {
        EndPoint endPoint = new EndPoint();
        String ip;
        String port;
        if (bind != null && bind.equals("wss")) {
            ip = endPoint.getWssIP();
            port = endPoint.getWssPort();
        } else {
            ip = endPoint.getLocalIP();
            port = endPoint.getLPort();
        }
        // A null IP happens when the interface scan finds no IPv4 address. The port is passed
        // through as it is, even when null.
        if (ip == null) {
            ip = "127.0.0.1";
        }
        HashMap<String, String> ipPort = new HashMap<>();
        ipPort.put("ip", ip);
        ipPort.put("port", port);
        return ipPort;
    }
}
