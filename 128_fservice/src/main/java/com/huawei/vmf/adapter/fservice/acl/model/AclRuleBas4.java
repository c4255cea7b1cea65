/*
 * Holds one ACL rule as a mutable bean on top of VmfMO: the ACL number or name, the rule name, an
 * action, an active status, a source address with its wildcard, a fragment type, the VRF scope, a
 * time range name and a description. Integer code tables sit in nested classes, and a String
 * constant spells each field's name. Identity comes from the inherited VmfMO state plus
 * aclNumOrName and aclRuleName, so equals and hashCode ignore every other field. toString prints
 * all fields and reads devID and vrID through inherited getters.
 */
package com.huawei.vmf.adapter.fservice.acl.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class AclRuleBas4 extends VmfMO {
    private static final long serialVersionUID = 5014660040468314196L;

    /**
     * These codes are plain Integer constants, not a Java enum, so the Integer fields accept any
     * value and nothing in this class checks them against these codes. Compare with equals rather
     * than ==: CLEAR_FRAGMENT is 255, outside the range Integer.valueOf must cache, so two boxed
     * 255 values need not be the same object.
     */
    public static final class ACL_FRAG_TYPE_ENUM {
        public static final Integer FRAGMENT_SUBSEQ = 0;

        public static final Integer FRAGMENT = 1;

        public static final Integer NON_FRAGMENT = 2;

        public static final Integer NON_SUBSEQ = 3;

        public static final Integer FRAGMENT_SPE_FIRST = 4;

        public static final Integer CLEAR_FRAGMENT = 255;

    }

    /**
     * Also boxed Integer constants with no check that ties them to a field; equals compares them
     * correctly for any value.
     */
    public static final class ACL_ACTIVE_STATUS_ENUM {
        public static final Integer ACTIVE = 0;

        public static final Integer NOT_IN_SERVICE = 1;

        public static final Integer NOT_READY = 2;

    }

    public static final class ACL_ACTION_ENUM {
        public static final Integer PERMIT = 0;

        public static final Integer DENY = 1;

    }

    /**
     * Each String constant here spells the name of one of the twelve fields below exactly, case
     * included (aclRuleID keeps its capital ID), so it matches the bean property that the getters
     * and setters expose.
     */
    public static final String ACL_NUM_OR_NAME = "aclNumOrName";

    public static final String ACL_RULE_NAME = "aclRuleName";

    public static final String ACL_RULE_ID = "aclRuleID";

    public static final String ACL_ACTION = "aclAction";

    public static final String ACL_ACTIVE_STATUS = "aclActiveStatus";

    public static final String ACL_SOURCE_IP = "aclSourceIp";

    public static final String ACL_SRC_WILD = "aclSrcWild";

    public static final String ACL_FRAG_TYPE = "aclFragType";

    public static final String VRF_NAME = "vrfName";

    public static final String VRF_ANY = "vrfAny";

    public static final String ACL_TIME_NAME = "aclTimeName";

    public static final String ACL_RULE_DESCRIPTION = "aclRuleDescription";

    /**
     * Returns the fixed ACL constant for every instance; no field affects it.
     */
    public FeatureName getFeatureName() {
        return FeatureName.ACL;
    }

    /**
     * Checks run in this order: identity, then VmfMO's own equality, then exact runtime class, so
     * a subclass instance never equals an AclRuleBas4. After that only aclNumOrName and
     * aclRuleName are compared, null-safely; two rules with the same pair but a different action
     * or source address count as equal.
     */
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

        // The cast cannot fail, because the exact-class check above has passed.
        final AclRuleBas4 other = (AclRuleBas4) obj;
        return Objects.equals(this.aclNumOrName, other.aclNumOrName) && Objects.equals(this.aclRuleName, other.aclRuleName);
    }

    /**
     * Folds VmfMO's hash with the same two fields that equals compares, multiplying by 31 at each
     * step and adding 0 for a null field. With both fields null and a super hash of s, the result
     * is 31 * (31 * s + 0) + 0 = 961 * s; int overflow just wraps.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((aclNumOrName == null) ? 0 : aclNumOrName.hashCode());
        result = prime * result + ((aclRuleName == null) ? 0 : aclRuleName.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // A null field prints as "null", because StringBuilder.append writes that text for a null
        // reference.
        StringBuilder str = new StringBuilder();
        str.append("AclRuleAdv4 [devID=").append(getDevID());
        str.append(", vrID=").append(getVrID());
        str.append(", aclNumOrName=").append(this.aclNumOrName);
        str.append(", aclRuleName=").append(this.aclRuleName);
        str.append(", aclRuleID=").append(this.aclRuleID);
        str.append(", aclAction=").append(this.aclAction);
        str.append(", aclActiveStatus=").append(this.aclActiveStatus);
        str.append(", aclSourceIp=").append(this.aclSourceIp);
        str.append(", aclSrcWild=").append(this.aclSrcWild);
        str.append(", aclFragType=").append(this.aclFragType);
        str.append(", vrfName=").append(this.vrfName);
        str.append(", vrfAny=").append(this.vrfAny);
        str.append(", aclTimeName=").append(this.aclTimeName);
        str.append(", aclRuleDescription=").append(this.aclRuleDescription);
        str.append("]");
        return str.toString();
    }

    public String getAclNumOrName() {
        return aclNumOrName;
    }

    public String getAclRuleName() {
        return aclRuleName;
    }

    public Long getAclRuleID() {
        return aclRuleID;
    }

    public Integer getAclAction() {
        return aclAction;
    }

    public Integer getAclActiveStatus() {
        return aclActiveStatus;
    }

    public String getAclSourceIp() {
        return aclSourceIp;
    }

    public String getAclSrcWild() {
        return aclSrcWild;
    }

    public Integer getAclFragType() {
        return aclFragType;
    }

    public String getVrfName() {
        return vrfName;
    }

    public Boolean getVrfAny() {
        return vrfAny;
    }

    public String getAclTimeName() {
        return aclTimeName;
    }

    public String getAclRuleDescription() {
        return aclRuleDescription;
    }

    public void setAclNumOrName(String aclNumOrName) {
        this.aclNumOrName = aclNumOrName;
    }

    public void setAclRuleName(String aclRuleName) {
        this.aclRuleName = aclRuleName;
    }

    public void setAclRuleID(Long aclRuleID) {
        this.aclRuleID = aclRuleID;
    }

    public void setAclAction(Integer aclAction) {
        this.aclAction = aclAction;
    }

    public void setAclActiveStatus(Integer aclActiveStatus) {
        this.aclActiveStatus = aclActiveStatus;
    }

    public void setAclSourceIp(String aclSourceIp) {
        this.aclSourceIp = aclSourceIp;
    }

    public void setAclSrcWild(String aclSrcWild) {
        this.aclSrcWild = aclSrcWild;
    }

    public void setAclFragType(Integer aclFragType) {
        this.aclFragType = aclFragType;
    }

    public void setVrfName(String vrfName) {
        this.vrfName = vrfName;
    }

    public void setVrfAny(Boolean vrfAny) {
        this.vrfAny = vrfAny;
    }

    public void setAclTimeName(String aclTimeName) {
        this.aclTimeName = aclTimeName;
    }

    public void setAclRuleDescription(String aclRuleDescription) {
        this.aclRuleDescription = aclRuleDescription;
    }

    private String aclNumOrName;

    private String aclRuleName;

    private Long aclRuleID;

    private Integer aclAction;

    private Integer aclActiveStatus;

    private String aclSourceIp;

    private String aclSrcWild;

    private Integer aclFragType;

    private String vrfName;

    private Boolean vrfAny;

    private String aclTimeName;

    private String aclRuleDescription;
}
