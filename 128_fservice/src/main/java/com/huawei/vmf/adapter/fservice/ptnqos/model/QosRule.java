/*
 * Models one match rule inside a policy. The policy name, class id and rule index locate the rule,
 * while the match type, match value and wildcard describe what it matches. equals and hashCode
 * build on the parent's identity and add only policyName, classId and ruleIndex, so two rules at
 * the same position compare equal even when their match contents differ.
 */
package com.huawei.vmf.adapter.fservice.ptnqos.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class QosRule extends VmfMO {

    private static final long serialVersionUID = 6045312372513764007L;

    /**
     * Field-name keys, each equal to the name of the matching protected field below.
     */
    public static final String POLICY_NAME = "policyName";

    /**
     * Key for classId. The constant keeps its lowercase prefix as declared, so callers must write
     * class_ID.
     */
    public static final String class_ID = "classId";

    public static final String RULE_INDEX = "ruleIndex";

    public static final String MATCH_TYPE = "matchType";

    public static final String MATCH_VALUE = "matchValue";

    public static final String WILDCARD = "wildcard";

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.QOS;
    }

    /**
     * These fields are protected, so subclasses and classes in this package can reach them
     * directly as well as through the accessors.
     */
    protected String policyName;

    protected Integer classId;

    protected Integer ruleIndex;

    protected Integer matchType;

    protected String matchValue;

    protected String wildcard;

    /**
     * The match fields stay out of the hash, mirroring equals. Changing matchValue keeps a stored
     * rule's hash stable, but changing policyName, classId or ruleIndex moves it.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((policyName == null) ? 0 : policyName.hashCode());
        result = prime * result + ((classId == null) ? 0 : classId.hashCode());
        result = prime * result + ((ruleIndex == null) ? 0 : ruleIndex.hashCode());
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
        QosRule other = (QosRule)obj;
        return Objects.equals(policyName, other.policyName) && Objects.equals(classId, other.classId)
                && Objects.equals(ruleIndex, other.ruleIndex);
    }

    public String getPolicyName() {
        return policyName;
    }

    public Integer getClassId() {
        return classId;
    }

    public Integer getRuleIndex() {
        return ruleIndex;
    }

    public Integer getMatchType() {
        return matchType;
    }

    public String getMatchValue() {
        return matchValue;
    }

    public String getWildcard() {
        return wildcard;
    }

    public void setPolicyName(String policyName) {
        this.policyName = policyName;
    }

    public void setClassId(Integer classId) {
        this.classId = classId;
    }

    public void setRuleIndex(Integer ruleIndex) {
        this.ruleIndex = ruleIndex;
    }

    public void setMatchType(Integer matchType) {
        this.matchType = matchType;
    }

    public void setMatchValue(String matchValue) {
        this.matchValue = matchValue;
    }

    public void setWildcard(String wildcard) {
        this.wildcard = wildcard;
    }

}
