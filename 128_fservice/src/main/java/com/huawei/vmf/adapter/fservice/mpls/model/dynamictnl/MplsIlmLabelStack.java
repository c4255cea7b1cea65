/*
 * Holds one incoming-label entry tagged with FeatureName.MPLS: the top incoming label, the label
 * stack ID and level, and the next hop's type, outgoing interface and outgoing label. Equality and
 * hashing combine the base object's identity with inLabel, labelStack and level only. The three
 * next-hop fields are payload, and they can change without changing which entry an object denotes.
 */
package com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class MplsIlmLabelStack  extends VmfMO 
{
    private static final long serialVersionUID = 8768418814991589629L;
    
    /** 标签栈中顶层标签值 */
    public static final String IN_LABEL = "inLabel";
    
    /** 标签栈的标识 */
    public static final String LABEL_STACK = "labelStack";
    
    /** 标签栈中当前标签所处的层次 */
    public static final String LEVEL = "level";
    
    /**
     * 转发下一跳信息的类型
     */
    public static final String TYPE = "type";

    /**
     * 接口名称
     */
    public static final String OUT_IF_NAME = "outIfName";

    /**
     * 标签下一跳信息的出标签值
     */
    public static final String OUT_LABEL = "outLabel";
    
    /**
     * inLabel, labelStack and level form the key used by equals and hashCode; type, outIfName and
     * outLabel below it are not compared.
     */
    private Integer inLabel;

    private Integer labelStack;
    
    private Integer level;
    
    private String type;
    
    private String outIfName;
    
    private Integer outLabel;
    
    @Override
    public FeatureName getFeatureName()
    {
        return FeatureName.MPLS;
    }
    @Override
    public int hashCode()
    {
        final int prime = 31;
        // Folds in the same three key fields that equals checks, so equal entries hash alike. With
        // all three null the result is super.hashCode() times 29791 (31^3), wrapping on int
        // overflow.
        int result = super.hashCode();
        result = prime * result + ((inLabel == null) ? 0 : inLabel.hashCode());
        result = prime * result + ((labelStack == null) ? 0 : labelStack.hashCode());
        result = prime * result + ((level == null) ? 0 : level.hashCode());
        return result;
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
        // Prints interface and type before the key fields, an order unrelated to the field order
        // above.
        builder.append(", outIfName=");
        builder.append(outIfName);
        builder.append(", type=");
        builder.append(type);
        builder.append(", inLabel=");
        builder.append(inLabel);
        builder.append(", labelStack=");
        builder.append(labelStack);
        builder.append(", level=");
        builder.append(level);
        builder.append(", outLabel=");
        builder.append(outLabel);
        builder.append("]");
        return builder.toString();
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
        // Requires the exact same class, so a subclass instance never equals an MplsIlmLabelStack.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        MplsIlmLabelStack other = (MplsIlmLabelStack)obj;
        // Objects.equals treats two nulls as equal, so entries whose key fields are all unset
        // match. An entry with outLabel 100 and one with outLabel 200 but the same three keys are
        // equal.
        if (!Objects.equals(inLabel, other.inLabel))
        {
            return false;
        }
        if (!Objects.equals(labelStack, other.labelStack))
        {
            return false;
        }
        if (!Objects.equals(level, other.level))
        {
            return false;
        }
        return true;
    }
    
    public Integer getInLabel()
    {
        return inLabel;
    }

    public Integer getLabelStack()
    {
        return labelStack;
    }

    public Integer getLevel()
    {
        return level;
    }

    public String getType()
    {
        return type;
    }

    public String getOutIfName()
    {
        return outIfName;
    }

    public Integer getOutLabel()
    {
        return outLabel;
    }

    public void setInLabel(Integer inLabel)
    {
        this.inLabel = inLabel;
    }

    public void setLabelStack(Integer labelStack)
    {
        this.labelStack = labelStack;
    }

    public void setLevel(Integer level)
    {
        this.level = level;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public void setOutIfName(String outIfName)
    {
        this.outIfName = outIfName;
    }

    public void setOutLabel(Integer outLabel)
    {
        this.outLabel = outLabel;
    }
}
