/*
 * Holds one row of the virtual node mapping table for batched static tunnel parameters, keyed by
 * ring ID and virtual node ID. The two joint node IDs and the destination ring ID are plain
 * attributes. Callers fill rows through the setters. Equality and hashing build on the base class
 * and add only the two key fields, so the three attributes never affect whether two rows match.
 * toString prints every field for logging.
 */
package com.huawei.vmf.adapter.fservice.mpls.model.statictnl;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * 静态tunnel批量下发环网参数表:映射(mapping）虚拟节点表
 * 芯片转发表项
 *
 */
public class RingMapVirtualNode extends VmfMO {

    /**
     * Fixed serial version; changing it stops earlier serialized instances from loading.
     */
    private static final long serialVersionUID = 4830558003616296577L;

    /**
     * 业务索引值：环ID
     */
    public static final String RING_ID = "ringId";

    /**
     * 业务索引值：虚拟节点ID
     */
    public static final String VIRTUAL_NODE_ID = "virtualNodeId";

    /**
     * 属性：第一个联接节点ID
     */
    public static final String FIRST_JOINT_NODE_ID = "firstJointNodeId";

    /**
     * 属性：第二个联接节点ID
     */
    public static final String SECOND_JOINT_NODE_ID = "secondJointNodeId";

    /**
     * 属性：目的环ID
     */
    public static final String DESTINATION_RING_ID = "destinationRingId";

    /**
     * 业务索引值：环ID
     */
    private Integer ringId;

    /**
     * 业务索引值：虚拟节点ID
     */
    private Integer virtualNodeId;

    /**
     * 属性：第一个联接节点ID
     */
    private Integer firstJointNodeId;

    /**
     * 属性：第二个联接节点ID
     */
    private Integer secondJointNodeId;

    /**
     * 属性：目的环ID
     */
    private Integer destinationRingId;


    /**
     * Returns MPLS regardless of field values.
     */
    @Override
    public FeatureName getFeatureName() {
        return FeatureName.MPLS;
    }

    @Override
    public String toString() {
        // Base device and VR IDs come first, then the fields in name order rather than key order,
        // so ringId appears between the attributes; unset fields print as null.
        final StringBuilder builder = new StringBuilder();
        builder.append(this.getClass().getSimpleName());
        builder.append(" [devID=");
        builder.append(getDevID());
        builder.append(", vrID=");
        builder.append(this.getVrID());
        builder.append(", destinationRingId=");
        builder.append(destinationRingId);
        builder.append(", firstJointNodeId=");
        builder.append(firstJointNodeId);
        builder.append(", ringId=");
        builder.append(ringId);
        builder.append(", secondJointNodeId=");
        builder.append(secondJointNodeId);
        builder.append(", virtualNodeId=");
        builder.append(virtualNodeId);
        builder.append("]");
        return builder.toString();
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Folds the key fields into the base hash in a fixed order, null as 0; for base hash h,
        // ringId 2 and virtualNodeId 3 the result is 31*(31*h+2)+3.
        int result = super.hashCode();
        result = prime * result + ((ringId == null) ? 0 : ringId.hashCode());
        result = prime * result + ((virtualNodeId == null) ? 0 : virtualNodeId.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // The base comparison must pass before the exact-class check, so rows from a subclass
        // never match.
        if (!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
            return false;
        RingMapVirtualNode other = (RingMapVirtualNode) obj;
        // Joint node and destination ring IDs are left out, so updating them keeps equality and
        // hash unchanged.
        return Objects.equals(ringId, other.ringId) && Objects.equals(virtualNodeId, other.virtualNodeId);
    }

    /**
     * @return the ringId
     */
    public Integer getRingId() {
        return ringId;
    }

    /**
     * @return the virtualNodeId
     */
    public Integer getVirtualNodeId() {
        return virtualNodeId;
    }

    /**
     * @return the firstJointNodeId
     */
    public Integer getFirstJointNodeId() {
        return firstJointNodeId;
    }

    /**
     * @return the secondJointNodeId
     */
    public Integer getSecondJointNodeId() {
        return secondJointNodeId;
    }

    /**
     * @return the destinationRingId
     */
    public Integer getDestinationRingId() {
        return destinationRingId;
    }

    /**
     * @param ringId
     *            the ringId to set
     */
    public void setRingId(Integer ringId) {
        // Key field: changing it while the row is held in a hash-based set or map strands the row
        // under its old hash.
        this.ringId = ringId;
    }

    /**
     * @param virtualNodeId
     *            the virtualNodeId to set
     */
    public void setVirtualNodeId(Integer virtualNodeId) {
        // Same rule as setRingId, since virtualNodeId is the second key field.
        this.virtualNodeId = virtualNodeId;
    }

    /**
     * @param firstJointNodeId
     *            the firstJointNodeId to set
     */
    public void setFirstJointNodeId(Integer firstJointNodeId) {
        // Non-key attribute, so it can change while the row is stored in a hash-based collection
        // without affecting lookups.
        this.firstJointNodeId = firstJointNodeId;
    }

    /**
     * @param secondJointNodeId
     *            the secondJointNodeId to set
     */
    public void setSecondJointNodeId(Integer secondJointNodeId) {
        this.secondJointNodeId = secondJointNodeId;
    }

    /**
     * @param destinationRingId
     *            the destinationRingId to set
     */
    public void setDestinationRingId(Integer destinationRingId) {
        this.destinationRingId = destinationRingId;
    }


}
