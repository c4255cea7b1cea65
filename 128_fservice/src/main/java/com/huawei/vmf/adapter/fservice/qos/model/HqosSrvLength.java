/*
 * Models one value entry belonging to a service template, identified by templateName and
 * direction, so a hash set keeps at most one entry per template and direction. The value field is
 * payload and never affects equals or hashCode. Direction uses the codes in DIRECTION_ENUM, 1 for
 * inbound and 2 for outbound.
 */
package com.huawei.vmf.adapter.fservice.qos.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class HqosSrvLength extends VmfMO
{
    private static final long serialVersionUID = 645037850379728526L;
    
    public static final String TEMPLATE_NAME = "templateName";
    
    public static final String DIRECTION = "direction";
    
    public static final String VALUE = "value";
    
    private String templateName;
    
    private Integer direction;
    
    private Integer value;

    /* 
     * get FeatureName 
     * @return FeatureName
     */
    @Override
    public FeatureName getFeatureName()
    {
        return FeatureName.QOS;
    }
    
    /* 
     * hashCode 
     * @return int
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        // Combines direction before templateName: with superclass hash h, direction 1 and
        // templateName hash t, the result is 31 * (31 * h + 1) + t; a null field contributes 0.
        int result = super.hashCode();
        result = prime * result
                + (direction == null ? 0 : direction.hashCode());
        result = prime * result
                + (templateName == null ? 0 : templateName.hashCode());
        return result;
    }

    /* 
     * equals 
     * @param obj
     * @return boolean
     */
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
        HqosSrvLength other = (HqosSrvLength) obj;
        
        return Objects.equals(templateName, other.templateName)
                && Objects.equals(direction, other.direction);

    }
    
    public String getTemplateName()
    {
        return templateName;
    }

    public Integer getDirection()
    {
        return direction;
    }

    public Integer getValue()
    {
        return value;
    }

    public void setTemplateName(String templateName)
    {
        this.templateName = templateName;
    }

    public void setDirection(Integer direction)
    {
        this.direction = direction;
    }

    public void setValue(Integer value)
    {
        this.value = value;
    }
    
    /**
     * These codes start at 1, while HqosUserQueue.DIRECTION_ENUM starts INBOUND at 0, so the two
     * sets cannot be used interchangeably.
     */
    public static final class DIRECTION_ENUM
    {
        private static final long serialVersionUID = 1L;
        
        /** inbound. */
        public static final Integer INBOUND = 1;
        
        /** outbound. */
        public static final Integer OUTBOUND = 2;
    }
}
