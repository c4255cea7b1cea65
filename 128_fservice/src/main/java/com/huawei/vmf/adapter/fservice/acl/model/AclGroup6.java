/*
 * Holds one ACL group as a managed object of the ACL feature, with the same key, type, match
 * order, step and description fields as AclGroup but a single rule collection of AclRuleAdv6
 * entries. Nested classes give the integer codes for aclType and aclMatchOrder. Equality and
 * hashing use the superclass result plus aclNumOrName, so rules and other settings affect neither.
 */
package com.huawei.vmf.adapter.fservice.acl.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

public class AclGroup6 extends VmfMO {
	public static final String ACL_NUM_OR_NAME = "aclNumOrName";
	public static final String ACL_TYPE = "aclType";
	public static final String ACL_MATCH_ORDER = "aclMatchOrder";
	public static final String ACL_STEP = "aclStep";
	public static final String ACL_DESCRIPTION = "aclDescription";
	public static final String ACL_RULE_ADV6S = "aclRuleAdv6s";

	private static final long serialVersionUID = 3156346957546786303L;

	private String aclNumOrName;
	private Integer aclType;
	private Integer aclMatchOrder;
	private Integer aclStep;
	private String aclDescription;
	private Collection<AclRuleAdv6> aclRuleAdv6s;

	public String getAclNumOrName() {
		return aclNumOrName;
	}

	public void setAclNumOrName(String aclNumOrName) {
		this.aclNumOrName = aclNumOrName;
	}

	public Integer getAclType() {
		return aclType;
	}

	public void setAclType(Integer aclType) {
		this.aclType = aclType;
	}

	public Integer getAclMatchOrder() {
		return aclMatchOrder;
	}

	/**
	 * Null falls back to CONFIG (0), so once this setter has run the match order is never null.
	 */
	public void setAclMatchOrder(Integer aclMatchOrder) {
		if (null != aclMatchOrder) {
			this.aclMatchOrder = aclMatchOrder;
		} else {
			this.aclMatchOrder = ACL_MATCH_ORDER_ENUM.CONFIG;
		}
	}

	public Integer getAclStep() {
		return aclStep;
	}

	public void setAclStep(Integer aclStep) {
		this.aclStep = aclStep;
	}

	public String getAclDescription() {
		return aclDescription;
	}

	public void setAclDescription(String aclDescription) {
		this.aclDescription = aclDescription;
	}

	public Collection<AclRuleAdv6> getAclRuleAdv6s() {
		return aclRuleAdv6s;
	}

	public void setAclRuleAdv6s(Collection<AclRuleAdv6> aclRuleAdv6s) {
		this.aclRuleAdv6s = aclRuleAdv6s;
	}

	/**
	 * Adds the given rules to aclRuleAdv6s.
	 * 
	 * @param aclRuleAdv6
	 *            the rules to add.
	 */
	public void addAclRuleAdv6s(Collection<AclRuleAdv6> aclRuleAdv6) {
		// Repeated calls accumulate into one collection, created here as an ArrayList or taken
		// from setAclRuleAdv6s; a null argument makes addAll throw.
		if (null == aclRuleAdv6s) {
			aclRuleAdv6s = new ArrayList<AclRuleAdv6>();
		}
		aclRuleAdv6s.addAll(aclRuleAdv6);
	}

	public FeatureName getFeatureName() {
		return FeatureName.ACL;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + ((aclNumOrName == null) ? 0 : aclNumOrName.hashCode());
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
		// Exact class check, so an AclGroup with the same key is never equal to an AclGroup6.
		if (getClass() != obj.getClass()) {
			return false;
		}
		AclGroup6 other = (AclGroup6) obj;
		return Objects.equals(aclNumOrName, other.aclNumOrName);
	}

	/**
	 * This table has no LINK or MPLS code, and BASIC and ADVANCE are 1 and 2 here, one lower than
	 * in AclGroup, so codes cannot be copied between the two classes unchanged.
	 */
	public static final class ACL_TYPE_ENUM {
		public static final Integer INTERFACE = 0x00000000;
		public static final Integer BASIC = 0x00000001;
		public static final Integer ADVANCE = 0x00000002;
	}

	public static final class ACL_MATCH_ORDER_ENUM {
		public static final Integer CONFIG = 0x00000000;
		public static final Integer AUTO = 0x00000001;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("AclGroup6 [devID=").append(getDevID());
		// A VR ID of 0 is omitted, as are null fields; the text closes with ']' after the last
		// present field.
		if (this.getVrID() != 0) {
			builder.append(", vrID=").append(getVrID());
		}
		if (aclNumOrName != null) {
			builder.append(", aclNumOrName=").append(aclNumOrName);
		}
		if (aclType != null) {
			builder.append(", aclType=").append(aclType);
		}
		if (aclMatchOrder != null) {
			builder.append(", aclMatchOrder=").append(aclMatchOrder);
		}
		if (aclStep != null) {
			builder.append(", aclStep=").append(aclStep);
		}
		if (aclDescription != null) {
			builder.append(", aclDescription=").append(aclDescription);
		}

		if (aclRuleAdv6s != null) {
			builder.append(", aclRuleAdv6s=").append(aclRuleAdv6s);
		}

		builder.append(']');
		return builder.toString();
	}

}
