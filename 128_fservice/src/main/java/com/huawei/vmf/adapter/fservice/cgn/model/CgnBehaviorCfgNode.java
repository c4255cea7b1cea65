/*
 * Holds one CGN behavior configuration record that links a behavior name to an instance name and
 * an instance type. All three fields, together with the superclass state, feed both equals and
 * hashCode, so changing any of them after the object is placed in a hash-based collection leaves
 * it filed under its old hash.
 */
package com.huawei.vmf.adapter.fservice.cgn.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class CgnBehaviorCfgNode extends VmfMO
{
    private static final long serialVersionUID = 436276279719818492L;
    /**
     * Each constant spells its field's name exactly.
     */
    public final static String BEHAVIOR_NAME = "behaviorName";
    public final static String SZ_INSTANCE_NAME = "szInstanceName";
    public final static String UC_INST_TYPE = "ucInstType";
    private String behaviorName;
    private String szInstanceName;
    private Integer ucInstType;

    public FeatureName getFeatureName()
    {
        return FeatureName.CGN;
    }

    @Override
    public int hashCode()
    {
        // Folds the three fields in declaration order on top of the superclass hash; a null field
        // adds 0.
        final Integer prime = 31;
        Integer result = super.hashCode();
        result = prime * result
            + ((behaviorName == null) ? 0 : behaviorName.hashCode());
        result = prime * result
            + ((szInstanceName == null) ? 0 : szInstanceName.hashCode());
        result = prime * result + ((ucInstType == null) ? 0 : ucInstType.hashCode());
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
        CgnBehaviorCfgNode other = (CgnBehaviorCfgNode)obj;
        // Compares the same three fields as hashCode, keeping the equal-implies-same-hash rule.
        return Objects.equals(this.behaviorName, other.behaviorName)
            && Objects.equals(this.szInstanceName, other.szInstanceName)
            && Objects.equals(this.ucInstType, other.ucInstType);
    }

    /**
     * @return the behaviorName
     */
    public String getBehaviorName()
    {
        return behaviorName;
    }

    /**
     * @return the szInstanceName
     */
    public String getSzInstanceName()
    {
        return szInstanceName;
    }

    /**
     * @return the ucInstType
     */
    public Integer getUcInstType()
    {
        return ucInstType;
    }

    /**
     * @param behaviorName the behaviorName to set
     */
    public void setBehaviorName(String behaviorName)
    {
        this.behaviorName = behaviorName;
    }

    /**
     * @param szInstanceName the szInstanceName to set
     */
    public void setSzInstanceName(String szInstanceName)
    {
        this.szInstanceName = szInstanceName;
    }

    /**
     * @param ucInstType the ucInstType to set
     */
    public void setUcInstType(Integer ucInstType)
    {
        this.ucInstType = ucInstType;
    }

    /**
     * NAT is the only code defined for ucInstType, the same value 1 that the other CGN nodes use
     * for NAT.
     */
    public final static class UC_INST_TYPE_ENUM
    {
        private static final long serialVersionUID = 1L;

        public final static Integer NAT = 1;

    }

}
