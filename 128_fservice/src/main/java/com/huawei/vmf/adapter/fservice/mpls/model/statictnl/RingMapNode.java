/*
 * Holds one row of the ring node table used when static tunnels are sent down in batches, keyed by
 * ring ID and hop ID, with a node number and an LSR ID as plain attributes. Callers fill a row
 * through the setters. The equals, hashCode and toString overrides add these fields on top of
 * whatever the base class contributes. Equality and hashing use only the two key fields, so rows
 * that differ only in nodeId or lsrId count as the same entry.
 */
package com.huawei.vmf.adapter.fservice.mpls.model.statictnl;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * 静态tunnel批量下发环网参数表 节点表
 * 芯片转发表项
 *
 */
public class RingMapNode extends VmfMO {

    /**
     * Fixed serial version, so serialized instances still load after compatible edits to the
     * class; changing it breaks that.
     */
    private static final long serialVersionUID = 4907464430736016597L;

    /**
     * 业务索引值：环ID
     */
    public static final String RING_ID = "ringId";

    /**
     * 业务索引值：权重
     */
    public static final String HOP_ID = "hopId";

    /**
     * 属性：序号
     */
    public static final String NODE_ID = "nodeId";

    /**
     * 属性：Lsr ID
     */
    public static final String LSR_ID = "lsrId";

    /**
     * 业务索引值：环ID
     */
    private Integer ringId;

    /**
     * 业务索引值：权重
     */
    private Long hopId;

    /**
     * 属性：序号
     */
    private Integer nodeId;

    /**
     * 属性：Lsr ID
     */
    private String lsrId;


    /**
     * Returns MPLS for every instance, whatever the field values.
     */
    @Override
    public FeatureName getFeatureName() {
        return FeatureName.MPLS;
    }

    @Override
    public String toString() {

        // Prints the base device and VR IDs, then all four fields including the non-key ones; an
        // unset field prints as null.
        final StringBuilder builder = new StringBuilder();
        builder.append(this.getClass().getSimpleName());
        builder.append(" [devID=");
        builder.append(getDevID());
        builder.append(", vrID=");
        builder.append(this.getVrID());
        builder.append(", lsrId=");
        builder.append(lsrId);
        builder.append(", hopId=");
        builder.append(hopId);
        builder.append(", nodeId=");
        builder.append(nodeId);
        builder.append(", ringId=");
        builder.append(ringId);
        builder.append("]");
        return builder.toString();
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Starts from the base hash so base identity stays part of it, then folds in the two key
        // fields with null counted as 0; for base hash h, ringId 5 and hopId null the result is
        // 31*(31*h+5)+0.
        int result = super.hashCode();
        result = prime * result + ((ringId == null) ? 0 : ringId.hashCode());
        result = prime * result + ((hopId == null) ? 0 : hopId.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // The base comparison runs first, then the exact-class check rejects subclasses even when
        // their keys match.
        if (!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
            return false;
        RingMapNode other = (RingMapNode) obj;
        // Objects.equals treats two null keys as equal, which matches hashCode mapping null to 0.
        return Objects.equals(ringId, other.ringId) && Objects.equals(hopId, other.hopId);

    }

    /**
     * @return the ringId
     */
    public Integer getRingId() {
        return ringId;
    }


    /**
     * @return the hopId
     */
    public Long getHopId() {
        return hopId;
    }


    /**
     * @return the nodeId
     */
    public Integer getNodeId() {
        return nodeId;
    }


    /**
     * @return the lsrId
     */
    public String getLsrId() {
        return lsrId;
    }


    /**
     * @param ringId
     *            the ringId to set
     */
    public void setRingId(Integer ringId) {
        // ringId is part of the hash, so changing it while the row sits in a hash-based collection
        // leaves it under the old hash and lookups miss it.
        this.ringId = ringId;
    }


    /**
     * @param hopId
     *            the hopId to set
     */
    public void setHopId(Long hopId) {
        this.hopId = hopId;
    }


    /**
     * @param nodeId
     *            the nodeId to set
     */
    public void setNodeId(Integer nodeId) {
        this.nodeId = nodeId;
    }


    /**
     * @param lsrId
     *            the lsrId to set
     */
    public void setLsrId(String lsrId) {
        this.lsrId = lsrId;
    }


}
