/*
 * Licence resource usage record for one named resource. It holds the resource name, a related
 * feature name, the current usage and the activation value, and four separate port collections,
 * one per port variant. Callers fill the collections either by replacing them through the setters
 * or by appending through the add methods. The add methods create a list lazily, so each
 * collection stays null until something non-empty is added or set. equals and hashCode depend only
 * on resItemName and the VmfMO base, never on usage figures or ports.
 */
package com.huawei.vmf.adapter.fservice.lcs.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;

import org.apache.commons.collections4.CollectionUtils;

/**
 * LCS资源使用情况模型
 * 
 */
public class LcsResUsage extends VmfMO
{
    /**
     * These constants are the field names of this class written as strings, including the
     * lower-case u in uUsage.
     */
    public static final String RES_ITEM_NAME = "resItemName";
    public static final String FEATURE_NAME = "resFeatureName";
    public static final String USAGE = "uUsage";
    public static final String ACTIVE_VALUE = "activeValue";
    public static final String LCS_PORTS = "lcsPorts";
    public static final String LCS_PORT_EVPNS = "lcsPortEvpns";
    public static final String L3VPN_LCS_PORTS = "l3vpnLcsPorts";
    public static final String L3VPN_EVPN_LCS_PORTS = "l3vpnEvpnLcsPorts";

    private static final long serialVersionUID = 8495544605380092105L;

    // 资源名称
    private String resItemName;

    // 相关特性名称
    private String resFeatureName;

    // 当前资源使用量
    private Integer uUsage;

    //资源激活值
    private Integer activeValue;

    // 特性LCSportIsact的使用量
    private Collection<LcsPort> lcsPorts;

    // 特性LCSportIsact的使用量(EVPN场景用)
    private Collection<LcsPortEvpn> lcsPortEvpns;

    // 特性l3vpnLCSportIsact的使用量
    private Collection<L3vpnLcsPort> l3vpnLcsPorts;

    // 特性l3vpnLCSportIsact的使用量(EVPN场景用)
    private Collection<L3vpnEvpnLcsPort> l3vpnEvpnLcsPorts;

    /**
     * Null or empty input returns early, so a field that is still null stays null rather than
     * becoming an empty list. Otherwise a new ArrayList is created on first use and the ports are
     * appended; duplicates are kept as given.
     */
    public void addLcsPorts(Collection<LcsPort> ports)
    {
        if (CollectionUtils.isEmpty(ports))
        {
            return;
        }
        if (null == lcsPorts)
        {
            lcsPorts = new ArrayList<>();
        }
        lcsPorts.addAll(ports);
    }

    public void addLcsPortEvpns(Collection<LcsPortEvpn> ports)
    {
        if (CollectionUtils.isEmpty(ports))
        {
            return;
        }
        if (null == lcsPortEvpns)
        {
            lcsPortEvpns = new ArrayList<>();
        }
        lcsPortEvpns.addAll(ports);
    }

    /**
     * Same lazy-create-then-append pattern as the other add methods, applied to the L3VPN port
     * collection.
     */
    public void addL3vpnLcsPorts(Collection<L3vpnLcsPort> ports)
    {
        if (CollectionUtils.isEmpty(ports))
        {
            return;
        }
        if (null == l3vpnLcsPorts)
        {
            l3vpnLcsPorts = new ArrayList<>();
        }
        l3vpnLcsPorts.addAll(ports);
    }

    /**
     * If a collection was supplied through setL3vpnEvpnLcsPorts, the new ports are appended into
     * that same caller-supplied collection object.
     */
    public void addL3vpnEvpnLcsPorts(Collection<L3vpnEvpnLcsPort> ports)
    {
        if (CollectionUtils.isEmpty(ports))
        {
            return;
        }
        if (null == l3vpnEvpnLcsPorts)
        {
            l3vpnEvpnLcsPorts = new ArrayList<>();
        }
        l3vpnEvpnLcsPorts.addAll(ports);
    }

