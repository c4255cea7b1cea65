/*
 * Holds one colour's WRED settings: the owning profile name, a colour code and three numeric
 * limits. Identity is profile name plus colour on top of the superclass comparison, so one profile
 * can hold at most one equal entry per colour. It also reports the QoS feature.
 */
package com.huawei.vmf.adapter.fservice.ptnqos.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class QosPortWredColor extends VmfMO
{
    
    private static final long serialVersionUID = 3539935410206991379L;
    
    /**
     * The string constants match the names of the fields declared below.
     */
    public static final String WRED_NAME = "wredName";
    
    public static final String COLOR = "color";
    
    public static final String LOW_LIMIT = "lowLimit";
    
    public static final String HIGH_LIMIT = "highLimit";
    
    public static final String DISCARD_PCT = "discardPct";
    
    private String wredName;
    
    private Integer color; // see COLOR_ENUM
    
    /**
     * The three numeric settings are boxed Longs, so each may be null when unset; none of them
     * affects equality.
     */
    private Long lowLimit;
    
    private Long highLimit;
    
    private Long discardPct;
    
    /**
     * GREEN is 0, so a colour of 0 means green rather than unset; an unset colour is null.
     */
    public static final class COLOR_ENUM
    {
        public static final Integer GREEN = 0;
        
        public static final Integer YELLOW = 1;
        
        public static final Integer RED = 2;
    }
    
    /**
     * Always returns the QoS feature constant, whatever the fields hold.
     */
    public FeatureName getFeatureName()
    {
        return FeatureName.QOS;
    }
    
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((wredName == null) ? 0 : wredName.hashCode());
        // A YELLOW colour adds Integer hash 1. With a null profile name the result is 31*(31*h +
        // 0) + 1 = 961*h + 1 for superclass hash h.
        result = prime * result + ((color == null) ? 0 : color.hashCode());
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
        QosPortWredColor other = (QosPortWredColor)obj;
        // Entries match only when both the profile name and the colour are equal; the limits and
        // discard value are ignored.
        return Objects.equals(wredName, other.wredName) && Objects.equals(color, other.color);
    }
    
    public String getWredName()
    {
        return wredName;
    }
    
    public Integer getColor()
    {
        return color;
    }
    
    public Long getLowLimit()
    {
        return lowLimit;
    }
    
    public Long getHighLimit()
    {
        return highLimit;
    }
    
    public Long getDiscardPct()
    {
        return discardPct;
    }
    
    public void setWredName(String wredName)
    {
        this.wredName = wredName;
    }
    
    public void setColor(Integer color)
    {
        this.color = color;
    }
    
    public void setLowLimit(Long lowLimit)
    {
        this.lowLimit = lowLimit;
    }
    
    public void setHighLimit(Long highLimit)
    {
        this.highLimit = highLimit;
    }
    
    public void setDiscardPct(Long discardPct)
    {
        this.discardPct = discardPct;
    }
}
