/*
 * Models an egress port classifier holding a lazily created collection of egress rules. Identity
 * is policy name and class id on top of the superclass comparison, and the rules themselves take
 * no part in equals or hashCode. Rules arrive either by appending through addQosPortEgressRules or
 * by replacing the whole collection through the setter. The nested constant classes give integer
 * codes for service class, operator and permit/deny.
 */
package com.huawei.vmf.adapter.fservice.ptnqos.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

public class QosPortEgressClassifier extends QosClassifier
{
	private static final long serialVersionUID = -3640472601948489570L;
	
	public static final String QOS_PORTEGRESSRULES = "qosPortEgressRules";
	
	/**
	 * Null until something is added or set, so callers of the getter see null rather than an empty
	 * collection for a fresh classifier.
	 */
	protected Collection<QosPortEgressRule> qosPortEgressRules;
    
    /**
     * CS7 to BE take 1 to 8 in priority-name order, and NONE takes 255.
     */
    public static final class SERVICE_CLASS_ENUM
    {
    	private static final long serialVersionUID = 1L;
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
    	private static final long serialVersionUID = 1L;
    	public static final Integer AND = 1;

        public static final Integer OR = 2;
    }
    
    public static final class QOS_ACL_PERMIT_OR_DENY_ENUM{
    	private static final long serialVersionUID = 1L;
    	public static final Integer PERMIT = 1;
        
        public static final Integer DENY = 2;
    }
    
    
    /**
     * Adds the given rules by reference, without removing duplicates or copying them.
     */
    public void addQosPortEgressRules(final Collection<QosPortEgressRule> qosPortEgressRules)
    {
        // Null or empty input is a no-op, so the field is not created just for an empty call.
        if (CollectionUtils.isEmpty(qosPortEgressRules))
        {
            return;
        }
        
        // Creates the list only on the first non-empty add, keeping a fresh classifier's field
        // null.
        if (null == this.qosPortEgressRules)
        {
            this.qosPortEgressRules = new ArrayList<>();
        }
        
        // Appends to the collection the setter last stored, which therefore has to accept
        // additions.
        this.qosPortEgressRules.addAll(qosPortEgressRules);
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        // Starts from the superclass hash and mixes in policy name, then class id, each step
        // multiplying by 31 and adding 0 for null.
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
        // Exact class equality rather than instanceof, so the cast below is always valid and
        // subclasses never match.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        QosPortEgressClassifier other = (QosPortEgressClassifier)obj;
        return Objects.equals(policyName, other.policyName) && Objects.equals(classId, other.classId);
    }

    /**
     * Hands out the live collection; edits through it change this classifier.
     */
    public Collection<QosPortEgressRule> getQosPortEgressRules()
    {
        return qosPortEgressRules;
    }

    public void setQosPortEgressRules(Collection<QosPortEgressRule> qosPortEgressRules)
    {
        this.qosPortEgressRules = qosPortEgressRules;
    }
    
}
