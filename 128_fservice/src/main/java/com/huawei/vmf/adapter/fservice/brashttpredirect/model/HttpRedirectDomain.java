/*
 * Models an HTTP redirect domain that aggregates two child collections, WebServerUrl and
 * WebServerAddress entries, plus a single WebRedirect setting. Identity for equals and hashCode is
 * the superclass state and the domain name only, so children never influence it. Each collection
 * is either replaced wholesale by its setter, which stores the caller's collection itself, or
 * grown by its add method. The add method lazily creates an ArrayList when the field is still
 * null. No method here copies this domain's name into the children, which carry their own
 * domainName fields.
 */
package com.huawei.vmf.adapter.fservice.brashttpredirect.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

public class HttpRedirectDomain extends VmfMO {
    private static final long serialVersionUID = -1935334605762218228L;

    /** domainName */
    public static final String DOMAIN_NAME = "domainName";
    /** webServerUrls */
    public static final String WEB_SERVER_URLS = "webServerUrls";
    /** webServerAddresss */
    public static final String WEB_SERVER_ADDRESSS = "webServerAddresss";
    /** webRedirect */
    public static final String WEB_REDIRECT = "webRedirect";

    /** 指定域名 */
    private String domainName;

    /**
     * Null until supplied by a non-empty add or the setter; the getter hands back this reference
     * directly.
     */
    private Collection<WebServerUrl> webServerUrls;

    /**
     * Managed the same way as webServerUrls: lazily created, appended to, or replaced by the
     * setter.
     */
    private Collection<WebServerAddress> webServerAddresss;

    /** 指定Web页面重定向代理域名 */
    private WebRedirect webRedirect;

    /**
     * Null or empty input is ignored. Otherwise entries are appended with duplicates kept, into
     * the collection the setter stored if there is one.
     */
    public void addWebServerUrls(Collection<WebServerUrl> webServerUrls)
    {
        if(CollectionUtils.isEmpty(webServerUrls)) {
            return;
        }

        if(null == this.webServerUrls)
        {
            this.webServerUrls = new ArrayList<WebServerUrl>();
        }

        // Mutates a caller-supplied collection in place when setWebServerUrls stored one earlier.
        // For example, a stored list of 1 plus an add of 2 leaves that list with 3.
        this.webServerUrls.addAll(webServerUrls);
    }

    /**
     * Same contract as addWebServerUrls, applied to the address collection; the two collections
     * are filled independently.
     */
    public void addWebServerAddresss(Collection<WebServerAddress> webServerAddresss)
    {
        if(CollectionUtils.isEmpty(webServerAddresss)) {
            return;
        }

        if(null == this.webServerAddresss)
        {
            this.webServerAddresss = new ArrayList<WebServerAddress>();
        }

        // Appended entries are not checked for a domainName matching this domain.
        this.webServerAddresss.addAll(webServerAddresss);
    }

    /**
     * @return specify the FeatureName
     */
    public FeatureName getFeatureName() {
        return FeatureName.BRASHTTPREDIRECT;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Only domainName joins the superclass hash, so with a null name the result is 31 times
        // the superclass hash.
        result = prime * result + ((domainName == null) ? 0 : domainName.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if(this == obj) {
            return true;
        }
        if(!super.equals(obj)) {
            return false;
        }
        if(getClass() != obj.getClass()) {
            return false;
        }
        HttpRedirectDomain other = (HttpRedirectDomain) obj;
        // Domains with the same name are equal regardless of their URLs, addresses or redirect
        // setting.
        return Objects.equals(domainName, other.domainName);
    }

    /**
     * @return the domainName
     */
    public String getDomainName() {
        return domainName;
    }

    /**
     * @return the webServerUrls
     */
    public Collection<WebServerUrl> getWebServerUrls() {
        return webServerUrls;
    }

    /**
     * @return the webServerAddresss
     */
    public Collection<WebServerAddress> getWebServerAddresss() {
        return webServerAddresss;
    }

    /**
     * @return the webRedirect
     */
    public WebRedirect getWebRedirect() {
        return webRedirect;
    }

    /**
     * @param domainName
     *            the domainName to set
     */
    public void setDomainName(String domainName) {
        this.domainName = domainName;
    }

    /**
     * @param webServerUrls
     *            the webServerUrls to set
     */
    public void setWebServerUrls(Collection<WebServerUrl> webServerUrls) {
        this.webServerUrls = webServerUrls;
    }

    /**
     * @param webServerAddresss
     *            the webServerAddresss to set
     */
    public void setWebServerAddresss(Collection<WebServerAddress> webServerAddresss) {
        this.webServerAddresss = webServerAddresss;
    }

    /**
     * @param webRedirect
     *            the webRedirect to set
     */
    public void setWebRedirect(WebRedirect webRedirect) {
        // Replaces the single redirect setting outright, null included; there is no add
        // counterpart for it.
        this.webRedirect = webRedirect;
    }

}
