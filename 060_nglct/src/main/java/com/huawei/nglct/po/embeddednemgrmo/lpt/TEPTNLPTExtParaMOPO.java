/*
 * Carries extra parameters for a protection entry. These are an LPT type, a local carry type with
 * three long parameters, the peer's carry mode and parameters, a VLAN ID, and the sending slot,
 * subslot and port. equals and hashCode read only CarryType and Param1 to Param3, so instances
 * that differ in LPTType, any peer field, VlanId or the send location are equal. Such instances
 * collapse to one entry in hash-based collections. toString still prints every field, so two equal
 * instances can print differently.
 */
package com.huawei.nglct.po.embeddednemgrmo.lpt;

public class TEPTNLPTExtParaMOPO {


    private int LPTType;
    private int CarryType;
    private long Param1;
    private long Param2;
    private long Param3;
    private int PeerCarryMode;
    private long PeerParam1;
    private long PeerParam2;
    private long PeerParam3;
    private int VlanId;
    private int SendSlotId;
    private int SendSubSlotId;
    private int SendPort;

    public int getLPTType() {
        return LPTType;
    }

    public void setLPTType(int lPTType) {
        this.LPTType = lPTType;
    }

    public int getCarryType() {
        return CarryType;
    }

    public void setCarryType(int carryType) {
        this.CarryType = carryType;
    }

    public long getParam1() {
        return Param1;
    }

    public void setParam1(long param1) {
        this.Param1 = param1;
    }

    public long getParam2() {
        return Param2;
    }

    public void setParam2(long param2) {
        this.Param2 = param2;
    }

    public long getParam3() {
        return Param3;
    }

    public void setParam3(long param3) {
        this.Param3 = param3;
    }

    public int getPeerCarryMode() {
        return PeerCarryMode;
    }

    public void setPeerCarryMode(int peerCarryMode) {
        this.PeerCarryMode = peerCarryMode;
    }

    public long getPeerParam1() {
        return PeerParam1;
    }

    public void setPeerParam1(long peerParam1) {
        this.PeerParam1 = peerParam1;
    }

    public long getPeerParam2() {
        return PeerParam2;
    }

    public void setPeerParam2(long peerParam2) {
        this.PeerParam2 = peerParam2;
    }

    public long getPeerParam3() {
        return PeerParam3;
    }

    public void setPeerParam3(long peerParam3) {
        this.PeerParam3 = peerParam3;
    }

    public int getVlanId() {
        return VlanId;
    }

    public void setVlanId(int vlanId) {
        this.VlanId = vlanId;
    }

    public int getSendSlotId() {
        return SendSlotId;
    }

    public void setSendSlotId(int sendSlotId) {
        this.SendSlotId = sendSlotId;
    }

    public int getSendSubSlotId() {
        return SendSubSlotId;
    }

    public void setSendSubSlotId(int sendSubSlotId) {
        this.SendSubSlotId = sendSubSlotId;
    }

    public int getSendPort() {
        return SendPort;
    }

    public void setSendPort(int sendPort) {
        this.SendPort = sendPort;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // CarryType enters first, then the three local parameters, matching the four fields equals
        // compares so equal objects hash alike.
        result = prime * result + CarryType;
        // Each long is folded to an int by XORing its upper 32 bits into the lower 32 and
        // truncating, as Long.hashCode does; for Param1 = 4294967298 (2^32 + 2), Param1 >>> 32 is
        // 1, the XOR gives 4294967299, and the cast keeps the low word, 3.
        result = prime * result + (int) (Param1 ^ (Param1 >>> 32));
        result = prime * result + (int) (Param2 ^ (Param2 >>> 32));
        result = prime * result + (int) (Param3 ^ (Param3 >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        TEPTNLPTExtParaMOPO other = (TEPTNLPTExtParaMOPO) obj;
        // Only CarryType and the three local parameters are checked; the peer fields, VlanId,
        // LPTType and send location never affect the result.
        if (CarryType != other.CarryType) {
            return false;
        }
        if (Param1 != other.Param1) {
            return false;
        }
        if (Param2 != other.Param2) {
            return false;
        }
        if (Param3 != other.Param3) {
            return false;
        }
        return true;
    }


    @Override
    public String toString() {
        // Fields appear alphabetically, including those that equals ignores.
        return "TEPTNLPTExtParaMOPO [CarryType=" + CarryType + ", LPTType=" + LPTType + ", Param1=" + Param1 + ", Param2="
                + Param2 + ", Param3=" + Param3 + ", PeerCarryMode=" + PeerCarryMode + ", PeerParam1=" + PeerParam1
                + ", PeerParam2=" + PeerParam2 + ", PeerParam3=" + PeerParam3 + ", SendPort=" + SendPort + ", SendSlotId="
                + SendSlotId + ", SendSubSlotId=" + SendSubSlotId + ", VlanId=" + VlanId + "]";
    }



}
