/*
 * A model of a QoS profile applied to a domain for the BRASQOS feature, carrying domainName,
 * profileName and a numeric direction. equals and hashCode add domainName and direction to VmfMO's
 * and leave profileName out, so a hash-based set keeps at most one profile per domain and
 * direction.
 */
package com.huawei.vmf.adapter.fservice.brasqos.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * QoS profile applied to a domain, identified by domain name and direction.
 */
@SuppressWarnings("CPD-START")
public class QosProAppDomCfgNode extends VmfMO
{
    private static final long serialVersionUID = -263559082001117566L;

    public static final String DOMAIN_NAME     = "domainName";
    public static final String PROFILE_NAME    = "profileName";
    public static final String DIRECTION      = "direction";
    
    private String             domainName;
    private String             profileName;
    /**
     * Boxed Integer. DIRECTION_ENUM names 0 as inbound and 1 as outbound, and null means unset.
     */
    private Integer            direction;

    public static final class DIRECTION_ENUM
    {
        private static final long serialVersionUID = 1L;
        public final static Integer INBOUND = Integer.valueOf(0);
        public final static Integer OUTBOUND = Integer.valueOf(1);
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
        // Integer hashes to its own value, so inbound adds 0 and outbound adds 1. A null direction
        // hashes like inbound, but equals still separates the two.
        result = prime * result + ((direction == null) ? 0 : direction.hashCode());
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
        QosProAppDomCfgNode other = (QosProAppDomCfgNode)obj;
        // Example: domain "d" with direction 1 and profiles "p1" and "p2" are equal, so a set
        // rejects the second after holding the first.
        return Objects.equals(domainName, other.domainName)
               && Objects.equals(direction, other.direction);
    }

    public String getDomainName()
    {
        return domainName;
    }

    public String getProfileName()
    {
        return profileName;
    }

    public Integer getDirection()
    {
        return direction;
    }

    public void setDomainName(String domainName)
    {
        this.domainName = domainName;
    }

    public void setProfileName(String profileName)
    {
        this.profileName = profileName;
    }

    public void setDirection(Integer direction)
    {
        this.direction = direction;
    }

}
