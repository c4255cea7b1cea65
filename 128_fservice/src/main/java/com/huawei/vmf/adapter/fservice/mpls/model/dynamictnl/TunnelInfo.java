/*
 * Holds one tunnel as reported for a device: its ID, name, numeric type, destination, numeric
 * status and cost, with a string key for each attribute. Identity rests on the inherited equality
 * plus the tunnel ID alone, so two objects with the same ID but different names, costs or states
 * compare equal and hash alike. getStrTunnelType turns the numeric type into a lowercase text name
 * and falls back to "invalid" for null or unknown codes. The object reports the TNLM feature,
 * while TunnelGroup and TunnelStatistic report MPLS.
 */
package com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * 隧道信息类映射
 */
public class TunnelInfo extends DeployableMO {

    private static final long serialVersionUID = 1596159571233619119L;

    /**
     * Tunnel ID
     */
    public static final String TUNNEL_ID = "tunnelID";

    /**
     * Tunnel NAME
     */
    public static final String TUNNEL_NAME = "tunnelName";

    /**
     * Tunnel Type Enum
     */
    public static final class TUNNEL_TYPE_ENUM {
        /**
         * 无效隧道
         */
        public static final int INVALID = 0;

        /**
         * LDP隧道
         */
        public static final int LDP = 1;

        /**
         * BGP隧道
         */
        public static final int BGP = 2;

        /**
         * TE隧道
         */
        public static final int TE = 3;

        /**
         * 静态LSP隧道
         */
        public static final int STATIC_LSP = 4;

        /**
         * GRE隧道
         */
        public static final int GRE = 5;

        /**
         * UNI隧道
         */
        public static final int UNI = 6;

        /**
         * TNLGROUP隧道
         */
        public static final int TNL_GROUP = 7;

        /**
         * LSPM中的子隧道
         */
        public static final int SUB_TE = 8;

        /**
         * SUB_GROUP隧道
         */
        public static final int SUB_GROUP =9;

        /**
         * 6over4隧道
         */
        public static final int TUNNEL_TYPE_ENUM_6OVER4 =10;

        /**
         * 6to4隧道
         */
        public static final int TUNNEL_TYPE_ENUM_6TO4 =11;

        /**
         * BGP本地接口隧道类型
         */
        public static final int BGP_LOCAL_IFNET =12;

        /**
         * P2MP_TE 隧道
         */
        public static final int P2MP_TE =13;

        /**
         * Sr-te隧道
         */
        public static final int SR_TE =14;

        /**
         * SR_BE隧道
         */
        public static final int SR_BE =41;

        private static final long serialVersionUID = 1L;
    }

    /**
     * Tunnel Status Enum
     */
    public static final class TUNNEL_STATUS_ENUM {
        private static final long serialVersionUID = 1L;

        /**
         * UP
         */
        public static final Integer UP = 0;

        /**
         * DOWN
         */
        public static final Integer DOWN = 1;
    }

    /**
     * Tunnel cost
     */
    public static final String TUNNEL_COST = "tunnelCost";

    /**
     * Tunnel destination
     */
    public static final String DESTINATION = "destination";

    /**
     * Tunnel status
     */
    public static final String TUNNEL_STATUS = "tunnelStatus";

    /**
     * Tunnel type
     */
    public static final String TUNNEL_TYPE = "tunnelType";

    /** 隧道ID */
    private String tunnelID;

    /** 隧道名称 */
    private String tunnelName;

    /** 隧道类型 */
    private Integer tunnelType;

    /** 隧道目的地址 */
    private String destination;

    /** 隧道状态 */
    private Integer tunnelStatus;

    /** 隧道开销 */
    private Long tunnelCost;

    /**
     * The equals
     *
     * @param obj the Object
     * @return boolean
     */
    @Override
    public boolean equals(Object obj) {
        // The same reference is equal without comparing any fields.
        if (this == obj) {
            return true;
        }

        // Inherited fields are compared first; only when they match is the exact class checked.
        if (!super.equals(obj)) {
            return false;
        }

        // The exact class is compared rather than using instanceof, so a subclass instance never
        // equals a plain TunnelInfo and equals stays symmetric.
        if (getClass() != obj.getClass()) {
            return false;
        }

        TunnelInfo other = (TunnelInfo) obj;
        // Of this class's own fields only tunnelID decides equality; two null IDs count as equal
        // through Objects.equals.
        return Objects.equals(tunnelID, other.tunnelID);
    }

    public FeatureName getFeatureName() {
        return FeatureName.TNLM;
    }

