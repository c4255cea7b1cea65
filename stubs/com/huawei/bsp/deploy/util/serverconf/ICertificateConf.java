// Stand-in for the platform's certificate settings interface (outside code).
package com.huawei.bsp.deploy.util.serverconf;

public interface ICertificateConf {
    /**
     * A setting of one store file, e.g. getProperty("server.p12", "storePass").
     *
     * @param storeFile store file name
     * @param key setting name
     * @return the value, or null when not set
     */
    String getProperty(String storeFile, String key);
}
