/*
 * Holds one row of the static bypass label table, keyed only by the bypass label value. The
 * ingress and egress LSR IDs, tunnl ID and device group name are plain attributes. Callers fill
 * rows through the setters. Equality and hashing build on the base class plus the label alone, so
 * two rows with the same label match whatever their tunnel and node data. toString prints every
 * field.
 */
package com.huawei.vmf.adapter.fservice.mpls.model.statictnl;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * 静态bypasslabel表项
 * 
 *
 */
public class StaticBypassLabel extends VmfMO {

    /**
     * Fixed serial version; changing it stops earlier serialized instances from loading.
     */
    private static final long serialVersionUID = 4374191275501944553L;

    /**
     * 业务索引：bypassLabel值
     */
    public static final String BYPASSS_LABEL = "bypassLabel";

    /**
     * 属性：ingress节点lsrId
     */
    public static final String INGRESS_LSR_ID = "ingressLsrId";

    /**
     * 属性：tunnl ID
     */
    public static final String TUNNL_ID = "tunnlId";

    /**
     * 属性：egress节点lsrId
     */
    public static final String EGRESS_LSR_ID = "egressLsrId";

    /**
     * 属性：设备组名称
     */
    public static final String DEV_GROUP_NAME = "devGroupName";

    /**
     * 业务索引：bypassLabel值
     */
    private Long bypassLabel;

    /**
     * 属性：ingress节点lsrId
     */
    private String ingressLsrId;

    /**
     * 属性：tunnl ID
     */
    private Integer tunnlId;

    /**
     * 属性：egress节点lsrId
     */
    private String egressLsrId;

    /**
     * 属性：设备组名称
     */
    private String devGroupName;


    @Override
    public int hashCode() {
        final int prime = 31;
        // Folds only the label into the base hash, null as 0; for base hash h and bypassLabel 16
        // the result is 31*h+16, since Long hashes a small non-negative value to itself.
        int result = super.hashCode();
        result = prime * result + ((bypassLabel == null) ? 0 : bypassLabel.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // The base comparison runs first; the exact-class check then rejects subclasses.
        if (!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
            return false;
        StaticBypassLabel other = (StaticBypassLabel) obj;

        // Only the label is compared, so rows differing in LSR IDs, tunnl ID or group name are
        // still equal.
        return Objects.equals(this.bypassLabel, other.bypassLabel);
    }

    @Override
    public String toString() {
        // Prints base device and VR IDs, then all five fields in declaration order; unset fields
        // print as null.
        final StringBuilder builder = new StringBuilder();
        builder.append(this.getClass().getSimpleName());
        builder.append(" [devID=");
        builder.append(getDevID());
        builder.append(", vrID=");
        builder.append(this.getVrID());
        builder.append(", bypassLabel=");
        builder.append(bypassLabel);
        builder.append(", ingressLsrId=");
        builder.append(ingressLsrId);
        builder.append(", tunnlId=");
        builder.append(tunnlId);
        builder.append(", egressLsrId=");
        builder.append(egressLsrId);
        builder.append(", devGroupName=");
        builder.append(devGroupName);
        builder.append("]");
        return builder.toString();
    }

    @Override
    public FeatureName getFeatureName() {
        // Returns MPLS regardless of field values.
        return FeatureName.MPLS;
    }

    /**
     * @return the bypassLabel
     */
    public Long getBypassLabel() {
        return bypassLabel;
    }

    /**
     * @return the ingressLsrId
     */
    public String getIngressLsrId() {
        return ingressLsrId;
    }

    /**
     * @return the tunnlId
     */
    public Integer getTunnlId() {
        return tunnlId;
    }

    /**
     * @return the egressLsrId
     */
    public String getEgressLsrId() {
        return egressLsrId;
    }

    /**
     * @return the devGroupName
     */
    public String getDevGroupName() {
        return devGroupName;
    }

    /**
     * @param bypassLabel
     *            the bypassLabel to set
     */
    public void setBypassLabel(Long bypassLabel) {
        // The label is the sole key, so changing it while the row sits in a hash-based collection
        // strands the row under its old hash.
        this.bypassLabel = bypassLabel;
    }

    /**
     * @param ingressLsrId
     *            the ingressLsrId to set
     */
    public void setIngressLsrId(String ingressLsrId) {
        this.ingressLsrId = ingressLsrId;
    }

    /**
     * @param tunnlId
     *            the tunnlId to set
     */
    public void setTunnlId(Integer tunnlId) {
        // Non-key attribute, stored as given; it can change without affecting equality or hash.
        this.tunnlId = tunnlId;
    }

    /**
     * @param egressLsrId
     *            the egressLsrId to set
     */
    public void setEgressLsrId(String egressLsrId) {
        this.egressLsrId = egressLsrId;
    }

    /**
     * @param devGroupName
     *            the devGroupName to set
     */
    public void setDevGroupName(String devGroupName) {
        this.devGroupName = devGroupName;
    }


}
