/*
 * Holds one ACL match rule of a QoS classifier as a VmfMO value object: a classifier name, an
 * operator code and an ACL name, each set and read through plain accessors with no checks.
 * getFeatureName returns FeatureName.QOS for every instance. equals and hashCode extend the
 * parent's versions with the same three fields, so two instances match only when the parent
 * agrees, the runtime classes are identical and all three fields are equal or both null.
 */
package com.huawei.vmf.adapter.fservice.qos.model.cbqos;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class QosRuleAcl extends VmfMO {
    private static final long serialVersionUID = 6122262689828635098L;
    
    /**
     * Key strings spelled exactly like the private fields they name.
     */
    public static final String CLASSIFIER_NAME = "classifierName";
    public static final String OPERATOR = "operator";
    public static final String ACL_NAME = "aclName";
    
    private String classifierName;
    private Integer operator;
    private String aclName;

    /**
     * Codes meant for the operator field; setOperator accepts any Integer, including null, without
     * checking it against these.
     */
    public static final class OPERATOR_ENUM {
        private static final long serialVersionUID = 1L;
        public static final Integer OR = 0;    /* or */
        public static final Integer AND = 1;    /* and */
    }

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.QOS;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // A null field adds 0. Example with the parent returning 0, classifierName null, operator
        // AND (1) and aclName null: 31*0+0 = 0, then 31*0+1 = 1, then 31*1+0 = 31. Int arithmetic
        // wraps on overflow.
        result = prime * result + ((classifierName == null) ? 0 : classifierName.hashCode());
        result = prime * result + ((operator == null) ? 0 : operator.hashCode());
        result = prime * result + ((aclName == null) ? 0 : aclName.hashCode());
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
        // Exact class match, so a subclass instance never equals a QosRuleAcl even when every
        // field matches.
        if (getClass() != obj.getClass()) {
            return false;
        }
        QosRuleAcl other = (QosRuleAcl)obj;
        if (!Objects.equals(classifierName, other.classifierName)) {
            return false;
        }
        if (!Objects.equals(operator, other.operator)) {
            return false;
        }
        if (!Objects.equals(aclName, other.aclName)) {
            return false;
        }
        
        return true;
    }

    public String getClassifierName() {
        return classifierName;
    }
    
    public Integer getOperator() {
        return operator;
    }
    
    public String getAclName() {
        return aclName;
    }

    public void setClassifierName(String classifierName) {
        this.classifierName = classifierName;
    }

    public void setOperator(Integer operator) {
        this.operator = operator;
    }

    public void setAclName(String aclName) {
        this.aclName = aclName;
    }
    
}
