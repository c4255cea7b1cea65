/*
 * Carries one shared-shaping entry for the QoS feature, keyed beyond the superclass's own
 * comparison by flowQueueName only. Eight Boolean flags, named like the classes in
 * QosBa.SERVICE_CLASS_ENUM, each hold a per-class setting, and shareShapingPir holds a value as a
 * BigInteger. The string constants spell the field names exactly, with BE through CS7 matching the
 * lowercase flag fields.
 */
package com.huawei.vmf.adapter.fservice.qos.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.math.BigInteger;
import java.util.Objects;

public class HqosShareShape extends VmfMO
{
    private static final long serialVersionUID = 6615967173305715589L;
    
    public static final String FLOW_QUEUE_NAME = "flowQueueName";
    
    public static final String BE = "be";
    
    public static final String AF1 = "af1";
    
    public static final String AF2 = "af2";
    
    public static final String AF3 = "af3";
    
    public static final String AF4 = "af4";
    
    public static final String EF = "ef";
    
    public static final String CS6 = "cs6";
    
    public static final String CS7 = "cs7";
    
    public static final String SHARE_SHAPING_PIR = "shareShapingPir";

    private String flowQueueName;
    
    /**
     * Wrapper Booleans let each flag be null as well as true or false, so any caller that unboxes
     * one must handle null first.
     */
    private Boolean be;
    
    private Boolean af1;
    
    private Boolean af2;
    
    private Boolean af3;
    
    private Boolean af4;
    
    private Boolean ef;
    
    private Boolean cs6;
    
    private Boolean cs7;
    
    /**
     * BigInteger has no upper bound, unlike the Long cir and pir fields in HqosUserQueue.
     */
    private BigInteger shareShapingPir;
    
    /* 
     * get FeatureName 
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
        // The hash is 31 times the superclass hash plus the flowQueueName hash, or plus 0 when the
        // name is null; none of the flags or shareShapingPir take part, which matches equals.
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result
                + (flowQueueName == null ? 0 : flowQueueName.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        // Two entries with the same flowQueueName that differ only in flags or shareShapingPir
        // compare equal, provided the superclass check passes and both are exactly HqosShareShape;
        // a subclass instance is never equal to one.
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
        HqosShareShape other = (HqosShareShape) obj;
        
        return Objects.equals(flowQueueName, other.flowQueueName);
    }

    public String getFlowQueueName()
    {
        return flowQueueName;
    }

    public Boolean getBe()
    {
        return be;
    }

    public Boolean getAf1()
    {
        return af1;
    }

    public Boolean getAf2()
    {
        return af2;
    }

    public Boolean getAf3()
    {
        return af3;
    }

    public Boolean getAf4()
    {
        return af4;
    }

    public Boolean getEf()
    {
        return ef;
    }

    public Boolean getCs6()
    {
        return cs6;
    }

    public Boolean getCs7()
    {
        return cs7;
    }

    public BigInteger getShareShapingPir()
    {
        return shareShapingPir;
    }

    public void setFlowQueueName(String flowQueueName)
    {
        this.flowQueueName = flowQueueName;
    }

    public void setBe(Boolean be)
    {
        this.be = be;
    }

    public void setAf1(Boolean af1)
    {
        this.af1 = af1;
    }

    public void setAf2(Boolean af2)
    {
        this.af2 = af2;
    }

    public void setAf3(Boolean af3)
    {
        this.af3 = af3;
    }

    public void setAf4(Boolean af4)
    {
        this.af4 = af4;
    }

    public void setEf(Boolean ef)
    {
        this.ef = ef;
    }

    public void setCs6(Boolean cs6)
    {
        this.cs6 = cs6;
    }

    public void setCs7(Boolean cs7)
    {
        this.cs7 = cs7;
    }

    public void setShareShapingPir(BigInteger shareShapingPir)
    {
        this.shareShapingPir = shareShapingPir;
    }
    
}
