/*
 * Hands out one shared ServerConfigImpl through a synchronized static accessor, which creates a
 * new one only when the field is null.
 */
package com.huawei.cloudsop.initconfig.tool;

public class ServerConfigFactory {
    private static ServerConfig serverConfig = new ServerConfigImpl();

    public ServerConfigFactory() {
    }

    public static synchronized ServerConfig getServerConfigInstance() {
        if (null == serverConfig) {
            serverConfig = new ServerConfigImpl();
        }

        return serverConfig;
    }
}
