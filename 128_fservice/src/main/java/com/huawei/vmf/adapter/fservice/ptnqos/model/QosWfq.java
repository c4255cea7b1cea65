/*
 * Describes a named WFQ profile with a description and one weight for each AF class, AF1 through
 * AF4, as separate Long fields. Identity is the parent's identity plus wfqName, and neither the
 * weights nor the description take part in equals or hashCode. QosWfqWeight in this package
 * instead holds one weight per object, keyed by wfqName and a class code.
 */
package com.huawei.vmf.adapter.fservice.ptnqos.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class QosWfq extends VmfMO {

    /**
     * Field-name keys, each equal to the name of the matching private field.
     */
    public static final String WFQ_NAME = "wfqName";

    public static final String WFQ_DESCRIPTION = "wfqDescription";

    public static final String QOS_AF1_WEIGHT = "qosAf1Weight";

    public static final String QOS_AF2_WEIGHT = "qosAf2Weight";

    public static final String QOS_AF3_WEIGHT = "qosAf3Weight";

    public static final String QOS_AF4_WEIGHT = "qosAf4Weight";
    
    private static final long serialVersionUID = -4805525033483934904L;

    
    private String wfqName;
    
    private String wfqDescription;
    
    /**
     * Boxed, so an unset weight reads as null. Callers that unbox into a long must check for null
     * first.
     */
    private Long qosAf1Weight;
    
    private Long qosAf2Weight;
    
    private Long qosAf3Weight;
    
    private Long qosAf4Weight;

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.QOS;
    }

    /**
     * Only wfqName is mixed into the parent hash, matching equals, so editing a weight keeps a
     * stored profile's hash unchanged.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((wfqName == null) ? 0 : wfqName.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        QosWfq other = (QosWfq)obj;
        return Objects.equals(wfqName, other.wfqName);
    }

    public String getWfqName() {
        return wfqName;
    }

    public String getWfqDescription() {
        return wfqDescription;
    }

    public Long getQosAf1Weight() {
        return qosAf1Weight;
    }

    public Long getQosAf2Weight() {
        return qosAf2Weight;
    }

    public Long getQosAf3Weight() {
        return qosAf3Weight;
    }

    public Long getQosAf4Weight() {
        return qosAf4Weight;
    }

    public void setWfqName(String wfqName) {
        this.wfqName = wfqName;
    }

    public void setWfqDescription(String wfqDescription) {
        this.wfqDescription = wfqDescription;
    }

    public void setQosAf1Weight(Long qosAf1Weight) {
        this.qosAf1Weight = qosAf1Weight;
    }

    public void setQosAf2Weight(Long qosAf2Weight) {
        this.qosAf2Weight = qosAf2Weight;
    }

    public void setQosAf3Weight(Long qosAf3Weight) {
        this.qosAf3Weight = qosAf3Weight;
    }

    public void setQosAf4Weight(Long qosAf4Weight) {
        this.qosAf4Weight = qosAf4Weight;
    }
}
