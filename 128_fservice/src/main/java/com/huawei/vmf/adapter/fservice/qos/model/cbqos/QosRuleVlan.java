/*
 * Holds one VLAN match rule of a QoS classifier, mapped to the device table QOS_CLS_RULE_VLAN. It
 * carries the classifier name, an operator code from OPERATOR_ENUM and two VLAN values, vlan and
 * cvlan. Equality and hashing combine the inherited VmfMO identity with all four fields, with null
 * matching null, so two rules act as the same key in hash-based collections only when everything
 * agrees.
 */
package com.huawei.vmf.adapter.fservice.qos.model.cbqos;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * <p>
 * ClassRule表，对应网元表名：QOS_CLS_RULE_VLAN
 * </p>
 */
public class QosRuleVlan extends VmfMO
{
    
    /**
     * Keys spelled exactly like the four field names.
     */
    public static final String CLASSIFIER_NAME = "classifierName";
    
    public static final String OPERATOR = "operator";
    
    public static final String VLAN = "vlan";
    
    public static final String CVLAN = "cvlan";
    
    private static final long serialVersionUID = 3314611788384363523L;

    private String classifierName;
    
    private Integer operator;
    
    private Integer vlan;
    
    private Integer cvlan;

    public FeatureName getFeatureName()
    {
        return FeatureName.QOS;
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        // Uses the same scheme as the TCP-flag rule: start from super.hashCode(), then set result
        // = 31 * result + the field's hash for each field in declaration order, with null giving
        // 0. With super = 1, vlan = 100 and the other fields null, the steps give 31, 961, 29891
        // and 926621.
        int result = super.hashCode();
        result = prime * result + ((classifierName == null) ? 0 : classifierName.hashCode());
        result = prime * result + ((operator == null) ? 0 : operator.hashCode());
        result = prime * result + ((vlan == null) ? 0 : vlan.hashCode());
        result = prime * result + ((cvlan == null) ? 0 : cvlan.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        // The inherited check runs before the class test. Using getClass() instead of instanceof
        // keeps subclasses unequal to this class, so equals stays symmetric.
        if (!super.equals(obj))
        {
            return false;
        }
        if (getClass() != obj.getClass())
        {
            return false;
        }
        QosRuleVlan other = (QosRuleVlan)obj;
        if (!Objects.equals(classifierName, other.classifierName))
        {
            return false;
        }
        if (!Objects.equals(operator, other.operator))
        {
            return false;
        }
        if (!Objects.equals(vlan, other.vlan))
        {
            return false;
        }
        if (!Objects.equals(cvlan, other.cvlan))
        {
            return false;
        }
        return true;
    }

    /**
     * @return Returns the classifierName.
     */
    public String getClassifierName()
    {
        return classifierName;
    }

    /**
     * @return Returns the operator.
     */
    public Integer getOperator()
    {
        return operator;
    }

    /**
     * @return Returns the vlan.
     */
    public Integer getVlan()
    {
        return vlan;
    }

    /**
     * @return Returns the cvlan.
     */
    public Integer getCvlan()
    {
        return cvlan;
    }

    /**
     * @param classifierName The classifierName to set.
     */
    public void setClassifierName(String classifierName)
    {
        this.classifierName = classifierName;
    }

    /**
     * @param operator The operator to set.
     */
    public void setOperator(Integer operator)
    {
        this.operator = operator;
    }

    /**
     * @param vlan The vlan to set.
     */
    public void setVlan(Integer vlan)
    {
        this.vlan = vlan;
    }

    /**
     * @param cvlan The cvlan to set.
     */
    public void setCvlan(Integer cvlan)
    {
        this.cvlan = cvlan;
    }
    
    /**
     * Operator codes OR = 0 and AND = 1. setOperator accepts any Integer, null included.
     */
    public static final class OPERATOR_ENUM
    {
        private static final long serialVersionUID = 1L;
        
        public static final Integer OR = 0;
        
        public static final Integer AND = 1;
    }
}
