/*
 * Holds one per-interface limit on multicast (*,G) and (S,G) entries for an address family,
 * optionally narrowed to a VLAN ID range given by a begin and an end value. All five fields are
 * nullable boxed values. All five, together with the superclass result, feed equals and hashCode,
 * so changing any of them after insertion changes the object's place in hash collections.
 */
package com.huawei.vmf.adapter.fservice.vpls.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * 组播二层接口上IPv4限制的配置。
 * 
 */
public class L2McIfLimitCfg extends VmfMO {
	private static final long serialVersionUID = 2592989468238089015L;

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
     * 接口上的最大(*,G)和(S,G)个数。 最大值：4294967295 最小值：0 默认值：4294967295
     */
    public static final String LIMIT_MAX_ENTRY = "limitMaxEntry";

    /**
     * VLAN编号起始值。 最大值：4094 最小值：1 默认值：0
     */
    public static final String VLAN_ID_BEGIN = "vlanIdBegin";

    /**
     * VLAN编号结束值。 最大值：4095 最小值：1 默认值：0
     */
    public static final String VLAN_ID_END = "vlanIdEnd";

    /*------------------------成员变量定义---------------------------*/
    /**
     * 地址族。<br/>
     * IPV4UNICAST：1
     */
    private Integer addrFamily;

    /**
     * 接口名称。
     */
    private String ifName;

    /**
     * 接口上的最大(*,G)和(S,G)个数。 最大值：4294967295 最小值：0 默认值：4294967295
     */
    private Long limitMaxEntry;

    /**
     * VLAN编号起始值。 最大值：4094 最小值：1 默认值：0
     */
    private Long vlanIdBegin;

    /**
     * VLAN编号结束值。 最大值：4095 最小值：1 默认值：0
     */
    private Long vlanIdEnd;
    
    
    /*-------------------------功能及重载方法------------------------*/

    @Override
    public FeatureName getFeatureName()
    {
        // Reports the L2MC feature rather than L2VPN, although it sits in the same package as the
        // VPLS models.
        return FeatureName.L2MC;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Mixes in every field after the superclass hash, counting null as 0. A null field and one
        // whose hash is 0 therefore land alike: limitMaxEntry null and limitMaxEntry 0L contribute
        // the same value, and only equals tells them apart.
        result = prime * result + ((addrFamily == null) ? 0 : addrFamily.hashCode());
        result = prime * result + ((ifName == null) ? 0 : ifName.hashCode());
        // limitMaxEntry is a Long because its documented maximum, 4294967295, does not fit in an
        // int.
        result = prime * result + ((limitMaxEntry == null) ? 0 : limitMaxEntry.hashCode());
        result = prime * result + ((vlanIdBegin == null) ? 0 : vlanIdBegin.hashCode());
        result = prime * result + ((vlanIdEnd == null) ? 0 : vlanIdEnd.hashCode());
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
        L2McIfLimitCfg other = (L2McIfLimitCfg) obj;
        // Compares all five fields null-safely. The range ends are compared as plain values, so a
        // range of 1 to 10 and a range of 10 to 1 are different objects.
        return Objects.equals(this.addrFamily, other.addrFamily)
                && Objects.equals(this.ifName, other.ifName)
                && Objects.equals(this.limitMaxEntry, other.limitMaxEntry)
                && Objects.equals(this.vlanIdBegin, other.vlanIdBegin)
                && Objects.equals(this.vlanIdEnd, other.vlanIdEnd);
    }

    /*-------------------------属性get\set-----------------------*/
    public Integer getAddrFamily() {
		return addrFamily;
	}

	public String getIfName() {
		return ifName;
	}

	public Long getLimitMaxEntry() {
		return limitMaxEntry;
	}

	public Long getVlanIdBegin() {
		return vlanIdBegin;
	}

	public Long getVlanIdEnd() {
		return vlanIdEnd;
	}

	public void setAddrFamily(Integer addrFamily) {
		this.addrFamily = addrFamily;
	}

	public void setIfName(String ifName) {
		this.ifName = ifName;
	}

	public void setLimitMaxEntry(Long limitMaxEntry) {
		this.limitMaxEntry = limitMaxEntry;
	}

	public void setVlanIdBegin(Long vlanIdBegin) {
		this.vlanIdBegin = vlanIdBegin;
	}

	public void setVlanIdEnd(Long vlanIdEnd) {
		this.vlanIdEnd = vlanIdEnd;
	}

	/**
     * 地址族。
     * <li>IPV4UNICAST：1</li>
     */
    public static final class ADDR_FAMILY_ENUM {
        private static final long serialVersionUID = 1L;
        /**
         * Only IPv4 unicast is defined for this type, with code 1.
         */
        public static final Integer IPV4UNICAST = 1;
    }
	
}
