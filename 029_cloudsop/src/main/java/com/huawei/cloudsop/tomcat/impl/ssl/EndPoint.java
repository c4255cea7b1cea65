/*
 * Works out the IP address and port this process should expose, either plainly or for the "wss"
 * binding. When the app config file from DefaultEnvUtil exists as a regular file, the process
 * entry is read from it through AppVersionJson and the "local" or "wss" IpPortPair is used.
 * Otherwise the IP comes from a scan of the network interfaces. The wss getters fall back to the
 * local getters when no "wss" entry is present. No state is kept: every call builds a new
 * AppVersionJson from the path.
 */
package com.huawei.cloudsop.tomcat.impl.ssl;

import com.huawei.bsp.deploy.exception.DeployException;
import com.huawei.bsp.deploy.model.IpPortPair;
import com.huawei.bsp.deploy.model.ProcessInfo;
import com.huawei.bsp.deploy.util.AppVersionJson;
import com.huawei.bsp.deploy.util.AppVersionUtil;
import com.huawei.bsp.deploy.util.DefaultEnvUtil;

import java.io.File;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.Map;

/**
 * 获取本机ip，端口
 *
 */
@SuppressWarnings({"checkstyle:FinalClass", "checkstyle:HideUtilityClassConstructor"})
public class EndPoint {

    public EndPoint() {
    }

    /**
     * 获取本机IP
     *
     * @return localip
     * @throws DeployException 文件操作异常
     * @throws SocketException sock异常
     */
    public String getLocalIP() throws DeployException, SocketException {
        // A null path, or a path that is missing or is a directory, skips the config and goes to
        // the interface scan below.
        String path = DefaultEnvUtil.getAppConfFile();
        if ((null != path) && new File(path).isFile()) {
            String processName = AppVersionUtil.getProcessName();
            AppVersionJson appVersion = new AppVersionJson(path);
            ProcessInfo processInfo = appVersion.getProcessInfo(processName);
            Map<String, IpPortPair> pair = processInfo.getValue();
            // Here the config's "local" entry is the answer; the interface scan is reached only
            // when the file is absent.
            IpPortPair value = pair.get("local");
            return value.getIp();
        }
        return getLocalIPFromNIF();
    }

    // Returns the first IPv4 address of the first non-loopback interface, in the order the
    // platform lists them, or null when none is found.
    private String getLocalIPFromNIF() throws SocketException {
        Enumeration<NetworkInterface> allNetwork = NetworkInterface.getNetworkInterfaces();
        // A null result ends the search with null; Factory.getIpPort later replaces a null IP with
        // 127.0.0.1.
        if (allNetwork == null) {
            return null;
        }
        while (allNetwork.hasMoreElements()) {
            NetworkInterface netInf = allNetwork.nextElement();
            if (!netInf.isLoopback()) {
                Enumeration<InetAddress> address = netInf.getInetAddresses();
                while (address.hasMoreElements()) {
                    InetAddress addre = address.nextElement();
                    // IPv6 addresses are skipped, so an interface with only IPv6 addresses yields
                    // nothing and the scan moves on.
                    if (addre instanceof Inet4Address) {
                        return addre.getHostAddress();
                    }
                }
            }
        }
        return null;
    }

    /**
     * 获取本地端口号
     *
     * @return 本地端口信息
     */
    public String getLPort() {
        String processName = DefaultEnvUtil.getProcessName();
        // The port always comes from the AppVersionUtil singleton, whether or not the config file
        // exists.
        return AppVersionUtil.getInstance().getProcessLocalPort(processName);
    }

    /**
     * 获取WSSip
     *
     * @return wssip
     * @throws DeployException 文件操作异常
     * @throws SocketException sock异常
     */
    public String getWssIP() throws DeployException, SocketException {
        String path = DefaultEnvUtil.getAppConfFile();
        if ((null != path) && new File(path).isFile()) {
            String processName = AppVersionUtil.getProcessName();
            AppVersionJson appVersion = new AppVersionJson(path);
            ProcessInfo processInfo = appVersion.getProcessInfo(processName);
            Map<String, IpPortPair> pair = processInfo.getValue();

            IpPortPair value = pair.get("wss");
            if (null == value) {
                // With no "wss" entry, getLocalIP runs and reads the same file again for its
                // "local" entry.
                return getLocalIP();
            }
            return value.getIp();
        }
        // With no config file, this reaches the interface scan through getLocalIP.
        return getLocalIP();
    }

    /**
     * 获取WSS端口号
     *
     * @return WSS端口号
     * @throws DeployException 文件操作异常
     * @throws SocketException sock异常
     */
    public String getWssPort() throws DeployException, SocketException {
        String path = DefaultEnvUtil.getAppConfFile();
        if ((null != path) && new File(path).isFile()) {
            String processName = AppVersionUtil.getProcessName();
            AppVersionJson appVersion = new AppVersionJson(path);
            ProcessInfo processInfo = appVersion.getProcessInfo(processName);
            Map<String, IpPortPair> pair = processInfo.getValue();

            IpPortPair value = pair.get("wss");
            if (null == value) {
                // The port falls back the same way the IP does: to the local process port from
                // getLPort.
                return getLPort();
            }
            return value.getPort();
        }
        return getLPort();
    }

}