    /**
     * The hashCode
     *
     * @return int
     */
    @Override
    public int hashCode() {
        // hashCode mirrors equals by mixing only the inherited hash and tunnelID, so objects that
        // compare equal always hash equal.
        final int prime = 31;
        int result = super.hashCode();
        // A null ID adds 0; for example an inherited hash of 7 and an ID hash of 100 give 31 * 7 +
        // 100 = 317.
        result = prime * result + (tunnelID == null ? 0 : tunnelID.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // The runtime class name is used, so a subclass prints under its own name.
        builder.append(getClass().getSimpleName());
        builder.append(" [devID=");
        builder.append(this.getDevID());
        builder.append(", vrID=");
        builder.append(this.getVrID());
        // Unlike equals, the text shows every field of this class; unset fields print as "null".
        builder.append(", destination=");
        builder.append(destination);
        builder.append(", tunnelID=");
        builder.append(tunnelID);
        builder.append(", tunnelName=");
        builder.append(tunnelName);
        builder.append(", tunnelCost=");
        builder.append(tunnelCost);
        builder.append(", tunnelStatus=");
        builder.append(tunnelStatus);
        builder.append(", tunnelType=");
        builder.append(tunnelType);
        builder.append("]");
        return builder.toString();
    }

    /**
     * Get 隧道ID
     *
     * @return tunnel id
     */
    public String getTunnelID() {
        return tunnelID;
    }

    /**
     * Get 隧道名称
     *
     * @return tunnel name
     */
    public String getTunnelName() {
        return tunnelName;
    }

    /**
     * Get 隧道类型
     *
     * @return tunnel type
     */
    public Integer getTunnelType() {
        return tunnelType;
    }

    /**
     * Get 隧道目的地址
     *
     * @return tunnel destination
     */
    public String getDestination() {
        return destination;
    }

    /**
     * Get 隧道状态
     *
     * @return tunnel status
     */
    public Integer getTunnelStatus() {
        return tunnelStatus;
    }

    /**
     * Get 隧道开销
     *
     * @return tunnel cost
     */
    public Long getTunnelCost() {
        return tunnelCost;
    }

    /**
     * Set 隧道ID
     *
     * @param tunnelID tunnel id
     */
    public void setTunnelID(String tunnelID) {
        this.tunnelID = tunnelID;
    }

    /**
     * Set 隧道名称
     *
     * @param tunnelName tunnel name
     */
    public void setTunnelName(String tunnelName) {
        this.tunnelName = tunnelName;
    }

    /**
     * Set 隧道类型
     *
     * @param tunnelType tunnel type
     */
    public void setTunnelType(Integer tunnelType) {
        this.tunnelType = tunnelType;
    }

    /**
     * Set 隧道目的地址
     *
     * @param destination destination
     */
    public void setDestination(String destination) {
        this.destination = destination;
    }

    /**
     * Set 隧道状态
     *
     * @param tunnelStatus tunnel status
     */
    public void setTunnelStatus(Integer tunnelStatus) {
        this.tunnelStatus = tunnelStatus;
    }

    /**
     * Set 隧道开销
     *
     * @param tunnelCost tunnel cost
     */
    public void setTunnelCost(Long tunnelCost) {
        this.tunnelCost = tunnelCost;
    }

    /**
     * 隧道类型转换
     *
     * @return 隧道类型
     */
    public String getStrTunnelType() {
        // A null type is caught here because switching on a null Integer would unbox it and throw
        // NullPointerException.
        if (tunnelType == null) {
            return "invalid";
        }
        // Codes follow TUNNEL_TYPE_ENUM. Code 12 uses an underscore where the other names use
        // hyphens.
        switch (tunnelType) {
            // Code 0 returns the same text as the default branch.
            case 0: return "invalid";
            case 1: return "ldp";
            case 2: return "bgp";
            case 3: return "te";
            case 4: return "static-lsp";
            case 5: return "gre";
            case 6: return "uni";
            case 7: return "tnl-group";
            case 8: return "sub-te";
            case 9: return "sub-group";
            case 10: return "6over4";
            case 11: return "6to4";
            case 12: return "bgp_local_ifnet";
            case 13: return "p2mp-te";
            case 14: return "sr-te";
            // SR_BE is 41, well past the run 0 to 14, and is named through its constant, which is
            // a compile-time int and so a legal case label.
            case TUNNEL_TYPE_ENUM.SR_BE: return "sr-be";
            // Any other code, such as 15 or a negative number, yields "invalid", so callers never
            // receive null.
            default: return "invalid";
        }
    }

}
