/*
 * Holds the host, port and NE id for one connection; verify checks the host and port.
 */
package com.huawei.nglct.nemgr.necommon.nebatchconfig.net.mml;

public class OptixSBSParam {
    private static final int DEF_LENGTH = 4;
    private static final int MAX_NUM = 0xFF;
    private static final int MAX_PORT = 0xFFFF;

    private String host;
    private int port;
    private int ne;

    @Override
    public String toString() {
        return String.format("[Param: host=%s, port=%d, ne=%d]", host, port, ne);
    }

    public boolean verify() {
        if (null == host || host.isEmpty()) {
            return false;
        }
        if (host.startsWith(".") || host.endsWith(".")) {
            return false;
        }
        String[] host_array = host.split("\\.");

        if (1 != host_array.length) {
            if (DEF_LENGTH != host_array.length) {
                return false;
            }
            else {
                for (String item : host_array) {
                    int number;
                    try {
                        number = Integer.parseInt(item);
                    } catch (NumberFormatException e) {
                        return false;
                    }
                    if ((number < 0) || (number > MAX_NUM)) {
                        return false;
                    }
                }
            }
        }

        if ((port < 0) || (port > MAX_PORT)) {
            return false;
        }
        return true;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    public int getNe() {
        return ne;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public void setNe(int ne) {
        this.ne = ne;
    }

}
