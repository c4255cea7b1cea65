/*
 * Holds one web server URL entry for a redirect domain: domain name, a slave-group flag, the
 * server URL, an authentication server address and a VPN instance name. Every field is nullable
 * and set through plain setters. Equality and hashing combine the superclass state with domainName
 * and setSlaveWebServer, so the URL, auth address and VPN never affect identity. For example, two
 * master entries of one domain with different URLs compare equal. getFeatureName tags every
 * instance BRASHTTPREDIRECT, the feature HttpRedirectDomain groups these entries under.
 */
package com.huawei.vmf.adapter.fservice.brashttpredirect.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class WebServerUrl extends VmfMO {
    private static final long serialVersionUID = -5778457240835040434L;

    /** domainName */
    public static final String DOMAIN_NAME = "domainName";
    /** setSlaveWebServer */
    public static final String SET_SLAVE_WEB_SERVER = "setSlaveWebServer";
    /** webServerURL */
    public static final String WEB_SERVER_URL = "webServerURL";
    /** webAuthServerIPAddress */
    public static final String WEB_AUTH_SERVER_IPADDRESS = "webAuthServerIPAddress";
    /** vpnInstance */
    public static final String VPN_INSTANCE = "vpnInstance";

    /** 指定域名 */
    private String domainName;

    /** 设置Web服务器组为slave组 */
    private Boolean setSlaveWebServer;

    /** 指定Web服务器URL */
    private String webServerURL;

    /** 指定Web认证服务器地址 */
    private String webAuthServerIPAddress;

    /** 指定服务器VPN实例 */
    private String vpnInstance;

    /**
     * @return specify the FeatureName
     */
    public FeatureName getFeatureName() {
        // Constant for every instance, independent of field values.
        return FeatureName.BRASHTTPREDIRECT;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Domain name enters first as result*31 plus its hash, with null counting as 0.
        result = prime * result + ((domainName == null) ? 0 : domainName.hashCode());
        // Adds 1231 for true, 1237 for false, 0 for null. For example, with a null domain and the
        // flag false, the result is 961 times the superclass hash plus 1237.
        result = prime * result + ((setSlaveWebServer == null) ? 0 : setSlaveWebServer.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if(this == obj) {
            return true;
        }
        // Inherited state must match before either identity field is examined.
        if(!super.equals(obj)) {
            return false;
        }
        // The getClass test keeps WebServerAddress entries with identical domain and flag from
        // ever being equal to this type.
        if(getClass() != obj.getClass()) {
            return false;
        }
        WebServerUrl other = (WebServerUrl) obj;
        // Null, false and true flags are all distinct, while two nulls in the same field match.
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
     * @return the webServerURL
     */
    public String getWebServerURL() {
        return webServerURL;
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
        // Part of the identity, so changing it on an instance already held in a hash-based
        // collection moves it out of its bucket.
        this.setSlaveWebServer = setSlaveWebServer;
    }

    /**
     * @param webServerURL
     *            the webServerURL to set
     */
    public void setWebServerURL(String webServerURL) {
        // Stored as given with no format check, and excluded from equality and hashing.
        this.webServerURL = webServerURL;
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
