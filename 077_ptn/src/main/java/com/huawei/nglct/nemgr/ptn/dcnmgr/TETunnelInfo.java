/*
 * Holds one tunnel's id, index, DCN state, tunnel type and UDP port, with value equality over all
 * fields. TENEQueryTunnelAccess creates one per reported tunnel and updates it through the setters
 * when a DCN reply matches. It then reads each one back to build the output rows.
 */
package com.huawei.nglct.nemgr.ptn.dcnmgr;

/**
 * <p>
 * Description: UDP Tunnel数据类
 * </p>
 */
public class TETunnelInfo {
    /**
     * Tunnel type values; TENEQueryTunnelAccess stores a reply's dcnformat number here unchanged,
     * so other values can appear too.
     */
    public static final int TUNNEL_TYPE_MPLS = 1;
    public static final int TUNNEL_TYPE_UDP = 2;
    /**
     * 0XFFFF is 65535, the port value reported when no DCN reply set one.
     */
    public static final int INVALID_PORTID = 0XFFFF;

    /**
     * Reported as the accesssta column by TENEQueryTunnelAccess.
     */
    public static final int DCN_ENABLE = 1;
    public static final int DCN_DISABLE = 0;

    private long tunnelID;
    /**
     * Initial values are overwritten by the constructor, isDcnEnabled included.
     */
    private int isDcnEnabled = DCN_DISABLE;
    private int tunnelType = TUNNEL_TYPE_UDP;
    private int udpPortID = INVALID_PORTID;
    private long tunnelIndex;
    private int hashCode = 0;

    public TETunnelInfo(final long tunnelID, final int isDcnEnabled,
            final int type, final int udpPortID, final long tunnelIndex) {
        this.tunnelID = tunnelID;
        // The isDcnEnabled argument sets the initial DCN state; use setIsDcnEnabled to change it.
        this.isDcnEnabled = isDcnEnabled;
        this.tunnelType = type;
        this.udpPortID = udpPortID;
        this.tunnelIndex = tunnelIndex;
    }

    public long getTunnelID() {
        return this.tunnelID;
    }

    public void setTunnelID(final long tunnelID) {
        this.tunnelID = tunnelID;
    }

    public int getIsDcnEnabled() {
        return this.isDcnEnabled;
    }

    public void setIsDcnEnabled(final int isDcnEnabled) {
        this.isDcnEnabled = isDcnEnabled;
    }

    public int getTunnelType() {
        return this.tunnelType;
    }

    public void setTunnelType(final int tunnelType) {
        this.tunnelType = tunnelType;
    }

    public int getUdpPortID() {
        return this.udpPortID;
    }

    public void setUdpPortID(final int udpPortID) {
        this.udpPortID = udpPortID;
    }

    public long getTunnelIndex() {
        return this.tunnelIndex;
    }

    public void setTunnelIndex(final long tunnelIndex) {
        this.tunnelIndex = tunnelIndex;
    }

    /**
     * Every field takes part, so any setter call changes the hash; an instance must not be mutated
     * while it is a key in a hash collection.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + this.hashCode;
        result = prime * result + this.isDcnEnabled;
        // Longs are folded by XORing the high 32 bits into the low ones; for tunnelID 0x100000002
        // this gives 0x100000003, whose int cast is 3.
        result = prime * result + (int) (this.tunnelID ^ (this.tunnelID >>> 32));
        result = prime * result + (int) (this.tunnelIndex ^ (this.tunnelIndex >>> 32));
        result = prime * result + this.tunnelType;
        result = prime * result + this.udpPortID;
        return result;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Comparing getClass means a subclass instance never equals a plain TETunnelInfo.
        if (this.getClass() != obj.getClass()) {
            return false;
        }
        final TETunnelInfo other = (TETunnelInfo) obj;
        if (this.hashCode != other.hashCode) {
            return false;
        }
        if (this.isDcnEnabled != other.isDcnEnabled) {
            return false;
        }
        if (this.tunnelID != other.tunnelID) {
            return false;
        }
        if (this.tunnelIndex != other.tunnelIndex) {
            return false;
        }
        if (this.tunnelType != other.tunnelType) {
            return false;
        }
        if (this.udpPortID != other.udpPortID) {
            return false;
        }
        return true;
    }
}
