/*
 * Holds one ACL group as a managed object of the ACL feature: its key aclNumOrName, the type,
 * match order, step and description, and two rule collections of AclRuleBas4 and AclRuleAdv4
 * entries. Nested classes give the integer codes for aclType and aclMatchOrder. Equality and
 * hashing combine the superclass result with aclNumOrName only, so rules, type and other settings
 * affect neither.
 */
package com.huawei.vmf.adapter.fservice.acl.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

/**
 * AclGroup mo
 */
public class AclGroup extends VmfMO {
	public static final String ACL_NUM_OR_NAME = "aclNumOrName";
	public static final String ACL_TYPE = "aclType";
	public static final String ACL_MATCH_ORDER = "aclMatchOrder";
	public static final String ACL_STEP = "aclStep";
	public static final String ACL_DESCRIPTION = "aclDescription";
	public static final String ACL_RULE_BAS4S = "aclRuleBas4s";
	public static final String ACL_RULE_ADV4S = "aclRuleAdv4s";

	private static final long serialVersionUID = 5915570757407966646L;

	/**
	 * mandatory key aclNumOrName
	 */
	private String aclNumOrName;

	/**
	 * aclType
	 */
	private Integer aclType;

	private Integer aclMatchOrder;

	private Integer aclStep;

	private String aclDescription;

	/**
	 * Both rule collections stay null until a setter or an add method stores one, and toString
	 * then leaves them out.
	 */
	private Collection<AclRuleBas4> aclRuleBas4s;

	private Collection<AclRuleAdv4> aclRuleAdv4s;

	/**
	 * A null argument falls back to CONFIG (0), so once this setter has run the match order is
	 * never null; passing AUTO stores 1.
	 */
	public void setAclMatchOrder(Integer aclMatchOrder) {
		if (null != aclMatchOrder) {
			this.aclMatchOrder = aclMatchOrder;
		} else {
			this.aclMatchOrder = ACL_MATCH_ORDER_ENUM.CONFIG;
		}
	}

	/**
	 * Creates an ArrayList on first use and appends every element of the argument, so repeated
	 * calls accumulate; a collection stored earlier by setAclRuleAdv4s receives the elements
	 * itself, and a null argument makes addAll throw.
	 */
	public void addAclRuleAdv4s(Collection<AclRuleAdv4> aclRuleAdv4s) {
		if (null == this.aclRuleAdv4s) {
			this.aclRuleAdv4s = new ArrayList<AclRuleAdv4>();
		}
		this.aclRuleAdv4s.addAll(aclRuleAdv4s);
	}

	/**
	 * Same accumulation as addAclRuleAdv4s, for the AclRuleBas4 collection.
	 */
	public void addAclRuleBas4s(Collection<AclRuleBas4> aclRuleBas4s) {
		if (null == this.aclRuleBas4s) {
			this.aclRuleBas4s = new ArrayList<AclRuleBas4>();
		}
		this.aclRuleBas4s.addAll(aclRuleBas4s);

	}

	public FeatureName getFeatureName() {
		return FeatureName.ACL;
	}

