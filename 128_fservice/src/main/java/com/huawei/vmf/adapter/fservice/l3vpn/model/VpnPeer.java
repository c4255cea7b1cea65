/*
 * Holds one L3VPN peer of a VPN instance: its VRF name, address family, peer address, label and
 * IP-tunnel group settings. Identity is the superclass equality plus vrfName, afType and peerAddr,
 * which hashCode and toString also use. The label, minActiveNum and tunnel group fields do not
 * affect equality, so two peers that differ only there compare equal.
 */
package com.huawei.vmf.adapter.fservice.l3vpn.model;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 *
 * L3VPN对端对象
 *
 *
 */
public class VpnPeer extends DeployableMO {
    private static final long serialVersionUID = -2610310748738970299L;

    /**
     * Each key string spells the name of the field holding that attribute, for example PEER_ADDR
     * is "peerAddr".
     */
    public static final String AF_TYPE = "afType";

    public static final String LABEL = "label";

    public static final String PEER_ADDR = "peerAddr";

    /**
     * 是否使能IP流路径按带宽划分组
     */
    public static final String TUNNEL_GROUP_ENABLE = "tunnelGroupEnable";

    /**
     * ip flow与Tunnel分组映射的最小活动Tunnel数
     */
    public static final String MIN_ACTIVE_NUM = "minActiveNum";

    /**
     * IP-TUNNEL组的状态
     */
    public static final String TUNNEL_GROUP_STATE = "tunnelGroupState";

    /**
     * These are int codes 0 and 1, whereas tunnelGroupEnable is a Boolean, so moving between the
     * two forms needs an explicit conversion.
     */
    public static final int TUNNEL_GRP_DISABLE = 0;

    public static final int TUNNEL_GRP_ENABLE = 1;

    /**
     * VRF名称
     */
    public static final String VRF_NAME = "vrfName";

    /**
     * 地址簇类型
     */
    private Integer afType;

    private Integer label;

    private String peerAddr;

    /**
     * A Boolean, so null means not set, which is distinct from false.
     */
    private Boolean tunnelGroupEnable;

    private Integer minActiveNum;

    private String vrfName;

    /**
     * Takes the strings in TUNNEL_GROUP_STATE_ENUM, "DOWN" or "UP". String equality is
     * case-sensitive, so "up" matches neither.
     */
    private String tunnelGroupState;

    /**
     * Checks the superclass first, then requires the exact same runtime class, then compares
     * vrfName, afType and peerAddr with null equal to null. Two peers differing only in label are
     * equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        VpnPeer other = (VpnPeer) obj;

        return Objects.equals(vrfName, other.vrfName) && Objects.equals(afType, other.afType)
            && Objects.equals(peerAddr, other.peerAddr);
    }

    /**
     * 获取MO所属Feature名称
     *
     * @return FeatureName
     */
    public FeatureName getFeatureName() {
        return FeatureName.L3VPN;
    }

    public Integer getminActiveNum() {
        return minActiveNum;
    }

    /**
     * Mixes the same three fields as equals into the superclass hash, with a null field adding 0.
     * Example: with superclass hash h and all three fields null, the result is 31 * 31 * 31 * h =
     * 29791h.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((vrfName == null) ? 0 : vrfName.hashCode());
        result = prime * result + ((afType == null) ? 0 : afType.hashCode());
        result = prime * result + ((peerAddr == null) ? 0 : peerAddr.hashCode());
        return result;
    }

    /**
     * toString
     *
     * @return toString
     * @see Object#toString()
     */
    @Override
    public String toString() {
        // Starts with getClass().getSimpleName(), so a subclass prints its own name, for example
        // "VpnPeer[devID=..., vrID=..., vrfName=vpn1, afType=1, peerAddr=null]" when no address is
        // set.
        StringBuilder builder = new StringBuilder();
        builder.append(this.getClass().getSimpleName());
        builder.append("[devID=");
        builder.append(getDevID());
        builder.append(", vrID=");
        builder.append(getVrID());
        builder.append(", vrfName=");
        builder.append(vrfName);
        builder.append(", afType=");
        builder.append(afType);
        builder.append(", peerAddr=");
        builder.append(peerAddr);
        builder.append("]");
        return builder.toString();
    }

    public void setminActiveNum(Integer minActiveNum) {
        this.minActiveNum = minActiveNum;
    }

    public Integer getAfType() {
        return afType;
    }

    public void setAfType(Integer afType) {
        this.afType = afType;
    }

    public Integer getLabel() {
        return label;
    }

    public void setLabel(Integer label) {
        this.label = label;
    }

    public String getPeerAddr() {
        return peerAddr;
    }

    public void setPeerAddr(String peerAddr) {
        this.peerAddr = peerAddr;
    }

    /**
     * 是否使能IP流路径按带宽划分组
     *
     * @return Boolean
     */
    public Boolean getTunnelGroupEnable() {
        return tunnelGroupEnable;
    }

    /**
     * 是否使能IP流路径按带宽划分组
     *
     * @param tunnelGroupEnable tunnelGroupEnable
     */
    public void setTunnelGroupEnable(Boolean tunnelGroupEnable) {
        this.tunnelGroupEnable = tunnelGroupEnable;
    }

    public String getVrfName() {
        return vrfName;
    }

    public void setVrfName(String vrfName) {
        this.vrfName = vrfName;
    }

    public String getTunnelGroupState() {
        return tunnelGroupState;
    }

    public void setTunnelGroupState(String tunnelGroupState) {
        this.tunnelGroupState = tunnelGroupState;
    }

    /**
     * IP-TUNNEL组的状态
     */
    public static final class TUNNEL_GROUP_STATE_ENUM {
        /**
         * 不活动(Down)
         */
        public static final String DOWN = "DOWN";

        /**
         * 活动(Up)
         */
        public static final String UP = "UP";
    }

}
