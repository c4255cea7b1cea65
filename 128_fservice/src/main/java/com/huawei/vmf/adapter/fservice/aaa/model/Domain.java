/*
 * Models an AAA domain: its name, a block/active state, the names of the authentication,
 * accounting and authorization schemes and the server templates it refers to, and an access limit
 * with a count of online users. Three setters normalise input, so once set a missing state reads
 * as ACTIVE and missing counts read as 0. Identity is the domain name with the superclass fields,
 * and toString prints every field after the getDevID and getVrID values from the superclass.
 */
package com.huawei.vmf.adapter.fservice.aaa.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class Domain extends VmfMO
{
    
    /**
     * String keys, one per field; AUTHEN_SCHEMENAME and ACCT_SCHEMENAME hold the same strings as
     * the key constants in AuthenticationScheme and AccountingScheme.
     */
    public static final String DOMAIN_NAME = "domainName";
    
    public static final String DOMAIN_STATE = "domainState";
    
    public static final String AUTHEN_SCHEMENAME = "authenSchemeName";
    
    public static final String ACCT_SCHEMENAME = "acctSchemeName";
    
    public static final String AUTHOR_SCHEMENAME = "authorSchemeName";
    
    public static final String ACCESS_LIMIT = "accessLimit";
    
    public static final String ONLINE_NUM = "onlineNum";
    
    public static final String RADIUS_SERVER_TEMPLATE = "radiusServerTemplate";
    
    public static final String HW_TACACS_SERVER_TEMPLATE = "hwTacacsServerTemplate";
    
    /**
     * Codes for domainState; setDomainState falls back to ACTIVE, not BLOCK, when no usable state
     * is given.
     */
    public static final class DOMAIN_STATE_ENUM
    {
        
        public static final Integer BLOCK = 0;
        
        public static final Integer ACTIVE = 1;
        
    }
    
    private static final long serialVersionUID = -5844883484696627523L;
    
    /**
     * Null and -1 both become ACTIVE (1); any other value is stored as given, so setDomainState(0)
     * keeps BLOCK and setDomainState(-1) yields 1. The null test must come first, because
     * comparing with -1 unboxes the Integer, which would throw on null.
     */
    public void setDomainState(Integer domainState)
    {
        if (null != domainState && -1 != domainState)
        {
            this.domainState = domainState;
        }
        else
        {
            this.domainState = DOMAIN_STATE_ENUM.ACTIVE;
        }
    }
    
    /**
     * A null limit is stored as 0; negative or other values are kept as they are. Until this
     * setter runs the field is still null, so getAccessLimit can return null.
     */
    public void setAccessLimit(Long accessLimit)
    {
        if (null == accessLimit)
        {
            accessLimit = 0L;
        }
        this.accessLimit = accessLimit;
    }
    
    /**
     * Same rule as setAccessLimit: null becomes 0L, anything else is stored as given.
     */
    public void setOnlineNum(Long onlineNum)
    {
        if (null == onlineNum)
        {
            onlineNum = 0L;
        }
        this.onlineNum = onlineNum;
    }
    
    @Override
    public FeatureName getFeatureName()
    {
        return FeatureName.AAA;
    }
    
    /**
     * 重写equals()方法后，必须同时重写hashCode()方法
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((domainName == null) ? 0 : domainName.hashCode());
        return result;
    }
    
    /**
     * Equal only when the superclass check passes, the classes match exactly and the domain names
     * match via Objects.equals; state, schemes and counts are ignored, in line with hashCode.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
            return false;
        Domain other = (Domain)obj;
        return Objects.equals(domainName, other.domainName);
    }
    
    /**
     * Appends the fields in declaration order after the two superclass identifiers; null values
     * print as "null" through StringBuilder.append.
     */
    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        builder.append("Domain [devID=");
        builder.append(this.getDevID());
        builder.append(", vrID=");
        builder.append(this.getVrID());
        builder.append(", domainName=");
        builder.append(domainName);
        builder.append(", domainState=");
        builder.append(domainState);
        builder.append(", authenSchemeName=");
        builder.append(authenSchemeName);
        builder.append(", acctSchemeName=");
        builder.append(acctSchemeName);
        builder.append(", authorSchemeName=");
        builder.append(authorSchemeName);
        builder.append(", accessLimit=");
        builder.append(accessLimit);
        builder.append(", onlineNum=");
        builder.append(onlineNum);
        builder.append(", radiusServerTemplate=");
        builder.append(radiusServerTemplate);
        builder.append(", hwTacacsServerTemplate=");
        builder.append(hwTacacsServerTemplate);
        builder.append("]");
        return builder.toString();
    }
    
    /**
     * Domain name .
     */
    private String domainName;
    
    /**
     * Domain state: 0(Block), 1(Active) .
     */
    private Integer domainState;
    
    /**
     * Authentication scheme name .
     */
    private String authenSchemeName;
    
    /**
     * Accounting scheme name .
     */
    private String acctSchemeName;
    
    /**
     * Authorization scheme name .
     */
    private String authorSchemeName;
    
    /**
     * Domain access limit .
     */
    private Long accessLimit;
    
    /**
     * Number of users online .
     */
    private Long onlineNum;
    
    /**
     * RADIUS服务器模板名称 .
     */
    private String radiusServerTemplate;
    
    /**
     * HWTACACS服务器模板名称 .
     */
    private String hwTacacsServerTemplate;
    
    public String getDomainName()
    {
        return domainName;
    }
    
    /**
     * Returns null if setDomainState was never called, since only the setter applies the ACTIVE
     * default.
     */
    public Integer getDomainState()
    {
        return domainState;
    }
    
    public String getAuthenSchemeName()
    {
        return authenSchemeName;
    }
    
    public String getAcctSchemeName()
    {
        return acctSchemeName;
    }
    
    public String getAuthorSchemeName()
    {
        return authorSchemeName;
    }
    
    public Long getAccessLimit()
    {
        return accessLimit;
    }
    
    public Long getOnlineNum()
    {
        return onlineNum;
    }
    
    public String getRadiusServerTemplate()
    {
        return radiusServerTemplate;
    }
    
    public String getHwTacacsServerTemplate()
    {
        return hwTacacsServerTemplate;
    }
    
    /**
     * Sets the identity field used by equals and hashCode.
     */
    public void setDomainName(String domainName)
    {
        this.domainName = domainName;
    }
    
    public void setAuthenSchemeName(String authenSchemeName)
    {
        this.authenSchemeName = authenSchemeName;
    }
    
    public void setAcctSchemeName(String acctSchemeName)
    {
        this.acctSchemeName = acctSchemeName;
    }
    
    public void setAuthorSchemeName(String authorSchemeName)
    {
        this.authorSchemeName = authorSchemeName;
    }
    
    public void setRadiusServerTemplate(String radiusServerTemplate)
    {
        this.radiusServerTemplate = radiusServerTemplate;
    }
    
    public void setHwTacacsServerTemplate(String hwTacacsServerTemplate)
    {
        this.hwTacacsServerTemplate = hwTacacsServerTemplate;
    }
    
}
