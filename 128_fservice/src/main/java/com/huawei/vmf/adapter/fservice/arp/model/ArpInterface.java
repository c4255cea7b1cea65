/*
 * Holds one interface's ARP settings as a deployable managed object tied to the ARP feature. Its
 * identity is the interface name added to whatever the parent type compares, so equals and
 * hashCode consult the parent first and then only ifName. Each string constant equals the name of
 * one field and gives callers a fixed key for that attribute. All settings are wrapper types, so
 * an unset value stays null instead of falling back to false or zero.
 */
package com.huawei.vmf.adapter.fservice.arp.model;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class ArpInterface extends DeployableMO
{
    /**
     * Each key below spells the matching field name exactly, so renaming a field needs the same
     * change to its key here.
     */
    public static final String IF_NAME = "ifName";
    public static final String ROUTE_PROXY_ENABLE = "routeProxyEnable";
    public static final String INTER_PROXY_ENABLE = "interProxyEnable";
    public static final String ARP_LEARN_STRICT = "arpLearnStrict";
    public static final String PROBE_UNICAST = "probeUnicast";
    public static final String DISTRI_ENABLE = "distriEnable";
    public static final String HOST_COLLECT_ENABLE = "hostCollectEnable";
    public static final String INNER_PROXY_ENABLE = "innerProxyEnable";
    public static final String EXPIRE_TIME = "expireTime";
    public static final String PROBE_INTERVAL = "probeInterval";
    public static final String PROBE_TIMES = "probeTimes";
    public static final String ARP_LEARN_DISABLE = "arpLearnDisable";

    private static final long serialVersionUID = -2484115265557356583L;

    private String ifName;
    private Boolean routeProxyEnable;
    private Boolean interProxyEnable;
    /**
     * Stored as an Integer rather than a Boolean; ARP_LEARN_STRICT_ENUM lists named codes for this
     * attribute, but the setter does not check against them.
     */
    private Integer arpLearnStrict;
    private Boolean probeUnicast;
    private Boolean distriEnable;
    private Boolean hostCollectEnable;
    private Boolean innerProxyEnable;
    private Integer expireTime;
    private Integer probeInterval;
    private Integer probeTimes;
    private Boolean arpLearnDisable;

    /**
     * A holder of boxed Integer constants, not a Java enum, so compare with equals; == only
     * matches when both sides come from the same boxing cache.
     */
    public static final class ARP_LEARN_STRICT_ENUM
    {
        public static final Integer FORCE_DISABLE = 2;
        public static final Integer FORCE_ENABLE = 1;
        public static final Integer TRUST = 3;
    }

    /**
     * Returns the same feature value as the other two ARP model classes, so all three report under
     * FeatureName.ARP.
     */
    @Override
    public FeatureName getFeatureName()
    {
        return FeatureName.ARP;
    }

    /**
     * Combines the parent's hash with ifName only, matching the fields equals compares; for
     * example, a parent hash of 7 and a null ifName give 31 * 7 + 0 = 217.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((ifName == null) ? 0 : ifName.hashCode());
        return result;
    }

    /**
     * The parent comparison runs first, and only if it passes are the exact runtime classes
     * compared, so a subclass instance never equals an ArpInterface; ifName then decides, and two
     * null names count as equal through Objects.equals.
     */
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
        ArpInterface other = (ArpInterface) obj;
        return Objects.equals(this.ifName, other.ifName);
    }

    public String getIfName()
    {
        return ifName;
    }

    public Boolean getRouteProxyEnable()
    {
        return routeProxyEnable;
    }

    public Boolean getInterProxyEnable()
    {
        return interProxyEnable;
    }

    public Integer getArpLearnStrict()
    {
        return arpLearnStrict;
    }

    public Boolean getProbeUnicast()
    {
        return probeUnicast;
    }

    public Boolean getDistriEnable()
    {
        return distriEnable;
    }

    public Boolean getHostCollectEnable()
    {
        return hostCollectEnable;
    }

    public Boolean getInnerProxyEnable()
    {
        return innerProxyEnable;
    }

    public Integer getExpireTime()
    {
        return expireTime;
    }

    public Integer getProbeInterval()
    {
        return probeInterval;
    }

    public Integer getProbeTimes()
    {
        return probeTimes;
    }

    public Boolean getArpLearnDisable()
    {
        return arpLearnDisable;
    }

    /**
     * Setters store the given reference with no null or range check; changing ifName on an object
     * already held in a hash-based set or map changes its hash, so it can no longer be found
     * there.
     */
    public void setIfName(String ifName)
    {
        this.ifName = ifName;
    }

    public void setRouteProxyEnable(Boolean routeProxyEnable)
    {
        this.routeProxyEnable = routeProxyEnable;
    }

    public void setInterProxyEnable(Boolean interProxyEnable)
    {
        this.interProxyEnable = interProxyEnable;
    }

    public void setArpLearnStrict(Integer arpLearnStrict)
    {
        this.arpLearnStrict = arpLearnStrict;
    }

    public void setProbeUnicast(Boolean probeUnicast)
    {
        this.probeUnicast = probeUnicast;
    }

    public void setDistriEnable(Boolean distriEnable)
    {
        this.distriEnable = distriEnable;
    }

    public void setHostCollectEnable(Boolean hostCollectEnable)
    {
        this.hostCollectEnable = hostCollectEnable;
    }

    public void setInnerProxyEnable(Boolean innerProxyEnable)
    {
        this.innerProxyEnable = innerProxyEnable;
    }

    public void setExpireTime(Integer expireTime)
    {
        this.expireTime = expireTime;
    }

    public void setProbeInterval(Integer probeInterval)
    {
        this.probeInterval = probeInterval;
    }

    public void setProbeTimes(Integer probeTimes)
    {
        this.probeTimes = probeTimes;
    }

    public void setArpLearnDisable(Boolean arpLearnDisable)
    {
        this.arpLearnDisable = arpLearnDisable;
    }

}
