/*
 * Links one policy to one classifier and one behavior by name, with an integer priority that the
 * constant's documentation ties to matching several classifiers within one policy. Only names are
 * stored, not references to the classifier or behavior objects. Equality and hashing use the
 * inherited state plus policyName and classifierName, so two nodes for the same policy/classifier
 * pair are equal even when behaviorName or priority differ.
 */
package com.huawei.vmf.adapter.fservice.qos.model.cbqos;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * 策略动作。
 */

public class QosPolicyNode extends VmfMO
{
    private static final long serialVersionUID = 5200368612708350692L;
    
    /**
     * 策略名。
     * <p>
     * 策略名。<br>
     * 字符串。
     */
    public static final String POLICY_NAME = "policyName";
    
    /**
     * 分类器名。
     * <p>
     * 分类器名。<br>
     * 字符串。
     */
    public static final String CLASSIFIER_NAME = "classifierName";
    
    /**
     * 行为名。
     * <p>
     * 行为名。<br>
     * 字符串。
     */
    public static final String BEHAVIOR_NAME = "behaviorName";
    
    /**
     * 匹配同一策略中的多个Classifier时优先级。
     * <p>
     * 匹配同一策略中的多个Classifier时优先级。<br>
     * 数值类型。<br>
     */
    public static final String PRIORITY = "priority";
    
    private String policyName;
    
    private String classifierName;
    
    private String behaviorName;
    
    /**
     * Nullable and stored without checks; nothing in this class sorts or compares nodes by it.
     */
    private Integer priority;

    public FeatureName getFeatureName()
    {
        // Constant, like the other QoS model classes, regardless of field values.
        return FeatureName.QOS;
    }
    
    @Override
    public int hashCode()
    {
        final int prime = 31;
        // With superclass hash h and both names null, the result is 31*(31*h + 0) + 0 = 961*h.
        // behaviorName and priority never contribute.
        int result = super.hashCode();
        result = prime * result + ((policyName == null) ? 0 : policyName.hashCode());
        result = prime * result + ((classifierName == null) ? 0 : classifierName.hashCode());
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
        QosPolicyNode other = (QosPolicyNode)obj;
        if (!Objects.equals(policyName, other.policyName))
        {
            return false;
        }
        // Checks the same two fields as hashCode, null-safely, so a node and a copy with a
        // different behaviorName are equal, and a set holds only one of them.
        if (!Objects.equals(classifierName, other.classifierName))
        {
            return false;
        }
        return true;
    }

    /**
     * get policyName.
     *
     * @return policyName
     */
    public String getPolicyName()
    {
        return policyName;
    }

    /**
     * get classifierName.
     *
     * @return classifierName
     */
    public String getClassifierName()
    {
        return classifierName;
    }

    /**
     * get behaviorName.
     *
     * @return behaviorName
     */
    public String getBehaviorName()
    {
        return behaviorName;
    }

    /**
     * get priority.
     *
     * @return priority
     */
    public Integer getPriority()
    {
        return priority;
    }

    /**
     * set policyName.
     *
     * @param policyName policyName
     */
    public void setPolicyName(String policyName)
    {
        this.policyName = policyName;
    }

    /**
     * set classifierName.
     *
     * @param classifierName classifierName
     */
    public void setClassifierName(String classifierName)
    {
        this.classifierName = classifierName;
    }

    /**
     * set behaviorName.
     *
     * @param behaviorName behaviorName
     */
    public void setBehaviorName(String behaviorName)
    {
        this.behaviorName = behaviorName;
    }

    /**
     * set priority.
     *
     * @param priority priority
     */
    public void setPriority(Integer priority)
    {
        this.priority = priority;
    }

}
