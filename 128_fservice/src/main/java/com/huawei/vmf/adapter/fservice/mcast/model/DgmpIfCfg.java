/*
 * Holds a DGMP interface setting for one VRF, address family and interface name, with enable flags
 * for gmp and ssmap and a version value. Identity is the base class plus vrfName, addrFamily and
 * ifName: equals and hashCode both use those three, so gmpEnable, ssmapEnable and version can
 * change without affecting equality. The nested classes give the integer codes for addrFamily and
 * the two enable flags.
 */
package com.huawei.vmf.adapter.fservice.mcast.model;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * This Model is Used DgmpIfCfg
 */
public class DgmpIfCfg extends DeployableMO {
	private static final long serialVersionUID = 2629463448813072237L;

    /**
     * A fixed vrfName value kept as a constant; the other strings are the property names of the
     * fields, with GMP_VERSION naming the field version.
     */
    public static final String PUBLIC_VRF_NAME = "_public_";

	public static final String VRF_NAME = "vrfName";

	public static final String ADDR_FAMILY = "addrFamily";

	public static final String IF_NAME = "ifName";

	public static final String GMP_ENABLE = "gmpEnable";

	public static final String SSMAPENABLE = "ssmapEnable";

	public static final String GMP_VERSION = "version";

    private Integer addrFamily;

	private String ifName;

	private Integer gmpEnable;

	private String vrfName;

	private Integer ssmapEnable;

	private Integer version;

	/**
	 * 0 and 1 for IPv4 and IPv6 unicast, assigned once in a static block.
	 */
	public static final class ADDR_FAMILY_ENUM {
		private static final long serialVersionUID = 1L;

		public static final Integer IPV4UNICAST;

		public static final Integer IPV6UNICAST;

		static {
			IPV4UNICAST = Integer.valueOf(0);
			IPV6UNICAST = Integer.valueOf(1);
		}

	}

	/**
	 * gmpEnable uses 1 for TRUE and 0 for FALSE; SSMAP_ENABLE_ENUM uses the same codes for
	 * ssmapEnable.
	 */
	public static final class GMP_ENABLE_ENUM {
		private static final long serialVersionUID = 1L;

		public static final Integer TRUE;

		public static final Integer FALSE;

		static {
			TRUE = Integer.valueOf(1);
			FALSE = Integer.valueOf(0);
		}

	}

	public static final class SSMAP_ENABLE_ENUM {
		private static final long serialVersionUID = 1L;

		public static final Integer TRUE;

		public static final Integer FALSE;

		static {
			TRUE = Integer.valueOf(1);
			FALSE = Integer.valueOf(0);
		}

	}

    /**
     * Checks the base class first, then the three key fields null-safely; the exact class check
     * makes a subclass instance unequal.
     */
    public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		DgmpIfCfg mO = (DgmpIfCfg) obj;
		return Objects.equals(vrfName, mO.vrfName)
				&& Objects.equals(addrFamily, mO.addrFamily)
				&& Objects.equals(ifName, mO.ifName);
	}

	public FeatureName getFeatureName() {
		return FeatureName.DGMP;
	}

	/**
	 * Folds the same three fields as equals into the base hash, each step being result = 31 *
	 * result + h with 0 for null; for example with base hash 1, vrfName null, addrFamily 1 and
	 * ifName null the steps give 31, 962, 29822.
	 */
	public int hashCode() {
		int prime = 31;
		int result = super.hashCode();
		result = 31 * result + (vrfName == null ? 0 : vrfName.hashCode());
		result = 31 * result + (addrFamily == null ? 0 : addrFamily.hashCode());
		result = 31 * result + (ifName == null ? 0 : ifName.hashCode());
		return result;
	}

	/**
	 * @return the addrFamily
	 */
	public Integer getAddrFamily() {
		return this.addrFamily;
	}

	/**
	 * @return the ifName
	 */
	public String getIfName() {
		return this.ifName;
	}

	/**
	 * @return the gmpEnable
	 */
	public Integer getGmpEnable() {
		return this.gmpEnable;
	}

	/**
	 * @return the vrfName
	 */
	public String getVrfName() {
		return this.vrfName;
	}

	/**
	 * @return the ssmapEnable
	 */
	public Integer getSsmapEnable() {
		return this.ssmapEnable;
	}

	/**
	 * @return the version
	 */
	public Integer getVersion() {
		return this.version;
	}

	/**
	 * @param addrFamily
	 *            the addrFamily to set
	 */
	public void setAddrFamily(Integer addrFamily) {
		// addrFamily, ifName and vrfName feed hashCode; changing them while the object sits in a
		// hash-based collection leaves it under the old hash.
		this.addrFamily = addrFamily;
	}

	/**
	 * @param ifName
	 *            the ifName to set
	 */
	public void setIfName(String ifName) {
		this.ifName = ifName;
	}

	/**
	 * @param gmpEnable
	 *            the gmpEnable to set
	 */
	public void setGmpEnable(Integer gmpEnable) {
		// gmpEnable, ssmapEnable and version are outside equals and hashCode, so setting them
		// keeps the object's identity.
		this.gmpEnable = gmpEnable;
	}

	/**
	 * @param vrfName
	 *            the vrfName to set
	 */
	public void setVrfName(String vrfName) {
		this.vrfName = vrfName;
	}

	/**
	 * @param ssmapEnable
	 *            the ssmapEnable to set
	 */
	public void setSsmapEnable(Integer ssmapEnable) {
		this.ssmapEnable = ssmapEnable;
	}

	/**
	 * @param version
	 *            the version to set
	 */
	public void setVersion(Integer version) {
		this.version = version;
	}
}
