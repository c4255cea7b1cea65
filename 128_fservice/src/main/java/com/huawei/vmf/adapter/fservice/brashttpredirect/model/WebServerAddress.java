/*
 * Holds one web server address entry for a redirect domain: domain name, a flag marking the entry
 * as the slave server group, IPv4 and IPv6 server addresses, an authentication server address and
 * a VPN instance name. Every field is nullable and set through plain setters. Equality and hashing
 * use the superclass state, domainName and setSlaveWebServer only, so the addresses and VPN never
 * take part. As a result, for one domain a master entry and a slave entry differ, while two master
 * entries with different IPs compare equal. getFeatureName tags every instance BRASHTTPREDIRECT.
 */
package com.huawei.vmf.adapter.fservice.brashttpredirect.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class WebServerAddress extends VmfMO {
    private static final long serialVersionUID = -6759044899079282611L;

    /** domainName */
    public static final String DOMAIN_NAME = "domainName";
    /** setSlaveWebServer */
    public static final String SET_SLAVE_WEB_SERVER = "setSlaveWebServer";
    /** webServerIPAddress */
    public static final String WEB_SERVER_IPADDRESS = "webServerIPAddress";
    /** webServerIPv6Address */
    public static final String WEB_SERVER_IPV6ADDRESS = "webServerIPv6Address";
    /** webAuthServerIPAddress */
    public static final String WEB_AUTH_SERVER_IPADDRESS = "webAuthServerIPAddress";
    /** vpnInstance */
    public static final String VPN_INSTANCE = "vpnInstance";

    /** 指定域名 */
    private String domainName;

    /** 设置Web服务器组为slave组 */
    private Boolean setSlaveWebServer;

    /** 指定Web服务器IPV4地址 */
    private String webServerIPAddress;

    /** 指定Web服务器IPV6地址 */
    private String webServerIPv6Address;

    /** 指定Web认证服务器地址 */
    private String webAuthServerIPAddress;

    /** 指定服务器VPN实例 */
    private String vpnInstance;

    /**
     * @return specify the FeatureName
     */
    public FeatureName getFeatureName() {
        // Returned unconditionally, the same tag as the other redirect model types.
        return FeatureName.BRASHTTPREDIRECT;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Folds domainName in as result*31 plus its hash, with null counting as 0.
        result = prime * result + ((domainName == null) ? 0 : domainName.hashCode());
        // Boolean hashes are 1231 for true and 1237 for false; null adds 0. For example, a null
        // domain with the slave flag true gives 961 times the superclass hash plus 1231.
        result = prime * result + ((setSlaveWebServer == null) ? 0 : setSlaveWebServer.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if(this == obj) {
            return true;
        }
        // Superclass equality is required before any field is compared.
        if(!super.equals(obj)) {
            return false;
        }
        // An exact class match is required, so a WebServerUrl with the same domain and flag never
        // equals a WebServerAddress.
        if(getClass() != obj.getClass()) {
            return false;
        }
        WebServerAddress other = (WebServerAddress) obj;
        // A null flag equals only another null flag, so null, false and true split entries into
        // three distinct groups per domain.
        return Objects.equals(domainName, other.domainName)
                && Objects.equals(setSlaveWebServer, other.setSlaveWebServer);
    }

    /**
     * @return the domainName
     */
    public String getDomainName() {
        return domainName;
    }

    /**
     * @return the setSlaveWebServer
     */
    public Boolean getSetSlaveWebServer() {
        return setSlaveWebServer;
    }

    /**
     * @return the webServerIPAddress
     */
    public String getWebServerIPAddress() {
        return webServerIPAddress;
    }

    /**
     * @return the webServerIPv6Address
     */
    public String getWebServerIPv6Address() {
        return webServerIPv6Address;
    }

    /**
     * @return the webAuthServerIPAddress
     */
    public String getWebAuthServerIPAddress() {
        return webAuthServerIPAddress;
    }

    /**
     * @return the vpnInstance
     */
    public String getVpnInstance() {
        return vpnInstance;
    }

    /**
     * @param domainName
     *            the domainName to set
     */
    public void setDomainName(String domainName) {
        this.domainName = domainName;
    }

    /**
     * @param setSlaveWebServer
     *            the setSlaveWebServer to set
     */
    public void setSetSlaveWebServer(Boolean setSlaveWebServer) {
        // Changing this flag changes both equality and the hash, so an instance already placed in
        // a hash-based collection would then sit in the wrong bucket.
        this.setSlaveWebServer = setSlaveWebServer;
    }

    /**
     * @param webServerIPAddress
     *            the webServerIPAddress to set
     */
    public void setWebServerIPAddress(String webServerIPAddress) {
        // Neither address format is checked, and setting the IPv4 and IPv6 values independently is
        // allowed, both or neither included.
        this.webServerIPAddress = webServerIPAddress;
    }

    /**
     * @param webServerIPv6Address
     *            the webServerIPv6Address to set
     */
    public void setWebServerIPv6Address(String webServerIPv6Address) {
        // Excluded from equals and hashCode, so it can change without affecting the entry's
        // identity.
        this.webServerIPv6Address = webServerIPv6Address;
    }

    /**
     * @param webAuthServerIPAddress
     *            the webAuthServerIPAddress to set
     */
    public void setWebAuthServerIPAddress(String webAuthServerIPAddress) {
        this.webAuthServerIPAddress = webAuthServerIPAddress;
    }

    /**
     * @param vpnInstance
     *            the vpnInstance to set
     */
    public void setVpnInstance(String vpnInstance) {
        this.vpnInstance = vpnInstance;
    }

}
