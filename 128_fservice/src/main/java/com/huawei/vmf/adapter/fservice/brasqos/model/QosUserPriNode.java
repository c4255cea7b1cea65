/*
 * A user-priority model for the BRASQOS feature that holds domainName, a direction, a trust type
 * and a priority, with all numbers kept as boxed Integers. Two nested classes name the integer
 * codes for direction and trust type. equals and hashCode add domainName and direction to VmfMO's,
 * so trustType and priority never affect identity.
 */
package com.huawei.vmf.adapter.fservice.brasqos.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * User priority setting of a domain, identified by domain name and direction.
 */
@SuppressWarnings("CPD-START")
public class QosUserPriNode extends VmfMO
{
    private static final long serialVersionUID = 262541216577458625L;

    public static final String DOMAIN_NAME     = "domainName";
    public static final String DIRECTION      = "direction";
    public static final String TRUST_TYPE      = "trustType";
    public static final String PRIORITY    = "priority";

    private String             domainName;
    /**
     * Null means unset. DIRECTION_ENUM names 0 as upstream and 1 as downstream.
     */
    private Integer            direction;
    /**
     * Codes come from TRUST_TYPE_ENUM, 0 to 6. The setter accepts any Integer, so keeping to that
     * range is up to the caller.
     */
    private Integer            trustType;
    /**
     * No named values or range are defined for priority here.
     */
    private Integer            priority;

    public static final class DIRECTION_ENUM
    {
        private static final long serialVersionUID = 1L;
        
        public final static Integer UPSTREAM = Integer.valueOf(0);
        public final static Integer DOWNSTREAM = Integer.valueOf(1);
    }

    /**
     * Consecutive codes 0 through 6: inner and outer variants in pairs for 8021P, DSCP and EXP,
     * then UNCHANGEABLE as 6.
     */
    public static final class TRUST_TYPE_ENUM
    {
        private static final long serialVersionUID = 1L;
        public final static Integer TRUST_8021P_INNER = Integer.valueOf(0);
        public final static Integer TRUST_8021P_OUTER = Integer.valueOf(1);
        public final static Integer TRUST_DSCP_INNER = Integer.valueOf(2);
        public final static Integer TRUST_DSCP_OUTER = Integer.valueOf(3);
        public final static Integer TRUST_EXP_INNER = Integer.valueOf(4);
        public final static Integer TRUST_EXP_OUTER = Integer.valueOf(5);
        public final static Integer UNCHANGEABLE = Integer.valueOf(6);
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
        // Example: domain hash h and direction 1 give 31*(31*super + h) + 1. A null direction adds
        // 0, the same as UPSTREAM.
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
        QosUserPriNode other = (QosUserPriNode)obj;
        // Two nodes for the same domain and direction but with different trustType or priority are
        // equal.
        return Objects.equals(domainName, other.domainName)
               && Objects.equals(direction, other.direction);
    }

    public String getDomainName()
    {
        return domainName;
    }

    public Integer getDirection()
    {
        return direction;
    }

    public Integer getTrustType()
    {
        return trustType;
    }

    public Integer getPriority()
    {
        return priority;
    }

    public void setDomainName(String domainName)
    {
        this.domainName = domainName;
    }

    public void setDirection(Integer direction)
    {
        this.direction = direction;
    }

    public void setTrustType(Integer trustType)
    {
        this.trustType = trustType;
    }

    public void setPriority(Integer priority)
    {
        this.priority = priority;
    }

}
