/*
 * Aggregates a port QoS policy: four lazily created collections for CoS queues, ingress
 * classifiers, egress classifiers and the ports the policy is applied to. Each collection has a
 * matching add method, which appends and creates the list on first use, and a setter that replaces
 * it outright. Identity rests only on the superclass comparison and the policy name, so two
 * policies with different contents but the same name compare equal.
 */
package com.huawei.vmf.adapter.fservice.ptnqos.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

public class QosPortPlcy extends QosComPlcy
{
    private static final long   serialVersionUID     = 6448733626598735964L;

    public static final String  HQOS_QUEUES          = "hqosQueues";

    public static final String  QOS_CBS              = "qosCbs";

    /**
     * All four collections start null and become ArrayLists only through a non-empty add, or
     * whatever a setter supplies.
     */
    private Collection<QosPortCosQueue> qosPortCosQueues;

    private Collection<QosPortClassifier> qosPortClassifiers;
    
    private Collection<QosPortEgressClassifier> qosPortEgressClassifiers;

    private Collection<QosPortPlcyApplyPort> qosPortPlcyApplyPorts;

    /**
     * Null or empty input leaves the queue collection untouched; otherwise the queues are appended
     * by reference and duplicates are kept.
     */
    public void addQosPortCosQueues(final Collection<QosPortCosQueue> qosCosQueues)
    {
        if (CollectionUtils.isEmpty(qosCosQueues))
        {
            return;
        }

        if (null == qosPortCosQueues)
        {
            qosPortCosQueues = new ArrayList<>();
        }

        qosPortCosQueues.addAll(qosCosQueues);
    }

    /**
     * Same pattern as the queue adder: skip null or empty input, create the list on first use,
     * then append every classifier as given.
     */
    public void addQosPortClassifiers(final Collection<QosPortClassifier> qosClassifiers)
    {
        if (CollectionUtils.isEmpty(qosClassifiers))
        {
            return;
        }

        if (null == qosPortClassifiers)
        {
            qosPortClassifiers = new ArrayList<>();
        }
        qosPortClassifiers.addAll(qosClassifiers);
    }
    
    /**
     * Appends egress classifiers with the same rules as the adders above; if a setter stored a
     * collection first, that collection must accept additions.
     */
    public void addQosPortEgressClassifiers(final Collection<QosPortEgressClassifier> qosPortEgressClassifiers)
    {
        if (CollectionUtils.isEmpty(qosPortEgressClassifiers))
        {
            return;
        }

        if (null == this.qosPortEgressClassifiers)
        {
            this.qosPortEgressClassifiers = new ArrayList<>();
        }
        this.qosPortEgressClassifiers.addAll(qosPortEgressClassifiers);
    }


    /**
     * Records the ports the policy applies to, ignoring null or empty input and keeping repeats,
     * since the list does not check for duplicates.
     */
    public void addQosPortPlcyApplyPorts(final Collection<QosPortPlcyApplyPort> qosPortPlcyApplyPorts)
    {
        if (CollectionUtils.isEmpty(qosPortPlcyApplyPorts))
        {
            return;
        }

        if (null == this.qosPortPlcyApplyPorts)
        {
            this.qosPortPlcyApplyPorts = new ArrayList<>();
        }
        this.qosPortPlcyApplyPorts.addAll(qosPortPlcyApplyPorts);
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        // Only the policy name is mixed in, with factor 31 over the superclass hash, so a policy's
        // hash does not change as its collections change.
        int result = super.hashCode();
        result = prime * result + ((policyName == null) ? 0 : policyName.hashCode());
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
        QosPortPlcy other = (QosPortPlcy)obj;
        // Equality ignores all four collections and compares just the policy name after the class
        // and superclass checks.
        return Objects.equals(policyName, other.policyName);
    }

    /**
     * The getters return the stored collections themselves, or null if nothing was ever added or
     * set.
     */
    public Collection<QosPortCosQueue> getQosPortCosQueues()
    {
        return qosPortCosQueues;
    }

    public Collection<QosPortClassifier> getQosPortClassifiers()
    {
        return qosPortClassifiers;
    }

    public Collection<QosPortEgressClassifier> getQosPortEgressClassifiers()
    {
        return qosPortEgressClassifiers;
    }

    public Collection<QosPortPlcyApplyPort> getQosPortPlcyApplyPorts()
    {
        return qosPortPlcyApplyPorts;
    }

    /**
     * The setters replace the reference outright, dropping anything added earlier; passing null
     * resets a collection to its unset state.
     */
    public void setQosPortCosQueues(Collection<QosPortCosQueue> qosPortCosQueues)
    {
        this.qosPortCosQueues = qosPortCosQueues;
    }

    public void setQosPortClassifiers(Collection<QosPortClassifier> qosPortClassifiers)
    {
        this.qosPortClassifiers = qosPortClassifiers;
    }

    public void setQosPortEgressClassifiers(Collection<QosPortEgressClassifier> qosPortEgressClassifiers)
    {
        this.qosPortEgressClassifiers = qosPortEgressClassifiers;
    }

    public void setQosPortPlcyApplyPorts(Collection<QosPortPlcyApplyPort> qosPortPlcyApplyPorts)
    {
        this.qosPortPlcyApplyPorts = qosPortPlcyApplyPorts;
    }

    /**
     * Share mode uses 2 for enable and 1 for disable, so 0 is not a valid value here.
     */
    public static final class SHARE_MODE_ENUM
    {
        public static final Integer ENABLE  = 2;

        public static final Integer DISABLE = 1;
    }
}
