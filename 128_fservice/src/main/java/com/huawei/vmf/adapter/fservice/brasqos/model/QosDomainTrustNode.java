/*
 * A QoS trust-setting model for the BRASQOS feature that holds a domain name, an upstream flag and
 * a dsName. equals and hashCode leave dsName out, so changing it never changes identity.
 */
package com.huawei.vmf.adapter.fservice.brasqos.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * QoS trust setting of a domain, identified by domain name and stream flag.
 */
@SuppressWarnings("CPD-START")
public class QosDomainTrustNode extends VmfMO
{
    private static final long serialVersionUID = -8893482735581932952L;
    
    public static final String DOMAIN_NAME     = "domainName";
    public static final String UP_STREAM_FLAG      = "upStreamFlag";
    public static final String DS_NAME         = "dsName";

    private String             domainName;
    /**
     * Boxed Integer, null when unset. The only named value is UP_STREAM_FLAG_ENUM.UP_STREAM.
     */
    private Integer            upStreamFlag;
    private String             dsName;

    /**
     * Named constants for upStreamFlag. Only 0 is defined here, and the setter accepts any
     * Integer.
     */
    public static final class UP_STREAM_FLAG_ENUM
    {
        private static final long serialVersionUID = 1L;
        public final static Integer UP_STREAM = Integer.valueOf(0);
    }

    @Override
    public FeatureName getFeatureName()
    {
        return FeatureName.BRASQOS;
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((domainName == null) ? 0 : domainName.hashCode());
        // Integer's hash is its own value, so flag 0 and null both add 0 and hash alike, but
        // equals still tells them apart.
        result = prime * result + ((upStreamFlag == null) ? 0 : upStreamFlag.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
            return false;
        QosDomainTrustNode other = (QosDomainTrustNode)obj;
        // Example: the same domain and flag 0 with dsName "a" and "b" compare equal.
        return Objects.equals(domainName, other.domainName)
               && Objects.equals(upStreamFlag, other.upStreamFlag);
    }

    public String getDomainName()
    {
        return domainName;
    }
    
    public Integer getUpStreamFlag()
    {
        return upStreamFlag;
    }
    
    public String getDsName()
    {
        return dsName;
    }

    public void setDomainName(String domainName)
    {
        this.domainName = domainName;
    }
    
    public void setUpStreamFlag(Integer upStreamFlag)
    {
        this.upStreamFlag = upStreamFlag;
    }
    
    public void setDsName(String dsName)
    {
        this.dsName = dsName;
    }
}
