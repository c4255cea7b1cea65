/*
 * Connection settings for an SBS link. init copies the gateway address, host list, mode, NE id,
 * port and callback from IConnectProperties, and verify checks the address and port before use.
 * SBSChannelManager.getChannel reads host, port and ne from it.
 */
package com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.optixsbs;

import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.inf.ICallback;
import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.inf.IConnectProperties;
import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.inf.IProtocolParam;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OptixSBSParam implements IProtocolParam {

    private static final Logger logger =
            LoggerFactory.getLogger(OptixSBSParam.class.getName());

    private static final int DEF_LENGTH = 4;

    private static final int MAX_NUM = 255;

    private static final int MAX_PORT = 65535;

    private String host;

    private List<String> hosts = new ArrayList<>();

    private int port;

    private int ne;

    private int mode;

    private ICallback callback;

    @Override
    public String toString() {
        // Hosts, mode and callback are left out of the text.
        return String.format("[Param: host=%s, port=%d, ne=%d]",
                host, port, ne);
    }

    @Override
    public void init(IConnectProperties connectProperties) {
        host = connectProperties.getGatewayIp();
        hosts = connectProperties.getHosts();
        mode = connectProperties.getMode();
        ne = connectProperties.getNEID();
        try {
            // A non-numeric port becomes -1, which verify then rejects.
            port = Integer.parseInt(connectProperties.getPort());
        } catch (NumberFormatException ex) {
            logger.error("Failed to transform string to int");
            port = -1;
        }
        callback = connectProperties.getCallback();
    }

    public boolean verify() {
        // At least one of host or hosts must be non-empty.
        if (((host == null) || (host.isEmpty()))
                && ((hosts == null) || (hosts.size() == 0))) {
            return false;
        }
        if (host != null) {
            // Split drops trailing empty parts, so without this check "1.2.3.4." would split into
            // four parts and pass.
            if (host.startsWith(".") || host.endsWith(".")) {
                return false;
            }
            String[] host_array = host.split("\\.");
            // Accepts either a single part, such as a name with no dots, with no numeric checks,
            // or exactly four parts; "10.0.0" with three parts is rejected.
            if (host_array.length != 1 && host_array.length != DEF_LENGTH) {
                return false;
            }

            if (host_array.length == DEF_LENGTH) {
                for (String item : host_array) {
                    int number = 0;
                    try {
                        number = Integer.parseInt(item);
                    } catch (NumberFormatException e) {
                        logger.error("Failed to transform string to int");
                        return false;
                    }

                    if ((number < 0) || (number > MAX_NUM)) {
                        return false;
                    }
                }
            }
        }
        // The port must lie in 0 to 65535, which also rejects the -1 set by init.
        if ((port < 0) || (port > MAX_PORT)) {
            return false;
        }
        return true;
    }

    public List<String> getHosts() {
        return hosts;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public int getNe() {
        return ne;
    }

    public void setNe(int ne) {
        this.ne = ne;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public ICallback getCallback() {
        return callback;
    }

    public void setCallback(ICallback callback) {
        this.callback = callback;
    }
}
