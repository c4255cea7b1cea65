/*
 * Models the IGMP snooping settings of an E-Tree instance, keyed by instanceName, and reports them
 * under FeatureName.L2MC. The address family starts as IPv4 unicast. getVersion substitutes the
 * default 3 when no usable version is stored. Equality adds only instanceName to the base
 * DeployableMO comparison.
 */
package com.huawei.vmf.adapter.fservice.mcast.model;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class EtreeIGMPSnp extends DeployableMO {

	private static final long serialVersionUID = 3137828262464191133L;
	public static final String SNOOPING_ENABLE = "snoopingEnable";
    public static final String SSMAP_ENABLE = "ssmapEnable";
    public static final String VERSION = "version";
    public static final String INSTANCE_NAME = "instanceName";
	public static final String ADDR_FAMILY = "addrFamily";

	private Boolean snoopingEnable;
    private Boolean ssmapEnable;
    /**
     * The default version that getVersion hands out; it is one class-wide constant, not a
     * per-instance value.
     */
    public static final long EtreeIGMPSnp_Version = 3;
    private Long version;
    private String instanceName;
	/**
	 * Starts at ADDR_FAMILY_ENUM.IPV4UNICAST, which is 0, so an object never given a family
	 * reports IPv4.
	 */
	private Integer addrFamily=ADDR_FAMILY_ENUM.IPV4UNICAST;

	@Override
	public FeatureName getFeatureName() {
		return FeatureName.L2MC;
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
		EtreeIGMPSnp other = (EtreeIGMPSnp) obj;
		return Objects.equals(instanceName, other.instanceName);
	}

	public Long getVersion() {
        // The null test must come first: the || short-circuits, so the Long is unboxed for the -1
        // comparison only when it is non-null. Both null and -1 yield 3; e.g. setVersion(-1L)
        // reads back as 3, while setVersion(2L) reads back as 2.
        if (null == version || -1 == version) {
            return EtreeIGMPSnp_Version;
        }
        return version;
    }

	@Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        builder.append("EtreeIGMPSnp [devID=");
        builder.append(getDevID());
        builder.append(", vrID=");
        builder.append(getVrID());
        // Printed under the label vsiName, although the field is instanceName.
        builder.append(", vsiName=");
        builder.append(instanceName);
        builder.append(", deployStatus=");
        builder.append(getDeployStatus());
        builder.append("]");
        return builder.toString();
    }

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		// Matches equals: the base hash plus instanceName, with null counting as 0.
		result = prime * result + ((instanceName == null) ? 0 : instanceName.hashCode());
		return result;
	}

	public void setSnoopingEnable(Boolean snoopingEnable) {
		this.snoopingEnable = snoopingEnable;
	}

	public void setSsmapEnable(Boolean ssmapEnable) {
		this.ssmapEnable = ssmapEnable;
	}

	public void setVersion(Long version) {
		this.version = version;
	}

	public void setInstanceName(String instanceName) {
		this.instanceName = instanceName;
	}

	public void setAddrFamily(Integer addrFamily) {
		this.addrFamily = addrFamily;
	}

	public Boolean getSnoopingEnable() {
		return snoopingEnable;
	}

	public Boolean getSsmapEnable() {
		return ssmapEnable;
	}

	public String getInstanceName() {
		return instanceName;
	}

	public Integer getAddrFamily() {
		return addrFamily;
	}

	public static final class ADDR_FAMILY_ENUM {
		private static final long serialVersionUID = 1L;
		public static final Integer IPV4UNICAST = 0;
		public static final Integer IPV6UNICAST = 1;
	}

}
