/*
 * Holds one weight for one AF class of a named WFQ profile, keyed by wfqName and a class code from
 * QOS_CO_S_ENUM. equals and hashCode add those two keys to the parent's identity and ignore the
 * weight, so updating qosWeight keeps an entry's identity.
 */
package com.huawei.vmf.adapter.fservice.ptnqos.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class QosWfqWeight  extends VmfMO{

    public static final String WFQ_NAME = "wfqName";
    
    /**
     * The key is "qosCoS" with a capital S, matching the field name exactly.
     */
    public static final String QOS_COS = "qosCoS";
    
    public static final String QOS_WEIGHT = "qosWeight";
    
    /**
     * Codes for qosCoS run from 0 to 3 for AF1 to AF4. In QosPwCosQueue.SERVICE_CLASS_ENUM, AF1 is
     * 7 and AF4 is 4, so a value from one table cannot be used as the other without mapping.
     */
    public static final class QOS_CO_S_ENUM {
        public static final Integer AF1 = 0;

        public static final Integer AF2 = 1;

        public static final Integer AF3 = 2;

        public static final Integer AF4 = 3;

    }
    

    private static final long serialVersionUID = 5219096265649074291L;
    
    private String wfqName;
    
    private Integer qosCoS;
    
    private Long qosWeight;

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.QOS;
    }

    /**
     * Combines wfqName and then qosCoS, the same pair that equals compares.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((wfqName == null) ? 0 : wfqName.hashCode());
        result = prime * result + ((qosCoS == null) ? 0 : qosCoS.hashCode());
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
        QosWfqWeight other = (QosWfqWeight)obj;
        return Objects.equals(wfqName, other.wfqName) && Objects.equals(qosCoS, other.qosCoS);
    }

    public String getWfqName() {
        return wfqName;
    }

    public Integer getQosCoS() {
        return qosCoS;
    }

    public Long getQosWeight() {
        return qosWeight;
    }

    public void setWfqName(String wfqName) {
        this.wfqName = wfqName;
    }

    public void setQosCoS(Integer qosCoS) {
        this.qosCoS = qosCoS;
    }

    public void setQosWeight(Long qosWeight) {
        this.qosWeight = qosWeight;
    }
}
