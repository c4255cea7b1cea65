/*
 * Models the queue settings for one service class inside a QoS policy. It stores whether bandwidth
 * limiting is on, four Long rate and burst values, a tail drop threshold and a WRED profile
 * referenced by name. It is a VmfMO tagged with the QOS feature, and its identity is policyName
 * plus serviceClass on top of the inherited state, so a hash set keeps only one queue per policy
 * and class.
 */
package com.huawei.vmf.adapter.fservice.ptnqos.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class QosCosQueue extends VmfMO
{
    public static final String POLICY_NAME = "policyName";

    public static final String SERVICE_CLASS = "serviceClass";

    public static final String QOS_BAND_WIDTH_ENABLE = "qosBandWidthEnable";

    public static final String CIR = "cir";

    public static final String PIR = "pir";

    public static final String CBS = "cbs";

    public static final String PBS = "pbs";

    public static final String TAIL_DROP_THRESHOLD = "tailDropThreshold";

    public static final String WRED_NAME = "wredName";

    private static final long serialVersionUID = 489200435872773854L;

    protected String policyName;

    protected Integer serviceClass;

    /**
     * Holds a QOS_BAND_WIDTH_ENABLE_ENUM code, 1 for enabled and 0 for disabled.
     */
    protected Integer qosBandWidthEnable;

    /**
     * The rate and burst values are nullable Long with no range check and no check between cir and
     * pir in this class, and they are stored independently of qosBandWidthEnable.
     */
    protected Long cir;

    protected Long pir;

    protected Long cbs;

    protected Long pbs;

    protected Integer tailDropThreshold;

    protected String wredName;

    @Override
    public  FeatureName getFeatureName() {
        return FeatureName.QOS;
    }

    /**
     * Combines the inherited hash, policyName and serviceClass in that order with multiplier 31.
     * With an inherited hash of 0, a null name and serviceClass 8 it gives 31*(31*0+0)+8 = 8.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((policyName == null) ? 0 : policyName.hashCode());
        result = prime * result + ((serviceClass == null) ? 0 : serviceClass.hashCode());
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
        QosCosQueue other = (QosCosQueue)obj;
        // Queues match when both the policy name and the service class match, so changing cir or
        // wredName never changes equality.
        return Objects.equals(policyName, other.policyName) && Objects.equals(serviceClass, other.serviceClass);
    }

    public String getPolicyName()
    {
        return policyName;
    }

    public Integer getServiceClass()
    {
        return serviceClass;
    }

    public Integer getQosBandWidthEnable()
    {
        return qosBandWidthEnable;
    }

    public Long getCir()
    {
        return cir;
    }

    public Long getPir()
    {
        return pir;
    }

    public Long getCbs()
    {
        return cbs;
    }

    public Long getPbs()
    {
        return pbs;
    }

    public Integer getTailDropThreshold()
    {
        return tailDropThreshold;
    }

    public String getWredName()
    {
        return wredName;
    }

    public void setPolicyName(String policyName)
    {
        this.policyName = policyName;
    }

    public void setServiceClass(Integer serviceClass)
    {
        this.serviceClass = serviceClass;
    }

    public void setQosBandWidthEnable(Integer qosBandWidthEnable)
    {
        this.qosBandWidthEnable = qosBandWidthEnable;
    }

    public void setCir(Long cir)
    {
        this.cir = cir;
    }

    public void setPir(Long pir)
    {
        this.pir = pir;
    }

    public void setCbs(Long cbs)
    {
        this.cbs = cbs;
    }

    public void setPbs(Long pbs)
    {
        this.pbs = pbs;
    }

    public void setTailDropThreshold(Integer tailDropThreshold)
    {
        this.tailDropThreshold = tailDropThreshold;
    }

    public void setWredName(String wredName)
    {
        this.wredName = wredName;
    }

    /**
     * Uses the same coding as the service class classes in QosCar, CS7 1 through BE 8 and NONE
     * 255, and not the BE 1 through CS7 16 coding of QosDsEgressRel.
     */
    public static final class SERVICE_CLASS_ENUM
    {
        public static final Integer CS7 = 1;

        public static final Integer CS6 = 2;

        public static final Integer EF = 3;

        public static final Integer AF4 = 4;

        public static final Integer AF3 = 5;

        public static final Integer AF2 = 6;

        public static final Integer AF1 = 7;

        public static final Integer BE = 8;

        public static final Integer NONE = 255;
    }

    public static final class QOS_BAND_WIDTH_ENABLE_ENUM
    {
        public static final Integer ENABLE = 1;

        public static final Integer DISABLE = 0;
    }
}
