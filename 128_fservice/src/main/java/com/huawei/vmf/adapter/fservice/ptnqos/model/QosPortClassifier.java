/*
 * Models a port classifier that owns a lazily created collection of port rules and defines
 * identity by policy name and class id on top of the superclass comparison. Rules reach it either
 * appended through addQosPortRules or swapped in whole through the setter. The nested constant
 * classes hold integer codes for service class, rule-combining operator and permit/deny action.
 */
package com.huawei.vmf.adapter.fservice.ptnqos.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

public class QosPortClassifier extends QosClassifier
{
    
    private static final long serialVersionUID = -2253626035443682213L;
    
    public static final String QOS_RULES = "qosRules";
    
    /**
     * Stays null until rules are added or set; readers of the getter must handle null as well as
     * empty.
     */
    protected Collection<QosPortRule> qosPortRules;
    
    /**
     * CS7 through BE are numbered 1 to 8, while NONE sits apart at 255.
     */
    public static final class SERVICE_CLASS_ENUM
    {
        public static final Integer CS7  = 1;

        public static final Integer CS6  = 2;

        public static final Integer EF   = 3;

        public static final Integer AF4  = 4;
        
        public static final Integer AF3  = 5;

        public static final Integer AF2  = 6;

        public static final Integer AF1  = 7;
        
        public static final Integer BE   = 8;

        public static final Integer NONE = 255;
    }
    
    public static final class OPERATOR_ENUM {

    	public static final Integer AND = 1;

        public static final Integer OR = 2;
    }
    
    public static final class QOS_ACL_PERMIT_OR_DENY_ENUM{

    	public static final Integer PERMIT = 1;
        
        public static final Integer DENY = 2;
    }
    
    
    /**
     * Appends by reference and keeps any duplicates, since an ArrayList does no uniqueness check.
     */
    public void addQosPortRules(final Collection<QosPortRule> qosPortRules)
    {
        // A null or empty argument returns at once and leaves the field exactly as it was, still
        // null if nothing was added before.
        if (CollectionUtils.isEmpty(qosPortRules))
        {
            return;
        }
        
        if (null == this.qosPortRules)
        {
            this.qosPortRules = new ArrayList<>();
        }
        
        // Appends into whatever collection the setter last stored, so that collection must accept
        // additions.
        this.qosPortRules.addAll(qosPortRules);
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        // Rules are not part of the hash; only the superclass hash, policy name and class id are
        // mixed with factor 31, null counting as 0.
        int result = super.hashCode();
        result = prime * result + ((policyName == null) ? 0 : policyName.hashCode());
        result = prime * result + ((classId == null) ? 0 : classId.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!super.equals(obj))
        {
            return false;
        }
        if (getClass() != obj.getClass())
        {
            return false;
        }
        QosPortClassifier other = (QosPortClassifier)obj;
        return Objects.equals(policyName, other.policyName) && Objects.equals(classId, other.classId);
    }

    /**
     * Returns the stored collection itself, so changes made through it alter this classifier.
     */
    public Collection<QosPortRule> getQosPortRules()
    {
        return qosPortRules;
    }

    public void setQosPortRules(Collection<QosPortRule> qosPortRules)
    {
        this.qosPortRules = qosPortRules;
    }
    
    
    
    
}
