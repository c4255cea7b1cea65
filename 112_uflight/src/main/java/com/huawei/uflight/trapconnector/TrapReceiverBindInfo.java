/*
 * Pairs one device ID with one trap receiver ID, both stored as int. Equality and hash use exactly
 * these two fields, so an instance can act as a set member or map key for the pairing.
 */
package com.huawei.uflight.trapconnector;

/**
 * 交换机与Trap服务器绑定关系
 */
public class TrapReceiverBindInfo
{
    /** 交换机ID **/
    private int neID;
    /** TrapReceiver唯一标识 **/
    private int trapReceiverID;

    public TrapReceiverBindInfo(int neid, int trapReceiverID)
    {
        this.neID = neid;
        this.trapReceiverID = trapReceiverID;
    }

    public int getNeid()
    {
        return neID;
    }

    public void setNeid(int neid)
    {
        this.neID = neid;
    }

    /**
     * Combines the two IDs with the usual 31 multiplier. For neID 2 and trapReceiverID 5 the
     * result is 31 * (31 * 1 + 2) + 5 = 1028. Calling a setter on an instance already held in a
     * hash collection changes this value, so change IDs only before inserting.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        result = prime * result + neID;
        result = prime * result + trapReceiverID;
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (null == obj)
        {
            return false;
        }
        // Comparing runtime classes means a subclass instance never equals a base instance, which
        // keeps equals symmetric.
        if (getClass() != obj.getClass())
        {
            return false;
        }

        TrapReceiverBindInfo other = (TrapReceiverBindInfo)obj;

        return (neID == other.neID) && (trapReceiverID == other.trapReceiverID);
    }

    public int getTrapReceiverID()
    {
        return trapReceiverID;
    }

    public void setTrapReceiverID(int trapReceiverID)
    {
        this.trapReceiverID = trapReceiverID;
    }

}
