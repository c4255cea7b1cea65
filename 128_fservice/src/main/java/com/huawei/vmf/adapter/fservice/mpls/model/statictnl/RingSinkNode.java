/*
 * Holds one row of the sink node table for batched static tunnel parameters. A row is keyed by
 * ring ID and sink node ID. As attributes it carries eight MPLS label values: receive and send
 * labels for the west and east directions, each in a working and a protection state. Callers fill
 * rows through the setters. Equality and hashing build on the base class plus the two key fields
 * only, so changing any label never changes which entry a row matches. toString prints all fields.
 */
package com.huawei.vmf.adapter.fservice.mpls.model.statictnl;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * 静态tunnel批量下发环网参数表Sink 节点表
 * 芯片转发表项
 *
 */
public class RingSinkNode extends VmfMO {

    /**
     * Fixed serial version; changing it stops earlier serialized instances from loading.
     */
    private static final long serialVersionUID = -3269440573552410584L;

    /**
     * 业务索引值：环ID
     */
    public static final String RING_ID = "ringId";

    /**
     * 业务索引值：Sink 节点ID
     */
    public static final String SINK_NODE_ID = "sinkNodeId";

    /**
     * 属性：工作状态西向接收报文的MPLS标签值
     */
    public static final String WORKING_WEST_IN_LABEL = "workingWestInLabel";

    /**
     * 属性：工作状态西向发送报文的MPLS标签值
     */
    public static final String WORKING_WEST_OUT_LABEL = "workingWestOutLabel";

    /**
     * 属性：保护状态西向接收报文的MPLS标签值
     */
    public static final String PROTECTION_WEST_IN_LABEL = "protectionWestInLabel";

    /**
     * 属性：保护状态西向发送报文的MPLS标签值
     */
    public static final String PROTECTION_WEST_OUT_LABEL = "protectionWestOutLabel";

    /**
     * 属性：工作状态东向接收报文的MPLS标签值
     */
    public static final String WORKING_EAST_IN_LABEL = "workingEastInLabel";

    /**
     * 属性：工作状态东向发送报文的MPLS标签值
     */
    public static final String WORKING_EAST_OUT_LABEL = "workingEastOutLabel";

    /**
     * 属性：保护状态东向接收报文的MPLS标签值
     */
    public static final String PROTECTION_EAST_IN_LABEL = "protectionEastInLabel";

    /**
     * 属性：保护状态东向发送报文的MPLS标签值
     */
    public static final String PROTECTION_EAST_OUT_LABEL = "protectionEastOutLabel";

    /**
     * 业务索引值：环ID
     */
    private Integer ringId;

    /**
     * 业务索引值：Sink 节点ID
     */
    private Integer sinkNodeId;

    /**
     * 属性：工作状态西向接收报文的MPLS标签值
     */
    private Long workingWestInLabel;

    /**
     * 属性：工作状态西向发送报文的MPLS标签值
     */
    private Long workingWestOutLabel;

    /**
     * 属性：保护状态西向接收报文的MPLS标签值
     */
    private Long protectionWestInLabel;

    /**
     * 属性：保护状态西向发送报文的MPLS标签值
     */
    private Long protectionWestOutLabel;

    /**
     * 属性：工作状态东向接收报文的MPLS标签值
     */
    private Long workingEastInLabel;

    /**
     * 属性：工作状态东向发送报文的MPLS标签值
     */
    private Long workingEastOutLabel;

    /**
     * 属性：保护状态东向接收报文的MPLS标签值
     */
    private Long protectionEastInLabel;

    /**
     * 属性：保护状态东向发送报文的MPLS标签值
     */
    private Long protectionEastOutLabel;


    /**
     * Returns MPLS regardless of field values.
     */
    @Override
    public FeatureName getFeatureName() {
        return FeatureName.MPLS;
    }


    @Override
    public String toString() {

        // Prints base device and VR IDs, then the fields in name order, not grouped by key or
        // direction: protection east labels, ringId, protection west labels, sinkNodeId, working
        // east labels, working west labels. Unset fields print as null.
        final StringBuilder builder = new StringBuilder();
        builder.append(this.getClass().getSimpleName());
        builder.append(" [devID=");
        builder.append(getDevID());
        builder.append(", vrID=");
        builder.append(this.getVrID());
        builder.append(", protectionEastInLabel=");
        builder.append(protectionEastInLabel);
        builder.append(", protectionEastOutLabel=");
        builder.append(protectionEastOutLabel);
        builder.append(", ringId=");
        builder.append(ringId);
        builder.append(", protectionWestInLabel=");
        builder.append(protectionWestInLabel);
        builder.append(", protectionWestOutLabel=");
        builder.append(protectionWestOutLabel);
        builder.append(", sinkNodeId=");
        builder.append(sinkNodeId);
        builder.append(", workingEastInLabel=");
        builder.append(workingEastInLabel);
        builder.append(", workingEastOutLabel=");
        builder.append(workingEastOutLabel);
        builder.append(", workingWestInLabel=");
        builder.append(workingWestInLabel);
        builder.append(", workingWestOutLabel=");
        builder.append(workingWestOutLabel);
        builder.append("]");
        return builder.toString();
    }


