/*
 * Holds label usage for one label type tagged with FeatureName.MPLS: the range minimum and maximum
 * and the count of labels still available. Equality and hashing use the base object's identity
 * plus labelType only. Two objects with the same label type therefore compare equal whatever their
 * counts. LABEL_TYPE_ENUM lists the type codes.
 */
package com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class MplsLabelStatistic extends VmfMO
{
    private static final long serialVersionUID = -8677662333807005150L;
    
    public static final String LABEL_TYPE = "labelType";
    
    public static final String MIN_VALUE = "minValue";
    
    public static final String MAX_VALUE = "maxValue";
    
    /**
     * The constant name differs from its value, which matches the field availableNum.
     */
    public static final String AVAI_LABLE_NUM = "availableNum";
    
    // 标签类型
    private Integer labelType;
    
    // 标签范围最小值
    private Long minValue;
    
    // 标签范围最大值
    private Long maxValue;
    
    // 可用标签数
    private Long availableNum;
    
    @Override
    public FeatureName getFeatureName()
    {
        return FeatureName.MPLS;
    }
    
    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        builder.append(this.getClass().getSimpleName());
        builder.append("[");
        builder.append("devID=");
        builder.append(this.getDevID());
        builder.append(", vrID=");
        builder.append(this.getVrID());
        builder.append(", availableNum=");
        builder.append(availableNum);
        builder.append(", labelType=");
        builder.append(labelType);
        builder.append(", maxValue=");
        builder.append(maxValue);
        builder.append(", minValue=");
        builder.append(minValue);
        builder.append("]");
        return builder.toString();
    }
    
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((labelType == null) ? 0 : labelType.hashCode());
        // The result is 31 times super.hashCode() plus labelType's hash, or plus 0 when labelType
        // is null, matching the single field that equals checks.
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
        MplsLabelStatistic other = (MplsLabelStatistic)obj;
        // Only labelType is compared; a null labelType equals another null one.
        return Objects.equals(labelType, other.labelType);
    }
    
    public Integer getLabelType()
    {
        return labelType;
    }
    
    public Long getMinValue()
    {
        return minValue;
    }
    
    public Long getMaxValue()
    {
        return maxValue;
    }
    
    public Long getAvailableNum()
    {
        return availableNum;
    }
    
    public void setLabelType(Integer labelType)
    {
        this.labelType = labelType;
    }
    
    /**
     * The setters keep whatever values they get; nothing here checks that minValue is at most
     * maxValue or that availableNum fits the range.
     */
    public void setMinValue(Long minValue)
    {
        this.minValue = minValue;
    }
    
    public void setMaxValue(Long maxValue)
    {
        this.maxValue = maxValue;
    }
    
    public void setAvailableNum(Long availableNum)
    {
        this.availableNum = availableNum;
    }
    
    /**
     * Codes 0 to 3 for labelType. Since labelType is an Integer that may be null, compare with
     * Objects.equals rather than unboxing.
     */
    public static final class LABEL_TYPE_ENUM 
    {
        private static final long serialVersionUID = 1L;
        public static final Integer RESERVED = 0; 
        public static final Integer STATIC = 1;
        public static final Integer DYNAMIC = 2;
        public static final Integer BLOCK = 3;
    }
}
