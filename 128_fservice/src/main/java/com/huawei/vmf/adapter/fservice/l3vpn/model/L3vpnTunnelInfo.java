/*
 * Models an L3VPN-to-tunnel association on top of VmfMO: VRF name, afType, tunnel name and id,
 * next hop, color, tunnel type and a tunnel VRF name. Six of these fields (vrfName, afType,
 * tunnelName, tunnelId, nexthop and color) make up its identity in equals and hashCode and appear
 * in toString. tunnelType and tunnelVrfName are carried but excluded from all three. afType takes
 * the codes in AF_TYPE_ENUM: 1 for IPv4 and 2 for IPv6.
 */
package com.huawei.vmf.adapter.fservice.l3vpn.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * L3vpn-隧道MO
 *
 */
public class L3vpnTunnelInfo extends VmfMO {

    /**
     * Java serialization compares this value when reading; a stream written with a different value
     * is rejected.
     */
    private static final long serialVersionUID = 4234985756581615972L;

    /**
     * vrfName的字段名称
     */
    public static final String VRF_NAME = "vrfName";

    /**
     * afType的字段名称
     */
    public static final String AF_TYPE = "afType";

    /**
     * tunnelName的字段名称
     */
    public static final String TUNNEL_NAME = "tunnelName";

    /**
     * TunnelId的字段名称
     */
    public static final String TUNNEL_ID = "tunnelId";

    /**
     * nexthop的字段名称
     */
    public static final String NEXTHOP = "nexthop";

    /**
     * color的字段名称
     */
    public static final String COLOR = "color";

    /**
     * tunnelType的字段名称
     */
    public static final String TUNNEL_TYPE = "tunnelType";

    /**
     * tunnelVrfName的字段名称
     */
    public static final String TUNNEL_VRF_NAME = "tunnelVrfName";

    /**
     * afType的枚举类
     */
    public static final class AF_TYPE_ENUM {
        /**
         * ipv4
         */
        public static final Integer IPV4UNI = 1;

        /**
         * ipv6
         */
        public static final Integer IPV6UNI = 2;
    }

    /**
     * L3VPN 名称
     */
    private String vrfName;

    /**
     * afType
     */
    private Integer afType;

    /**
     * TunnelName
     */
    private String tunnelName;

    /**
     * TunnelID
     */
    private Long tunnelId;

    /**
     * Nexthop
     */
    private String nexthop;

    /**
     * color
     */
    private Long color;

    /**
     * tunnelType
     */
    private Integer tunnelType;

    /**
     * tunnelVrfName
     */
    private String tunnelVrfName;

    /**
     * Equal only when super.equals holds, the classes match exactly and all six identifying fields
     * are pairwise equal under Objects.equals. Two objects identical except for tunnelType 1
     * versus 2, or for different tunnelVrfName values, compare equal.
     */
    @Override
    public boolean equals(final Object obj) {
        boolean isEqual = true;
        if (this == obj) {
            return isEqual;
        }
        if (!super.equals(obj)) {
            return false;
        }
        // The exact class check keeps a subclass instance from equaling this type, so the relation
        // stays symmetric.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final L3vpnTunnelInfo other = (L3vpnTunnelInfo) obj;
        isEqual = Objects.equals(this.vrfName, other.vrfName) && Objects.equals(this.afType, other.afType)
                && Objects.equals(this.tunnelName, other.tunnelName) && Objects.equals(this.tunnelId, other.tunnelId)
                && Objects.equals(this.nexthop, other.nexthop) && Objects.equals(this.color, other.color);
        return isEqual;
    }

    /**
     * Uses the same six fields as equals, in the same order, each null contributing 0. With
     * superclass hash h and all six fields null, the result is 31^6 * h under wrapping int
     * arithmetic. Keeping this field list in step with equals is what gives equal objects equal
     * hashes.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((this.vrfName == null) ? 0 : this.vrfName.hashCode());
        result = prime * result + ((this.afType == null) ? 0 : this.afType.hashCode());
        result = prime * result + ((this.tunnelName == null) ? 0 : this.tunnelName.hashCode());
        result = prime * result + ((this.tunnelId == null) ? 0 : this.tunnelId.hashCode());
        result = prime * result + ((this.nexthop == null) ? 0 : this.nexthop.hashCode());
        result = prime * result + ((this.color == null) ? 0 : this.color.hashCode());
        return result;
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        // Built from the inherited device and router ids plus the six identity fields, without
        // calling super.toString; tunnelType and tunnelVrfName are not printed.
        builder.append("L3vpnTunnelInfo [devID=").append(getDevID());
        builder.append(", vrID=").append(getVrID());
        builder.append(", vrfName=").append(this.vrfName);
        builder.append(", afType=").append(this.afType);
        builder.append(", tunnelName=").append(this.tunnelName);
        builder.append(", tunnelId=").append(this.tunnelId);
        builder.append(", nexthop=").append(this.nexthop);
        builder.append(", color=").append(this.color);
        builder.append("]");
        return builder.toString();
    }

    /**
     * Returns the same fixed L3VPN feature tag as the other models here.
     */
    public FeatureName getFeatureName() {
        return FeatureName.L3VPN;
    }

    /**
     * @return afType
     */
    public Integer getAfType() {
        return this.afType;
    }

    /**
     * @return nexthop
     */
    public String getNexthop() {
        return this.nexthop;
    }

    /**
     * @return tunnelId
     */
    public Long getTunnelId() {
        return this.tunnelId;
    }

    /**
     * @return tunnelName
     */
    public String getTunnelName() {
        return this.tunnelName;
    }

    /**
     * @return tunnelType
     */
    public Integer getTunnelType() {
        return this.tunnelType;
    }

    /**
     * @return tunnelVrfName
     */
    public String getTunnelVrfName() {
        return this.tunnelVrfName;
    }

    /**
     * @return vrfName
     */
    public String getVrfName() {
        return this.vrfName;
    }

    /**
     * @return color
     */
    public Long getColor() {
        // Returns a Long, unlike L3vpnInstance's Integer color codes, and is not gated by any
        // mode.
        return this.color;
    }

    /**
     * @param afType 参数
     */
    public void setAfType(final Integer afType) {
        this.afType = afType;
    }

    /**
     * @param nexthop 参数
     */
    public void setNexthop(final String nexthop) {
        this.nexthop = nexthop;
    }

    /**
     * @param tunnelId 参数
     */
    public void setTunnelId(final Long tunnelId) {
        this.tunnelId = tunnelId;
    }

    /**
     * @param tunnelName 参数
     */
    public void setTunnelName(final String tunnelName) {
        this.tunnelName = tunnelName;
    }

    /**
     * @param tunnelType 参数
     */
    public void setTunnelType(final Integer tunnelType) {
        // tunnelType is outside equals and hashCode, so changing it on a stored object does not
        // move the object between hash buckets.
        this.tunnelType = tunnelType;
    }

    /**
     * @param tunnelVrfName 参数
     */
    public void setTunnelVrfName(final String tunnelVrfName) {
        // Also excluded from identity, unlike vrfName, which equals and hashCode both use.
        this.tunnelVrfName = tunnelVrfName;
    }

    /**
     * @param vrfName 参数
     */
    public void setVrfName(final String vrfName) {
        this.vrfName = vrfName;
    }

    /**
     * @param color 参数
     */
    public void setColor(final Long color) {
        this.color = color;
    }
}
