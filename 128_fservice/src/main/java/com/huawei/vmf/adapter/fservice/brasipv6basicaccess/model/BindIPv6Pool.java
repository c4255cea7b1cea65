/*
 * Models the binding of an IPv6 pool name to a domain name under feature BRASIPV6BASICACCESS; it
 * is the element type of BasicIpv6AccessDomain's pool list. Identity is the pair of domain and
 * pool name, on top of the VmfMO state. Nothing here checks that domainName matches the owning
 * domain.
 */
package com.huawei.vmf.adapter.fservice.brasipv6basicaccess.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class BindIPv6Pool  extends VmfMO
{

    private static final long serialVersionUID = -5002599606249255953L;

    public static final String DOMAIN_NAME = "domainName";

    public static final String SET_IPV6_POOL_NAME = "setIPv6PoolName";

    private String domainName;

    private String setIPv6PoolName;

    public FeatureName getFeatureName()
    {
        return FeatureName.BRASIPV6BASICACCESS;
    }
    
    @Override
    public int hashCode()
    {
        final int prime = 31;
        // Both key fields are mixed in, domain first, and each null counts as 0. With super hash
        // h, domain hash d and pool hash p, the result is 31 * (31 * h + d) + p.
        int result = super.hashCode();
        result = prime * result + ( (domainName == null) ? 0 : domainName.hashCode());
        result = prime * result + ( (setIPv6PoolName == null) ? 0 : setIPv6PoolName.hashCode());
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
        if (getClass() != obj.getClass())
        {
            return false;
        }
        BindIPv6Pool other = (BindIPv6Pool) obj;
        // Both names must match. Two bindings differing only in pool name are unequal, so both can
        // sit in one domain's list.
        return Objects.equals(domainName, other.domainName)
            && Objects.equals(setIPv6PoolName, other.setIPv6PoolName);
    }

    public String getDomainName()
    {
        return domainName;
    }

    public String getSetIPv6PoolName()
    {
        return setIPv6PoolName;
    }

    public void setDomainName(String domainName)
    {
        this.domainName = domainName;
    }

    public void setSetIPv6PoolName(String setIPv6PoolName)
    {
        this.setIPv6PoolName = setIPv6PoolName;
    }
}