    @Override
    public int hashCode() {
        final int prime = 31;
        // Folds the two keys into the base hash with null as 0; for base hash h, ringId 4 and
        // sinkNodeId 9 the result is 31*(31*h+4)+9.
        int result = super.hashCode();
        result = prime * result + ((ringId == null) ? 0 : ringId.hashCode());
        result = prime * result + ((sinkNodeId == null) ? 0 : sinkNodeId.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // The base comparison runs first; the exact-class check then rejects subclasses with
        // matching keys.
        if (!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
            return false;
        RingSinkNode other = (RingSinkNode) obj;
        // None of the eight labels take part, so two rows with the same ring and sink node IDs are
        // equal even if every label differs.
        return Objects.equals(ringId, other.ringId) && Objects.equals(sinkNodeId, other.sinkNodeId);
    }

    /**
     * @return the ringId
     */
    public Integer getRingId() {
        return ringId;
    }

    /**
     * @return the sinkNodeId
     */
    public Integer getSinkNodeId() {
        return sinkNodeId;
    }

    /**
     * @return the workingWestInLabel
     */
    public Long getWorkingWestInLabel() {
        // Returns the boxed value, which is null until set; unboxing it into a long then throws
        // NullPointerException. The same holds for every label getter.
        return workingWestInLabel;
    }

    /**
     * @return the workingWestOutLabel
     */
    public Long getWorkingWestOutLabel() {
        return workingWestOutLabel;
    }

    /**
     * @return the protectionWestInLabel
     */
    public Long getProtectionWestInLabel() {
        return protectionWestInLabel;
    }

    /**
     * @return the protectionWestOutLabel
     */
    public Long getProtectionWestOutLabel() {
        return protectionWestOutLabel;
    }

    /**
     * @return the workingEastInLabel
     */
    public Long getWorkingEastInLabel() {
        return workingEastInLabel;
    }

    /**
     * @return the workingEastOutLabel
     */
    public Long getWorkingEastOutLabel() {
        return workingEastOutLabel;
    }

    /**
     * @return the protectionEastInLabel
     */
    public Long getProtectionEastInLabel() {
        return protectionEastInLabel;
    }

    /**
     * @return the protectionEastOutLabel
     */
    public Long getProtectionEastOutLabel() {
        return protectionEastOutLabel;
    }

    /**
     * @param ringId
     *            the ringId to set
     */
    public void setRingId(Integer ringId) {
        // Key field: changing it while the row is in a hash-based set or map strands the row under
        // its old hash.
        this.ringId = ringId;
    }

    /**
     * @param sinkNodeId
     *            the sinkNodeId to set
     */
    public void setSinkNodeId(Integer sinkNodeId) {
        // sinkNodeId is the second key field, so the same rule as setRingId applies.
        this.sinkNodeId = sinkNodeId;
    }

    /**
     * @param workingWestInLabel
     *            the workingWestInLabel to set
     */
    public void setWorkingWestInLabel(Long workingWestInLabel) {
        // Labels are stored as given with no range or null check; as non-key attributes they can
        // change while the row is held in a hash-based collection.
        this.workingWestInLabel = workingWestInLabel;
    }

    /**
     * @param workingWestOutLabel
     *            the workingWestOutLabel to set
     */
    public void setWorkingWestOutLabel(Long workingWestOutLabel) {
        this.workingWestOutLabel = workingWestOutLabel;
    }

    /**
     * @param protectionWestInLabel
     *            the protectionWestInLabel to set
     */
    public void setProtectionWestInLabel(Long protectionWestInLabel) {
        this.protectionWestInLabel = protectionWestInLabel;
    }

    /**
     * @param protectionWestOutLabel
     *            the protectionWestOutLabel to set
     */
    public void setProtectionWestOutLabel(Long protectionWestOutLabel) {
        this.protectionWestOutLabel = protectionWestOutLabel;
    }

    /**
     * @param workingEastInLabel
     *            the workingEastInLabel to set
     */
    public void setWorkingEastInLabel(Long workingEastInLabel) {
        this.workingEastInLabel = workingEastInLabel;
    }

    /**
     * @param workingEastOutLabel
     *            the workingEastOutLabel to set
     */
    public void setWorkingEastOutLabel(Long workingEastOutLabel) {
        this.workingEastOutLabel = workingEastOutLabel;
    }

    /**
     * @param protectionEastInLabel
     *            the protectionEastInLabel to set
     */
    public void setProtectionEastInLabel(Long protectionEastInLabel) {
        this.protectionEastInLabel = protectionEastInLabel;
    }

    /**
     * @param protectionEastOutLabel
     *            the protectionEastOutLabel to set
     */
    public void setProtectionEastOutLabel(Long protectionEastOutLabel) {
        this.protectionEastOutLabel = protectionEastOutLabel;
    }



}
