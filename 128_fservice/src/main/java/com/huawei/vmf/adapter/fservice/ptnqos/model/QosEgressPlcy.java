/*
 * Egress policy extending QosComPlcy that holds a list of egress CoS queues, created on first use.
 * Beyond the base equality, it is identified only by the inherited policyName.
 */
package com.huawei.vmf.adapter.fservice.ptnqos.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

/***
 * This represents QOS_EGRESS_PLCY table.
 *
 */
public class QosEgressPlcy extends QosComPlcy {
    /***
     * set field name.
     */
    public static final String HQOS_QUEUES = "hqosQueues";
    /***
     * for ser/deSer.
     */
    private static final long serialVersionUID = 8533750584217929361L;

    /**
     * Stays null until the first non-empty add or a setter call; its queues play no part in equals
     * or hashCode.
     */
    private Collection<QosEgressCosQueue> qosEgressCosQueues;

    /***
     * add QosEgressCosQueues.
     *
     * @param qosPwCosQueues
     */
    public void addQosEgressCosQueues(Collection<QosEgressCosQueue> qosPwCosQueues) {
        // Null or empty input is ignored; otherwise the queues are appended after any existing
        // ones, and duplicates are kept.
        if (CollectionUtils.isEmpty(qosPwCosQueues)) {
            return;
        }
        if (null == qosEgressCosQueues) {
            qosEgressCosQueues = new ArrayList<>();
        }
        qosEgressCosQueues.addAll(qosPwCosQueues);
    }

    
    /**
     * Renaming the policy changes this hash, so rename it before storing the object in a
     * hash-based collection.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((policyName == null) ? 0 : policyName.hashCode());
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
        QosEgressPlcy other = (QosEgressPlcy) obj;
        return Objects.equals(policyName, other.policyName);
    }

    public Collection<QosEgressCosQueue> getQosEgressCosQueues() {
        return qosEgressCosQueues;
    }

    /**
     * Replaces the list reference outright, so a later add appends into the caller's collection.
     */
    public void setQosEgressCosQueues(Collection<QosEgressCosQueue> qosEgressCosQueues) {
        this.qosEgressCosQueues = qosEgressCosQueues;
    }

}
