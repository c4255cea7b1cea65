/*
 * Holds per-interface switches keyed by interfaceName: two trigger flags and five authentication
 * flags. Each flag is a nullable Boolean, so unset differs from false. getFeatureName reports
 * BRASBASICACCESS, while the other two models in this package report BRASIPV6BASICACCESS. Equality
 * and hashing use the VmfMO state plus interfaceName only. So two objects for one interface with
 * different flags compare equal and share a hash.
 */
package com.huawei.vmf.adapter.fservice.brasipv6basicaccess.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class InterfaceNetconf extends VmfMO
{

    private static final long serialVersionUID = -633519441206272163L;

    /**
     * These string constants spell each field name below: the interface name and the seven flags.
     */
    public static final String INTERFACE_NAME = "interfaceName";

    public static final String ND_TRIGGER = "ndTrigger";

    public static final String IPV6_TRIGGER = "ipv6Trigger";

    public static final String IPV6_PPP_AUTHENTICATION = "ipv6PppAuthentication";

    public static final String IPV6_WEB_AUTHENTICATION = "ipv6WebAuthentication";

    public static final String IPV6_DOT1X_AUTHENTICATION = "ipv6Dot1xAuthentication";

    public static final String IPV6_BIND_AUTHENTICATION = "ipv6BindAuthentication";

    public static final String IPV6_FAST_AUTHENTICATION = "ipv6FastAuthentication";

    private String interfaceName;

    /**
     * The Boolean fields default to null. Unboxing a getter result into boolean throws
     * NullPointerException when that flag was never set.
     */
    private Boolean ndTrigger;

    private Boolean ipv6Trigger;

    private Boolean ipv6PppAuthentication;

    private Boolean ipv6WebAuthentication;

    private Boolean ipv6Dot1xAuthentication;

    private Boolean ipv6BindAuthentication;

    private Boolean ipv6FastAuthentication;

    public FeatureName getFeatureName()
    {
        return FeatureName.BRASBASICACCESS;
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        // Only interfaceName joins the inherited hash, with null as 0. Leaving the flags out
        // matches equals, which ignores them too.
        result = prime * result + ( (interfaceName == null) ? 0 : interfaceName.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        // Delegates to VmfMO first, so the inherited state must match before interfaceName is
        // compared. The exact getClass check that follows rejects subclasses.
        if (!super.equals(obj))
        {
            return false;
        }
        if (getClass() != obj.getClass())
        {
            return false;
        }
        InterfaceNetconf other = (InterfaceNetconf) obj;
        return Objects.equals(interfaceName, other.interfaceName);
    }

    public String getInterfaceName()
    {
        return interfaceName;
    }

    /**
     * Returns null, not false, until setNdTrigger has been called. The same holds for each flag
     * getter below.
     */
    public Boolean getNdTrigger()
    {
        return ndTrigger;
    }

    public Boolean getIpv6Trigger()
    {
        return ipv6Trigger;
    }

    public Boolean getIpv6PppAuthentication()
    {
        return ipv6PppAuthentication;
    }

    public Boolean getIpv6WebAuthentication()
    {
        return ipv6WebAuthentication;
    }

    public Boolean getIpv6Dot1xAuthentication()
    {
        return ipv6Dot1xAuthentication;
    }

    public Boolean getIpv6BindAuthentication()
    {
        return ipv6BindAuthentication;
    }

    public Boolean getIpv6FastAuthentication()
    {
        return ipv6FastAuthentication;
    }

    public void setInterfaceName(String interfaceName)
    {
        this.interfaceName = interfaceName;
    }

    public void setNdTrigger(Boolean ndTrigger)
    {
        this.ndTrigger = ndTrigger;
    }

    public void setIpv6Trigger(Boolean ipv6Trigger)
    {
        this.ipv6Trigger = ipv6Trigger;
    }

    public void setIpv6PppAuthentication(Boolean ipv6PppAuthentication)
    {
        this.ipv6PppAuthentication = ipv6PppAuthentication;
    }

    public void setIpv6WebAuthentication(Boolean ipv6WebAuthentication)
    {
        this.ipv6WebAuthentication = ipv6WebAuthentication;
    }

    public void setIpv6Dot1xAuthentication(Boolean ipv6Dot1xAuthentication)
    {
        this.ipv6Dot1xAuthentication = ipv6Dot1xAuthentication;
    }

    public void setIpv6BindAuthentication(Boolean ipv6BindAuthentication)
    {
        this.ipv6BindAuthentication = ipv6BindAuthentication;
    }

    public void setIpv6FastAuthentication(Boolean ipv6FastAuthentication)
    {
        this.ipv6FastAuthentication = ipv6FastAuthentication;
    }
}