	/**
	 * Mixes only aclNumOrName into the superclass hash, matching equals; for a superclass hash of
	 * 1 and key "A" (hash 65) the result is 31 * 1 + 65 = 96, and a null key adds 0.
	 */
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
		// The superclass comparison runs first, so whatever it checks must also match before the
		// key is compared.
		if (!super.equals(obj)) {
			return false;
		}
		// Exact class check, so an instance of a subclass never equals an AclGroup.
		if (getClass() != obj.getClass()) {
			return false;
		}
		AclGroup other = (AclGroup) obj;
		return Objects.equals(aclNumOrName, other.aclNumOrName);
	}

	/**
	 * Integer codes for aclType; they differ from AclGroup6's table, where BASIC is 1 rather than
	 * 2.
	 */
	public static final class ACL_TYPE_ENUM {
		public static final Integer INTERFACE = 0x00000000;
		public static final Integer LINK = 0x00000001;
		public static final Integer BASIC = 0x00000002;
		public static final Integer ADVANCE = 0x00000003;
		public static final Integer MPLS = 0x00000007;
	}

	public static final class ACL_MATCH_ORDER_ENUM {
		public static final Integer CONFIG = 0x00000000;
		public static final Integer AUTO = 0x00000001;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("AclGroup [devID=").append(getDevID());
		// A VR ID of 0 is left out of the text; for devID 1, vrID 0 and key "3000" with nothing
		// else set, the result is "AclGroup [devID=1, aclNumOrName=3000]".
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
		if (aclRuleBas4s != null) {
			builder.append(", aclRuleBas4s=").append(aclRuleBas4s);
		}
		if (aclRuleAdv4s != null) {
			builder.append(", aclRuleAdv4s=").append(aclRuleAdv4s);
		}
		builder.append("]");
		return builder.toString();
	}

	/**
	 * Gets the aclNumOrName.
	 * 
	 * @return the aclNumOrName.
	 */
	public String getAclNumOrName() {
		return aclNumOrName;
	}

	/**
	 * Gets the aclType.
	 * 
	 * @return the aclType.
	 */
	public Integer getAclType() {
		return aclType;
	}

	/**
	 * Gets the aclMatchOrder.
	 * 
	 * @return the aclMatchOrder.
	 */
	public Integer getAclMatchOrder() {
		return aclMatchOrder;
	}

	/**
	 * Gets the aclStep.
	 * 
	 * @return the aclStep.
	 */
	public Integer getAclStep() {
		return aclStep;
	}

	/**
	 * Gets the aclDescription.
	 * 
	 * @return the aclDescription.
	 */
	public String getAclDescription() {
		return aclDescription;
	}

	/**
	 * Gets the aclRuleBas4s.
	 * 
	 * @return the aclRuleBas4s.
	 */
	public Collection<AclRuleBas4> getAclRuleBas4s() {
		return aclRuleBas4s;
	}

	/**
	 * Gets the aclRuleAdv4s.
	 * 
	 * @return the aclRuleAdv4s.
	 */
	public Collection<AclRuleAdv4> getAclRuleAdv4s() {
		return aclRuleAdv4s;
	}

	/**
	 * Sets the aclNumOrName.
	 * 
	 * @param aclNumOrName
	 *            the aclNumOrName.
	 */
	public void setAclNumOrName(String aclNumOrName) {
		this.aclNumOrName = aclNumOrName;
	}

	/**
	 * Sets the aclType.
	 * 
	 * @param aclType
	 *            the aclType.
	 */
	public void setAclType(Integer aclType) {
		this.aclType = aclType;
	}

	/**
	 * Sets the aclStep.
	 * 
	 * @param aclStep
	 *            the aclStep.
	 */
	public void setAclStep(Integer aclStep) {
		this.aclStep = aclStep;
	}

	/**
	 * Sets the aclDescription.
	 * 
	 * @param aclDescription
	 *            the aclDescription.
	 */
	public void setAclDescription(String aclDescription) {
		this.aclDescription = aclDescription;
	}

	/**
	 * Sets the aclRuleBas4s.
	 * 
	 * @param aclRuleBas4s
	 *            the aclRuleBas4s.
	 */
	public void setAclRuleBas4s(Collection<AclRuleBas4> aclRuleBas4s) {
		this.aclRuleBas4s = aclRuleBas4s;
	}

	/**
	 * Sets the aclRuleAdv4s.
	 * 
	 * @param aclRuleAdv4s
	 *            the aclRuleAdv4s.
	 */
	public void setAclRuleAdv4s(Collection<AclRuleAdv4> aclRuleAdv4s) {
		this.aclRuleAdv4s = aclRuleAdv4s;
	}

}
