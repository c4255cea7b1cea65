/*
 * Extends the common policy with a collection of PW CoS queues that is created the first time
 * queues are added. Identity is the parent's identity plus the inherited policyName, so the queue
 * collection affects neither equals nor hashCode.
 */
package com.huawei.vmf.adapter.fservice.ptnqos.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

public class QosPwPlcy extends QosComPlcy {
    
    private static final long serialVersionUID = -7286582915267615271L;
    
    public static final String HQOS_QUEUES="hqosQueues";
    
    /**
     * Null until addQosPwCosQueues receives a non-empty collection or the setter assigns one, so
     * callers of the getter must handle null.
     */
    private Collection<QosPwCosQueue> qosPwCosQueues ;
    
    /**
     * Null or empty input returns early without allocating, so the field can stay null. Otherwise
     * every element, duplicates included, is appended to the collection the field already holds.
     */
    public void addQosPwCosQueues(Collection<QosPwCosQueue> qosPwCosQueues){
        if(CollectionUtils.isEmpty(qosPwCosQueues)){
            return;
        }
        if(null == this.qosPwCosQueues){
            this.qosPwCosQueues = new ArrayList<QosPwCosQueue>();
        }
        this.qosPwCosQueues.addAll(qosPwCosQueues);
    }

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
        // The parent comparison has already run, so only an object of exactly this class reaches
        // the cast.
        if (getClass() != obj.getClass()) {
            return false;
        }
        QosPwPlcy other = (QosPwPlcy)obj;
        return Objects.equals(policyName, other.policyName);
    }

	public Collection<QosPwCosQueue> getQosPwCosQueues() {
		return qosPwCosQueues;
	}

	public void setQosPwCosQueues(Collection<QosPwCosQueue> qosPwCosQueues) {
		this.qosPwCosQueues = qosPwCosQueues;
	}
   
   
}
