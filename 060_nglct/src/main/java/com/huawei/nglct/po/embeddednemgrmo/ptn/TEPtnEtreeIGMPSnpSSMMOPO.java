/*
 * Holds one multicast entry of a service as four long values (service ID, group address, group
 * mask, source address) plus an activation state that starts at 1. Equality and hashing use only
 * the four long values. ActState can therefore change without affecting equality, and without
 * moving the object inside a hash-based collection.
 */
package com.huawei.nglct.po.embeddednemgrmo.ptn;

public class TEPtnEtreeIGMPSnpSSMMOPO {


    /*T2业务ID*/
    private long ServiceID;

    /**组播组地址*/
    private long GroupIPAddr;

    /*组播组地址掩码*/
    private long GroupIPAddrMask;

    /*组播源IP地址*/
    private long SrcIPAddr;

    /*激活状态*/
    private int ActState = 1;

    public long getServiceID() {
        return ServiceID;
    }

    public void setServiceID(long serviceID) {
        ServiceID = serviceID;
    }

    public long getGroupIPAddr() {
        return GroupIPAddr;
    }

    public void setGroupIPAddr(long groupIPAddr) {
        GroupIPAddr = groupIPAddr;
    }

    public long getGroupIPAddrMask() {
        return GroupIPAddrMask;
    }

    public void setGroupIPAddrMask(long groupIPAddrMask) {
        GroupIPAddrMask = groupIPAddrMask;
    }

    public long getSrcIPAddr() {
        return SrcIPAddr;
    }

    public void setSrcIPAddr(long srcIPAddr) {
        SrcIPAddr = srcIPAddr;
    }

    public int getActState() {
        return ActState;
    }

    public void setActState(int actState) {
        ActState = actState;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier chain starting at 1. Each long is folded to an int by
        // XORing its high half into its low half. For example, ServiceID 0x100000002 folds to 2 ^
        // 1 = 3.
        final int prime = 31;
        int result = 1;
        result = prime * result + (int) (ServiceID ^ (ServiceID >>> 32));
        result = prime * result + (int) (GroupIPAddr ^ (GroupIPAddr >>> 32));
        result = prime * result + (int) (GroupIPAddrMask ^ (GroupIPAddrMask >>> 32));
        result = prime * result + (int) (SrcIPAddr ^ (SrcIPAddr >>> 32));
        return result;
    }

    /**
     * Compares the same four fields that hashCode uses, so equal objects always hash equally. The
     * getClass test makes any subclass instance unequal to a base instance.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj){
            return true;
        }
        if (obj == null){
            return false;
        }
        if (getClass() != obj.getClass()){
            return false;
        }
        TEPtnEtreeIGMPSnpSSMMOPO other = (TEPtnEtreeIGMPSnpSSMMOPO) obj;
        if (ServiceID != other.ServiceID){
            return false;
        }
        if (GroupIPAddr != other.GroupIPAddr){
            return false;
        }
        if (GroupIPAddrMask != other.GroupIPAddrMask){
            return false;
        }
        if (SrcIPAddr != other.SrcIPAddr){
            return false;
        }
        return true;
    }
}
