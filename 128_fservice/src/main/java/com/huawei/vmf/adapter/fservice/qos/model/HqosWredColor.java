/*
 * Stores one per-color row of settings for the QoS feature: a flowWredName plus a color code from
 * COLOR_ENUM, with low and high limits and a discard figure given as percentages. Identity, beyond
 * the superclass check, is the pair of flowWredName and color, so rows for different colors under
 * one name stay distinct while rows repeating a color compare equal. The percentage fields are
 * plain data.
 */
package com.huawei.vmf.adapter.fservice.qos.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class HqosWredColor extends VmfMO
{

    private static final long serialVersionUID = -6684120474799742421L;
    
    
    public static final String FLOW_WRED_NAME = "flowWredName";

    public static final String COLOR = "color";
    
    public static final String LOW_LIMIT_PCT = "lowLimitPct";
    
    public static final String HIGH_LIMIT_PCT = "highLimitPct";
    
    public static final String DISCARD_PCT = "discardPct";
    
    

    private String flowWredName;

    private Integer color;

    /**
     * Nothing in this class bounds these values or requires low to be below high; any Integer,
     * including null, is accepted.
     */
    private Integer lowLimitPct;

    private Integer highLimitPct;

    private Integer discardPct;

    /*
     * get FeatureName
     * 
     * @return FeatureName
     */
    @Override
    public FeatureName getFeatureName()
    {
        return FeatureName.QOS;
    }


    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        // Color is mixed in before flowWredName: with superclass hash h, color RED (2) and name
        // hash n the result is 31 * (31 * h + 2) + n; a null field adds 0.
        result = prime * result + (color == null ? 0 : color.hashCode());
        result = prime * result + (flowWredName == null ? 0 : flowWredName.hashCode());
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
        HqosWredColor other = (HqosWredColor) obj;
        // Each field check treats two nulls as equal and a null against a value as unequal, the
        // same outcome Objects.equals gives; color is compared before flowWredName, and
        // lowLimitPct, highLimitPct and discardPct are never compared.
        if (color == null)
        {
            if (other.color != null)
            {
                return false;
            }
        }
        else if (!color.equals(other.color))
        {
            return false;
        }
        if (flowWredName == null)
        {
            if (other.flowWredName != null)
            {
                return false;
            }
        }
        else if (!flowWredName.equals(other.flowWredName))
        {
            return false;
        }
        return true;
    }

    public String getFlowWredName()
    {
        return flowWredName;
    }

    public Integer getColor()
    {
        return color;
    }

    public Integer getLowLimitPct()
    {
        return lowLimitPct;
    }

    public Integer getHighLimitPct()
    {
        return highLimitPct;
    }

    public Integer getDiscardPct()
    {
        return discardPct;
    }

    public void setFlowWredName(String flowWredName)
    {
        this.flowWredName = flowWredName;
    }

    public void setColor(Integer color)
    {
        this.color = color;
    }

    public void setLowLimitPct(Integer lowLimitPct)
    {
        this.lowLimitPct = lowLimitPct;
    }

    public void setHighLimitPct(Integer highLimitPct)
    {
        this.highLimitPct = highLimitPct;
    }

    public void setDiscardPct(Integer discardPct)
    {
        this.discardPct = discardPct;
    }

    /**
     * Same codes as QosBa.COLOR_ENUM: 0 green, 1 yellow, 2 red.
     */
    public static final class COLOR_ENUM
    {
    
        private static final long serialVersionUID = 1L;
        
        /** GREEN. */
        public static final Integer GREEN = 0;
        
        /** YELLOW. */
        public static final Integer YELLOW = 1;
        
        /** RED. */
        public static final Integer RED = 2;
    
    }
    
}
