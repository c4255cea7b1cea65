/*
 * Models one IPv6 access domain as a VmfMO keyed by its domain name, with the IPv6 pools bound to
 * it and two Integer mode codes, filed under feature BRASIPV6BASICACCESS. Pools arrive in one of
 * two ways: setBindIPv6Pools replaces the list, and addBindIPv6Pools appends to it. Both work on
 * the same field. Equality and hashing use the inherited VmfMO state plus domainName alone, so
 * pools and modes never affect them.
 */
package com.huawei.vmf.adapter.fservice.brasipv6basicaccess.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

public class BasicIpv6AccessDomain extends VmfMO
{

    private static final long serialVersionUID = -5125340590006980917L;

    /**
     * These string constants spell the names of the fields below, one per field.
     */
    public static final String DOMAIN_NAME = "domainName";

    public static final String BIND_IPV6POOLS = "bindIPv6Pools";

    public static final String SET_NDRA_ASSIGN_MODE = "setNDRAAssignMode";

    public static final String SET_PPPOX_USER_ASSIGNED_MODE = "setPPPoXUserAssignedMode";

    private String domainName;

    private Collection<BindIPv6Pool> bindIPv6Pools;

    private Integer setNDRAAssignMode;

    private Integer setPPPoXUserAssignedMode;

    /**
     * Appends the given pools. A null or empty argument returns at once and leaves the field as it
     * was, even if that is null. The ArrayList is created on the first non-empty call and keeps
     * duplicates, so passing the same pool twice stores it twice. If setBindIPv6Pools stored a
     * caller's collection, this appends into that same object.
     */
    public void addBindIPv6Pools(Collection<BindIPv6Pool> bindIPv6Pools)
    {
        if (CollectionUtils.isEmpty(bindIPv6Pools))
        {
            return;
        }
        
        if (null == this.bindIPv6Pools)
        {
            this.bindIPv6Pools = new ArrayList<BindIPv6Pool>();
        }
        
        this.bindIPv6Pools.addAll(bindIPv6Pools);
    }
    
    public FeatureName getFeatureName()
    {
        return FeatureName.BRASIPV6BASICACCESS;
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        // Starts from the VmfMO hash and mixes in only the key, with a null domainName adding 0.
        // So with a super hash h and no name, the result is 31 * h. Int arithmetic wraps silently
        // on overflow.
        int result = super.hashCode();
        result = prime * result + ( (domainName == null) ? 0 : domainName.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!super.equals(obj))
        {
            return false;
        }
        // Requires an exact class match, so a subclass instance never equals this one, even with
        // the same domain name.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        BasicIpv6AccessDomain other = (BasicIpv6AccessDomain) obj;
        return Objects.equals(domainName, other.domainName);
    }

    public String getDomainName()
    {
        return domainName;
    }

    public Collection<BindIPv6Pool> getBindIPv6Pools()
    {
        return bindIPv6Pools;
    }

    public Integer getSetNDRAAssignMode()
    {
        return setNDRAAssignMode;
    }

    public Integer getSetPPPoXUserAssignedMode()
    {
        return setPPPoXUserAssignedMode;
    }

    public void setDomainName(String domainName)
    {
        this.domainName = domainName;
    }

    public void setBindIPv6Pools(Collection<BindIPv6Pool> bindIPv6Pools)
    {
        this.bindIPv6Pools = bindIPv6Pools;
    }

    public void setSetNDRAAssignMode(Integer setNDRAAssignMode)
    {
        this.setNDRAAssignMode = setNDRAAssignMode;
    }

    public void setSetPPPoXUserAssignedMode(Integer setPPPoXUserAssignedMode)
    {
        this.setPPPoXUserAssignedMode = setPPPoXUserAssignedMode;
    }
    
    /**
     * Mode codes are boxed Integers, so compare them with equals rather than ==, since == on
     * Integer compares references.
     */
    public static final class SET_NDRAASSIGN_MODE_ENUM
    {
        public static final Integer DHCPV6 = 0;

        public static final Integer NDRA = 1;

    }
    
    public static final class SET_PPPO_XUSER_ASSIGNED_MODE_ENUM
    {
        public static final Integer DHCPV6_WITHOUT_INTERFACE_ID = 0; 

        public static final Integer DHCPV6_WITH_INTERFACE_ID = 1; 

        public static final Integer NDRAWITHOUT_INTERFACE_ID = 2; 

    }
}