    /**
     * The accessor pair keeps the lower-case u from the field name uUsage, so getuUsage and
     * setuUsage are the names callers must use.
     */
    public Integer getuUsage()
    {
        return uUsage;
    }

    public void setuUsage(Integer uUsage)
    {
        this.uUsage = uUsage;
    }

    public FeatureName getFeatureName()
    {
        return FeatureName.LCS;
    }

    /**
     * equals 重写
     * 
     * @param o 对象
     * @return boolean
     */
    @Override
    public boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }
        if (!(o instanceof LcsResUsage))
        {
            return false;
        }
        final LcsResUsage other = (LcsResUsage) o;
        // The canEqual check on the other object lets a subclass refuse equality symmetrically.
        if (!other.canEqual((Object) this))
        {
            return false;
        }
        if (!super.equals(o))
        {
            return false;
        }
        // Only resItemName is compared here, so two usage records for the same resource with
        // different counts or ports are equal.
        final Object thisResItemName = this.getResItemName();
        final Object otherResItemName = other.getResItemName();
        if (thisResItemName == null ? otherResItemName != null : !thisResItemName.equals(otherResItemName))
        {
            return false;
        }
        return true;
    }

    /**
     * canEqual
     * 
     * @param other 对象
     * @return boolean
     */
    protected boolean canEqual(Object other)
    {
        return other instanceof LcsResUsage;
    }

    /**
     * hashCode
     * 
     * @return int 返回码
     */
    @Override
    public int hashCode()
    {
        // Multiplies the base hash by 59 and adds the resItemName hash, or 43 when the name is
        // null. For example, a base hash of 0 with a null name gives 43.
        final int PRIME = 59;
        int result = super.hashCode();
        final Object resItemName = this.getResItemName();
        result = result * PRIME + (resItemName == null ? 43 : resItemName.hashCode());
        return result;
    }

    /**
     * This setter and the others that return LcsResUsage return this, so calls can be chained, for
     * example setResItemName then setActiveValue.
     */
    public LcsResUsage setResItemName(String resItemName)
    {
        this.resItemName = resItemName;
        return this;
    }

    public String getResItemName()
    {
        return this.resItemName;
    }

    public LcsResUsage setResFeatureName(String resFeatureName)
    {
        this.resFeatureName = resFeatureName;
        return this;
    }

    public String getResFeatureName()
    {
        return this.resFeatureName;
    }

    public LcsResUsage setActiveValue(Integer activeValue)
    {
        this.activeValue = activeValue;
        return this;
    }

    public Integer getActiveValue()
    {
        return this.activeValue;
    }

    public Collection<LcsPort> getLcsPorts()
    {
        return lcsPorts;
    }

    /**
     * Stores the given collection itself rather than a copy. A null argument resets the field, and
     * the next addLcsPorts call with ports then allocates a fresh list.
     */
    public LcsResUsage setLcsPorts(Collection<LcsPort> lcsPorts)
    {
        this.lcsPorts = lcsPorts;
        return this;
    }

    public Collection<LcsPortEvpn> getLcsPortEvpns()
    {
        return lcsPortEvpns;
    }

    public LcsResUsage setLcsPortEvpns(Collection<LcsPortEvpn> lcsPortEvpns)
    {
        this.lcsPortEvpns = lcsPortEvpns;
        return this;
    }

    public Collection<L3vpnLcsPort> getL3vpnLcsPorts()
    {
        return l3vpnLcsPorts;
    }

    public LcsResUsage setL3vpnLcsPorts(Collection<L3vpnLcsPort> l3vpnLcsPorts)
    {
        this.l3vpnLcsPorts = l3vpnLcsPorts;
        return this;
    }

    public Collection<L3vpnEvpnLcsPort> getL3vpnEvpnLcsPorts()
    {
        return l3vpnEvpnLcsPorts;
    }

    public LcsResUsage setL3vpnEvpnLcsPorts(Collection<L3vpnEvpnLcsPort> l3vpnEvpnLcsPorts)
    {
        this.l3vpnEvpnLcsPorts = l3vpnEvpnLcsPorts;
        return this;
    }
}
