/*
 * Holds the redirect settings for one domain: a numeric redirect mode, whose codes WEB_MODE_ENUM
 * defines as GET 0 and POST 1, and three Boolean switches. These switches cover reuse of the
 * original URL, HTTP Host CAR with fast reply, and disabling fast reply. Every field is a nullable
 * wrapper, so an unset switch stays null rather than false. Equality and hashing use only the
 * superclass state and domainName, so instances with different modes or switches for the same
 * domain compare equal. getFeatureName tags it BRASHTTPREDIRECT, like the other redirect model
 * types.
 */
package com.huawei.vmf.adapter.fservice.brashttpredirect.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class WebRedirect extends VmfMO {
    private static final long serialVersionUID = 7427085330015379461L;

    /** domainName */
    public static final String DOMAIN_NAME = "domainName";
    /** webMode */
    public static final String WEB_MODE = "webMode";
    /** identicalURL */
    public static final String IDENTICAL_URL = "identicalURL";
    /** httpHostCarAndFastReply */
    public static final String HTTP_HOST_CAR_AND_FAST_REPLY = "httpHostCarAndFastReply";
    /** disableHttpFastReply */
    public static final String DISABLE_HTTP_FAST_REPLY = "disableHttpFastReply";

    /** 指定域名 */
    private String domainName;

    /** 指定重定向方式 */
    private Integer webMode;

    /** 使能使用原始发起url重定向 */
    private Boolean identicalURL;

    /** 使能HTTP Host CAR和快速回包 */
    private Boolean httpHostCarAndFastReply;

    /** 使能禁止HTTP重定向快速回包功能 */
    private Boolean disableHttpFastReply;

    /**
     * 重定向方式的取值
     */
    public static final class WEB_MODE_ENUM {
        private static final long serialVersionUID = 1L;
        /**
         * 0：GET
         */
        public static final Integer GET = 0;
        /**
         * 1：POST
         */
        public static final Integer POST = 1;
    }

    /**
     * @return specify the FeatureName
     */
    public FeatureName getFeatureName() {
        // The tag is shared with HttpRedirectDomain, WebServerAddress and WebServerUrl.
        return FeatureName.BRASHTTPREDIRECT;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Only domainName joins the superclass hash; webMode and the switches are ignored,
        // matching equals.
        result = prime * result + ((domainName == null) ? 0 : domainName.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if(this == obj) {
            return true;
        }
        // Inherited state is compared first, so a domain-name match alone is not sufficient.
        if(!super.equals(obj)) {
            return false;
        }
        // Exact class comparison means a subclass instance never equals a WebRedirect.
        if(getClass() != obj.getClass()) {
            return false;
        }
        WebRedirect other = (WebRedirect) obj;
        // Two redirects for the same domain are equal even when one uses GET (0) and the other
        // POST (1).
        return Objects.equals(domainName, other.domainName);
    }

    /**
     * @return the domainName
     */
    public String getDomainName() {
        return domainName;
    }

    /**
     * @return the webMode
     */
    public Integer getWebMode() {
        return webMode;
    }

    /**
     * @return the identicalURL
     */
    public Boolean getIdenticalURL() {
        return identicalURL;
    }

    /**
     * @return the httpHostCarAndFastReply
     */
    public Boolean getHttpHostCarAndFastReply() {
        return httpHostCarAndFastReply;
    }

    /**
     * @return the disableHttpFastReply
     */
    public Boolean getDisableHttpFastReply() {
        return disableHttpFastReply;
    }

    /**
     * @param domainName
     *            the domainName to set
     */
    public void setDomainName(String domainName) {
        this.domainName = domainName;
    }

    /**
     * @param webMode
     *            the webMode to set
     */
    public void setWebMode(Integer webMode) {
        // Any Integer is stored, including values outside the GET 0 and POST 1 codes and null;
        // nothing checks the range.
        this.webMode = webMode;
    }

    /**
     * @param identicalURL
     *            the identicalURL to set
     */
    public void setIdenticalURL(Boolean identicalURL) {
        // Null, false and true are three distinct states here, since no default is applied.
        this.identicalURL = identicalURL;
    }

    /**
     * @param httpHostCarAndFastReply
     *            the httpHostCarAndFastReply to set
     */
    public void setHttpHostCarAndFastReply(Boolean httpHostCarAndFastReply) {
        this.httpHostCarAndFastReply = httpHostCarAndFastReply;
    }

    /**
     * @param disableHttpFastReply
     *            the disableHttpFastReply to set
     */
    public void setDisableHttpFastReply(Boolean disableHttpFastReply) {
        this.disableHttpFastReply = disableHttpFastReply;
    }

}
