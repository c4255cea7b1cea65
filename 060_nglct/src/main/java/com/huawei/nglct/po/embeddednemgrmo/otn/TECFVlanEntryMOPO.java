package com.huawei.nglct.po.embeddednemgrmo.otn;

/**
 * One entry of the VLAN forwarding table of a virtual bridge: the VLAN, its forwarding ports, label,
 * owner, MAC limits and active state. Entries are equal when their VLAN IDs are equal.
 */
public class TECFVlanEntryMOPO implements Cloneable
{
    // VLAN ID
    private int VlanID;
    // 转发端口
    private String VlanFwPort = "";
    // 扩展转发端口
    private String VlanFwPortEx = "";
    // VLAN 标识
    private String VlanLabel = "";
    // VLAN 属主，网元名称
    private String VlanOwner = "";
    // 最大 MAC 地址数
    private long VlanMaxMac;
    // 实际最大 MAC 地址数
    private long VlanRealMaxMac;
    // 激活状态
    private short ActiveState;

    public int getVlanID()
    {
        return VlanID;
    }

    public void setVlanID(int vlanID)
    {
        VlanID = vlanID;
    }

    public String getVlanFwPort()
    {
        return VlanFwPort;
    }

    public void setVlanFwPort(String vlanFwPort)
    {
        VlanFwPort = vlanFwPort;
    }

    public String getVlanFwPortEx()
    {
        return VlanFwPortEx;
    }

    public void setVlanFwPortEx(String vlanFwPortEx)
    {
        VlanFwPortEx = vlanFwPortEx;
    }

    public String getVlanLabel()
    {
        return VlanLabel;
    }

    public void setVlanLabel(String vlanLabel)
    {
        VlanLabel = vlanLabel;
    }

    public String getVlanOwner()
    {
        return VlanOwner;
    }

    public void setVlanOwner(String vlanOwner)
    {
        VlanOwner = vlanOwner;
    }

    public void setVlanMaxMac(long vlanMaxMac)
    {
        VlanMaxMac = vlanMaxMac;
    }

    public void setVlanRealMaxMac(long vlanRealMaxMac)
    {
        VlanRealMaxMac = vlanRealMaxMac;
    }

    public short getActiveState()
    {
        return ActiveState;
    }

    public void setActiveState(short activeState)
    {
        ActiveState = activeState;
    }

    @Override
    public Object clone()
    {
        try
        {
            // All fields are primitives or strings, so the shallow copy from Object.clone gives an
            // independent entry.
            return super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            // The class implements Cloneable, so Object.clone does not throw here; the catch only
            // satisfies the checked signature.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public int hashCode()
    {
        // Only VlanID counts, matching equals. VLAN 100 hashes to 131.
        return 31 + VlanID;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null || getClass() != obj.getClass())
        {
            return false;
        }
        // Entries with the same VlanID but different ports or labels are equal. HashSet.add of a
        // changed entry therefore keeps the old one and returns false; remove the old entry first
        // to replace it.
        return VlanID == ((TECFVlanEntryMOPO) obj).VlanID;
    }
}
