/*
 * Holds layer-2 multicast settings for one VLAN interface: an address family, the interface name
 * and a list of L2McIfLimitCfg limits attached to it. Identity rests on the superclass plus the
 * address family and interface name only, so the attached limits can grow without changing equals
 * or hashCode. Limits are added in bulk through a method that creates the list on first use and
 * appends to it.
 */
package com.huawei.vmf.adapter.fservice.vpls.model;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

/**
 * 组播二层VLAN接口配置。
 * 
 */
public class L2McVlanInterface extends DeployableMO {
	private static final long serialVersionUID = -7416493986769055656L;

	/*------------------------成员变量名---------------------------*/

    /**
     * 地址族。<br/>
     * IPV4UNICAST：1
     */
    public static final String ADDR_FAMILY = "addrFamily";

    /**
     * 接口名称。
     */
    public static final String IF_NAME = "ifName";

    /**
     * L2多播VLAN接口IPv4地址族的限制。
     */
    public static final String L2_MC_IF_LIMIT_CFGS = "l2McIfLimitCfgs";

    /*------------------------成员变量定义---------------------------*/
    /**
     * 地址族。IPV4UNICAST：1
     */
    private Integer addrFamily;

    /**
     * 接口名称。
     */
    private String ifName;

    /**
     * L2多播VLAN接口IPv4地址族的限制。
     */
    private Collection<L2McIfLimitCfg> l2McIfLimitCfgs;

    
    /*-------------------------功能及重载方法------------------------*/

    @Override
    public FeatureName getFeatureName()
    {
        // Every VLAN interface reports the L2MC feature.
        return FeatureName.L2MC;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Leaves l2McIfLimitCfgs out to match equals, so adding limits to an object already held
        // in a HashSet does not change its hash.
        result = prime * result + ((addrFamily == null) ? 0 : addrFamily.hashCode());
        result = prime * result + ((ifName == null) ? 0 : ifName.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        L2McVlanInterface other = (L2McVlanInterface) obj;
        return Objects.equals(this.addrFamily, other.addrFamily)
                && Objects.equals(this.ifName, other.ifName);
    }

    /**
     * 添加L2多播VLAN接口IPv4地址族的限制
     * 
     * @param l2McIfLimitCfgs
     */
    public void addL2McIfLimitCfgs(Collection<L2McIfLimitCfg> l2McIfLimitCfgs)
    {
        // Spring's CollectionUtils.isEmpty is true for null as well as for an empty collection, so
        // both are no-ops and neither creates the list.
        if (CollectionUtils.isEmpty(l2McIfLimitCfgs))
        {
            return;
        }
        if (null == this.l2McIfLimitCfgs)
        {
            // Created lazily, so a new object returns null from getL2McIfLimitCfgs until something
            // non-empty is added or a list is set.
            this.l2McIfLimitCfgs = new ArrayList<L2McIfLimitCfg>();
        }
        // Appends without removing duplicates: adding the same two limits twice leaves four
        // entries. If the list came in through the setter, the elements go into that caller's
        // collection.
        this.l2McIfLimitCfgs.addAll(l2McIfLimitCfgs);
    }
    
    
    /*-------------------------属性get\set-----------------------*/
    public Integer getAddrFamily() {
		return addrFamily;
	}

	public String getIfName() {
		return ifName;
	}

	public Collection<L2McIfLimitCfg> getL2McIfLimitCfgs() {
		return l2McIfLimitCfgs;
	}

	public void setAddrFamily(Integer addrFamily) {
		this.addrFamily = addrFamily;
	}

	public void setIfName(String ifName) {
		this.ifName = ifName;
	}

	public void setL2McIfLimitCfgs(Collection<L2McIfLimitCfg> l2McIfLimitCfgs) {
		this.l2McIfLimitCfgs = l2McIfLimitCfgs;
	}

	/**
     * 地址族。
     * <li>IPV4UNICAST：1</li>
     */
    public static final class ADDR_FAMILY_ENUM {
        private static final long serialVersionUID = 1L;
        public static final Integer IPV4UNICAST = 1;
    }

}
