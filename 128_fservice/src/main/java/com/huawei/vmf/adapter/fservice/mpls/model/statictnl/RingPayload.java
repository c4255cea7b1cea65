/*
 * Holds one row of the ring payload table for batched static tunnel parameters. A row is keyed by
 * ring ID, ingress LSR ID, tunnel ID and egress LSR ID, and it carries committed and peak rates
 * for the east and west directions as attributes. Callers fill rows through the setters. Equality
 * and hashing build on the base class plus the four key fields only, so two rows with the same
 * keys but different rates count as the same entry. toString prints every field.
 */
package com.huawei.vmf.adapter.fservice.mpls.model.statictnl;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * 静态tunnel批量下发环网参数表负载信息表
 * 芯片转发表项
 *
 */
public class RingPayload extends VmfMO {

    /**
     * Fixed serial version; changing it stops earlier serialized instances from loading.
     */
    private static final long serialVersionUID = -1218272683458514551L;

    /**
     * 业务索引值：环ID
     */
    public static final String RING_ID = "ringId";

    /**
     * 业务索引值：ingress节点的Lsr Id
     */
    public static final String INGRESS_LSR_ID = "ingressLsrId";


    /**
     * 业务索引值：索引标识用的tunnel ID
     */
    public static final String TUNNEL_ID = "tunnelId";

    /**
     * 业务索引值：egress节点的Lsr Id
     */
    public static final String EGRESS_LSR_ID = "egressLsrId";

    /**
     * 属性：东向承诺信息速率
     */
    public static final String EAST_CIR = "eastCir";

    /**
     * 属性：东向峰值信息速率
     */
    public static final String EAST_PIR = "eastPir";

    /**
     * 属性：西向承诺信息速率
     */
    public static final String WEST_CIR = "westCir";

    /**
     * 属性：西向峰值信息速率
     */
    public static final String WEST_PIR = "westPir";

    /**
     * 业务索引值：环ID
     */
    private Integer ringId;

    /**
     * 业务索引值：ingress节点的Lsr Id
     */
    private String ingressLsrId;


    /**
     * 业务索引值：索引标识用的tunnel ID
     */
    private Integer tunnelId;

    /**
     * 业务索引值：egress节点的Lsr Id
     */
    private String egressLsrId;

    /**
     * 属性：东向承诺信息速率
     */
    private Long eastCir;

    /**
     * 属性：东向峰值信息速率
     */
    private Long eastPir;

    /**
     * 属性：西向承诺信息速率
     */
    private Long westCir;

    /**
     * 属性：西向峰值信息速率
     */
    private Long westPir;


    /**
     * Returns MPLS regardless of field values.
     */
    @Override
    public FeatureName getFeatureName() {
        return FeatureName.MPLS;
    }

    @Override
    public String toString() {
        // Prints base device and VR IDs, then egress, ingress and ring IDs, the east rates, the
        // tunnel ID and the west rates; an unset field prints as null.
        final StringBuilder builder = new StringBuilder();
        builder.append(this.getClass().getSimpleName());
        builder.append(" [devID=");
        builder.append(getDevID());
        builder.append(", vrID=");
        builder.append(this.getVrID());
        builder.append(", egressLsrId=");
        builder.append(egressLsrId);
        builder.append(", ingressLsrId=");
        builder.append(ingressLsrId);
        builder.append(", ringId=");
        builder.append(ringId);
        builder.append(", eastCir=");
        builder.append(eastCir);
        builder.append(", eastPir=");
        builder.append(eastPir);

        builder.append(", tunnelId=");
        builder.append(tunnelId);

        builder.append(", westCir=");
        builder.append(westCir);
        builder.append(", westPir=");
        builder.append(westPir);
        builder.append("]");
        return builder.toString();
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Folds the four keys into the base hash in declaration order, null as 0; for base hash h,
        // ringId 1, ingressLsrId null, tunnelId 10 and egressLsrId null the steps give a=31*h+1,
        // b=31*a, c=31*b+10, result 31*c.
        int result = super.hashCode();
        result = prime * result + ((ringId == null) ? 0 : ringId.hashCode());
        result = prime * result + ((ingressLsrId == null) ? 0 : ingressLsrId.hashCode());
        result = prime * result + ((tunnelId == null) ? 0 : tunnelId.hashCode());
        result = prime * result + ((egressLsrId == null) ? 0 : egressLsrId.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The base comparison runs first, and the exact-class check that follows rejects
        // subclasses.
        if (!super.equals(obj)) {
            return false;
        }
        if (this.getClass() != obj.getClass()) {
            return false;
        }
        RingPayload other = (RingPayload) obj;

        // The rate fields are not compared, so a row with new rates still equals the stored row
        // with the same four keys.
        return Objects.equals(this.ringId, other.ringId) && Objects.equals(this.ingressLsrId, other.ingressLsrId)
                && Objects.equals(this.tunnelId, other.tunnelId) && Objects.equals(this.egressLsrId, other.egressLsrId);

    }


    /**
     * @return the ringId
     */
    public Integer getRingId() {
        return ringId;
    }


    /**
     * @return the ingressLsrId
     */
    public String getIngressLsrId() {
        return ingressLsrId;
    }


    /**
     * @return the tunnelId
     */
    public Integer getTunnelId() {
        return tunnelId;
    }


    /**
     * @return the egressLsrId
     */
    public String getEgressLsrId() {
        return egressLsrId;
    }


    /**
     * @return the eastCir
     */
    public Long getEastCir() {
        return eastCir;
    }


    /**
     * @return the eastPir
     */
    public Long getEastPir() {
        return eastPir;
    }


    /**
     * @return the westCir
     */
    public Long getWestCir() {
        return westCir;
    }


    /**
     * @return the westPir
     */
    public Long getWestPir() {
        return westPir;
    }


    /**
     * @param ringId
     *            the ringId to set
     */
    public void setRingId(Integer ringId) {
        // Key field: changing any of the four keys while the row is in a hash-based collection
        // leaves it under its old hash.
        this.ringId = ringId;
    }


    /**
     * @param ingressLsrId
     *            the ingressLsrId to set
     */
    public void setIngressLsrId(String ingressLsrId) {
        this.ingressLsrId = ingressLsrId;
    }


    /**
     * @param tunnelId
     *            the tunnelId to set
     */
    public void setTunnelId(Integer tunnelId) {
        // tunnelId is also a key field, so the same rule as setRingId applies.
        this.tunnelId = tunnelId;
    }


    /**
     * @param egressLsrId
     *            the egressLsrId to set
     */
    public void setEgressLsrId(String egressLsrId) {
        this.egressLsrId = egressLsrId;
    }


    /**
     * @param eastCir
     *            the eastCir to set
     */
    public void setEastCir(Long eastCir) {
        // Rates are non-key attributes and are stored as given with no range check, including
        // null.
        this.eastCir = eastCir;
    }


    /**
     * @param eastPir
     *            the eastPir to set
     */
    public void setEastPir(Long eastPir) {
        this.eastPir = eastPir;
    }


    /**
     * @param westCir
     *            the westCir to set
     */
    public void setWestCir(Long westCir) {
        this.westCir = westCir;
    }


    /**
     * @param westPir
     *            the westPir to set
     */
    public void setWestPir(Long westPir) {
        this.westPir = westPir;
    }


}
