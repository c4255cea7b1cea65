/*
 * Models one tunnel record tied to an EVPN instance, carrying a name, numeric id and type, peer
 * address, tunnel name, color and an FDN string, and reports FeatureName.EVPN as its feature.
 * Identity is narrower than the data: hashCode and equals combine the inherited VmfMO identity
 * with only evpnName, peerIP, tunnelId and tunnelType. As a result tunnelName, color and tunnelFdn
 * can change without altering equality or hash. The public string constants match the field names,
 * and the nested TUNNEL_TYPE_ENUM holds the integer codes 0 to 29 that tunnelType is meant to
 * take.
 */
package com.huawei.vmf.adapter.fservice.evpn.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class EvpnTunnelInfo extends VmfMO{

    /**
     * Each constant's text is exactly the name of one field below, so code that addresses
     * attributes by name can use these instead of literals; tunnelFdn has no matching constant.
     */
    public static final String EVPN_NAME = "evpnName";
    public static final String TUNNEL_ID = "tunnelId";
    public static final String TUNNEL_TYPE = "tunnelType";
    public static final String PEER_IP = "peerIP";
    public static final String TUNNEL_NAME = "tunnelName";
    public static final String COLOR = "color";

    /**
     * A fixed serialVersionUID keeps Java serialization of this class stable when unrelated
     * members change.
     */
    private static final long serialVersionUID = -1989374738590460381L;

    private String evpnName;
    /**
     * Boxed so it can be null; equals and hashCode treat a null here as matching only another
     * null.
     */
    private Integer tunnelId;
    /**
     * Meant to hold one of the TUNNEL_TYPE_ENUM codes, for example 18 for VXLAN; nothing in this
     * class checks the range, and null is accepted.
     */
    private Integer tunnelType;
    private String peerIP;
    /**
     * tunnelName, color and tunnelFdn are payload only: they are left out of equals and hashCode.
     */
    private String tunnelName;
    private Long color;
    private String tunnelFdn;

    /**
     * TUNNEL_TYPE_ENUM 类型
     *
     * @ClassName TUNNEL_TYPE_ENUM
     */
    public static final class TUNNEL_TYPE_ENUM
    {
        /**
         * 无效类型
         */
        public final static int INVALID = 0;

        /**
         * LDP 类型
         */
        public final static int LDP = 1;

        /**
         * BGP 类型
         */
        public final static int BGP = 2;

        /**
         * TE 类型
         */
        public final static int TE = 3;

        /**
         * STATIC_LSP 类型
         */
        public final static int STATIC_LSP = 4;

        /**
         * GRE 类型
         */
        public final static int GRE = 5;

        /**
         * UNI 类型
         */
        public final static int UNI = 6;

        /**
         * TNLGROUP 类型
         */
        public final static int TNL_GROUP = 7;

        /**
         * SUB_TE 类型
         */
        public final static int SUB_TE = 8;

        /**
         * SUBGROUP 类型
         */
        public final static int SUB_GROUP = 9;

        /**
         * 隧道类型为6o4
         */
        public final static int TUNNEL_TYPE_ENUM_6OVER4 = 10;

        /**
         * 隧道类型为6to4
         */
        public final static int TUNNEL_TYPE_ENUM_6TO4 = 11;

        /**
         * 隧道类型为BGP本地接口类型隧道
         */
        public final static int BGP_LOCAL_IFNET = 12;

        /**
         * IPSEC_TYPE 类型
         */
        public final static int IPSEC = 13;

        /**
         * LDP6 类型
         */
        public final static int LDP6 = 14;

        /**
         * P2MP LDP 类型
         */
        public final static int P2MP_LDP = 15;

        /**
         * P2MP TE 类型
         */
        public final static int P2MP_TE = 16;

        /**
         * NVGRE 类型
         */
        public final static int NVGRE = 17;

        /**
         * VXLAN 类型
         */
        public final static int VXLAN = 18;

        /**
         * VXLAN_NVO3 类型
         */
        public final static int VXLAN_NVO3 = 19;

        /**
         * GRE6 类型
         */
        public final static int GRE6 = 20;

        /**
         * SRBE-LSP 类型
         */
        public final static int SRBE_LSP = 21;

        /**
         * SRV6 类型
         */
        public final static int SRV6 = 22;

        /**
         * 隧道类型为4o6
         */
        public final static int TUNNEL_TYPE_ENUM_4OVER6 = 23;

        /**
         * 隧道类型为6rd
         */
        public final static int TUNNEL_TYPE_ENUM_6RD = 24;

        /**
         * P2MP GRE 类型
         */
        public final static int P2MP_GRE = 25;

        /**
         * SR_TE 类型
         */
        public final static int SR_TE = 26;

        /**
         * SRTE POLICY隧道类型
         */
        public final static int SRTEPOLICY = 27;

        /**
         * SRTE POLICY GROUP隧道类型
         */
        public final static int SRTEPOLICYGROUP = 28;

        /**
         * SRV6TEPOLICY隧道类型
         */
        public final static int SRV6TEPOLICY = 29;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Starts from the superclass hash so the VmfMO identity takes part, then folds in four
        // fields in the same order equals compares them. Example: with all four fields null and
        // super.hashCode() returning s, the result is 31^4 * s = 923521 * s, wrapping on int
        // overflow.
        int result = super.hashCode();
        // A null field adds 0, which matches equals, where two nulls count as equal.
        result = prime * result + ((evpnName == null) ? 0 : evpnName.hashCode());
        result = prime * result + ((peerIP == null) ? 0 : peerIP.hashCode());
        result = prime * result + ((tunnelId == null) ? 0 : tunnelId.hashCode());
        result = prime * result + ((tunnelType == null) ? 0 : tunnelType.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Returns false as soon as the inherited identity differs; the field checks below run only
        // for objects the superclass already accepts.
        if (!super.equals(obj)) {
            return false;
        }
        // Exact class comparison rather than instanceof, so a subclass instance never equals an
        // EvpnTunnelInfo even with identical fields, which keeps equals symmetric.
        if (getClass() != obj.getClass()) {
            return false;
        }
        // The cast cannot fail here because the two runtime classes were just found identical.
        EvpnTunnelInfo other = (EvpnTunnelInfo) obj;
        // Each of the four blocks below treats null as equal only to null and otherwise defers to
        // the field's own equals; any mismatch returns false at once.
        if (evpnName == null) {
            if (other.evpnName != null) {
                return false;
            }
        } else if (!evpnName.equals(other.evpnName)) {
            return false;
        }
        if (peerIP == null) {
            if (other.peerIP != null) {
                return false;
            }
        } else if (!peerIP.equals(other.peerIP)) {
            return false;
        }
        if (tunnelId == null) {
            if (other.tunnelId != null) {
                return false;
            }
        } else if (!tunnelId.equals(other.tunnelId)) {
            return false;
        }
        if (tunnelType == null) {
            if (other.tunnelType != null) {
                return false;
            }
        } else if (!tunnelType.equals(other.tunnelType)) {
            return false;
        }
        return true;
    }

    /**
     * Fixed at FeatureName.EVPN whatever the field values are; TrackPeer returns the same value.
     */
    public FeatureName getFeatureName() {
        return FeatureName.EVPN;
    }

    /**
     * The accessors below neither copy nor validate, and every setter accepts null.
     */
    public String getEvpnName() {
        return evpnName;
    }

    public Integer getTunnelId() {
        return tunnelId;
    }

    public Integer getTunnelType() {
        return tunnelType;
    }

    public String getPeerIP() {
        return peerIP;
    }

    public String getTunnelName() {
        return tunnelName;
    }

    public Long getColor() {
        return color;
    }

    public String getTunnelFdn() {
        return tunnelFdn;
    }

    public void setEvpnName(String evpnName) {
        this.evpnName = evpnName;
    }

    public void setTunnelId(Integer tunnelId) {
        this.tunnelId = tunnelId;
    }

    public void setTunnelType(Integer tunnelType) {
        this.tunnelType = tunnelType;
    }

    public void setPeerIP(String peerIP) {
        this.peerIP = peerIP;
    }

    public void setTunnelName(String tunnelName) {
        this.tunnelName = tunnelName;
    }

    public void setColor(Long color) {
        this.color = color;
    }

    public void setTunnelFdn(String tunnelFdn) {
        this.tunnelFdn = tunnelFdn;
    }
}
