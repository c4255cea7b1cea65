/*
 * Describes a user queue profile for the QoS feature, identified by profileName together with
 * direction. The cir, cbs, pir and pbs values and the flowQueueName, flowMappingName, gqName and
 * templateName strings are data only and never affect equals or hashCode. gqName and templateName
 * are held as plain strings, not as references to HqosUserGroupQueue or HqosServiceTemplate
 * objects. Direction uses DIRECTION_ENUM, where 2 is ALL.
 */
package com.huawei.vmf.adapter.fservice.qos.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class HqosUserQueue extends VmfMO
{
    private static final long serialVersionUID = -4605536635327615603L;
    
    public static final String PROFILE_NAME = "profileName";
    
    public static final String DIRECTION = "direction";
    
    public static final String CIR = "cir";
    
    public static final String CBS = "cbs";
    
    public static final String PIR = "pir";
    
    public static final String PBS = "pbs";
    
    public static final String FLOW_QUEUE_NAME = "flowQueueName";
    
    public static final String FLOW_MAPPING_NAME = "flowMappingName";

    public static final String GQ_NAME = "gqName";
    
    public static final String TEMPLATE_NAME = "templateName";
    
    private String profileName;
    
    private Integer direction;
    
    /**
     * cir and pir are Long while cbs and pbs are Integer, so only the first pair can hold values
     * above Integer.MAX_VALUE.
     */
    private Long cir;
    
    private Integer cbs;
    
    private Long pir;
    
    private Integer pbs;
    
    private String flowQueueName;
    
    private String flowMappingName;
    
    private String gqName;
    
    private String templateName;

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
        // Hashes profileName, then direction: with superclass hash h, profileName hash p and
        // direction OUTBOUND (1) the result is 31 * (31 * h + p) + 1; a null field adds 0.
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result
                + (profileName == null ? 0 : profileName.hashCode());
        result = prime * result
                + (direction == null ? 0 : direction.hashCode());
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
        // An inbound and an outbound queue with the same profileName are unequal, but two entries
        // differing only in cir, pir, the bursts or the referenced names compare equal when the
        // superclass agrees and both are exactly HqosUserQueue.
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
        HqosUserQueue other = (HqosUserQueue) obj;
        
        return Objects.equals(profileName, other.profileName)
                && Objects.equals(direction, other.direction);

    }

    public String getProfileName()
    {
        return profileName;
    }

    public Integer getDirection()
    {
        return direction;
    }

    public Long getCir()
    {
        return cir;
    }

    public Integer getCbs()
    {
        return cbs;
    }

    public Long getPir()
    {
        return pir;
    }

    public Integer getPbs()
    {
        return pbs;
    }

    public String getFlowQueueName()
    {
        return flowQueueName;
    }

    public String getFlowMappingName()
    {
        return flowMappingName;
    }

    public String getGqName()
    {
        return gqName;
    }

    public String getTemplateName()
    {
        return templateName;
    }

    public void setProfileName(String profileName)
    {
        this.profileName = profileName;
    }

    public void setDirection(Integer direction)
    {
        this.direction = direction;
    }

    public void setCir(Long cir)
    {
        this.cir = cir;
    }

    public void setCbs(Integer cbs)
    {
        this.cbs = cbs;
    }

    public void setPir(Long pir)
    {
        this.pir = pir;
    }

    public void setPbs(Integer pbs)
    {
        this.pbs = pbs;
    }

    public void setFlowQueueName(String flowQueueName)
    {
        this.flowQueueName = flowQueueName;
    }

    public void setFlowMappingName(String flowMappingName)
    {
        this.flowMappingName = flowMappingName;
    }

    public void setGqName(String gqName)
    {
        this.gqName = gqName;
    }

    public void setTemplateName(String templateName)
    {
        this.templateName = templateName;
    }

    /**
     * Codes start at 0 and add ALL as 2, unlike HqosSrvLength.DIRECTION_ENUM where 2 means
     * outbound, so a direction value must be read against the enum of its own class.
     */
    public static final class DIRECTION_ENUM
    {

        private static final long serialVersionUID = 1L;
        
        /** INBOUND. */
        public static final Integer INBOUND = 0;
        
        /** OUTBOUND. */
        public static final Integer OUTBOUND = 1;
        
        /** ALL. */
        public static final Integer ALL = 2;

    }
    
}
