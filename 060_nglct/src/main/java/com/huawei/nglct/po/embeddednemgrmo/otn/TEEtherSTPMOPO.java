/*
 * Holds one set of bridge-level values as a plain mutable bean: six int fields, two short fields
 * and one string, written through setters and read back through getters. Equality and hashing both
 * use all nine fields, so two instances built from the same values compare equal and can serve as
 * map keys or set members. The fields stay mutable, so changing one after the object is placed in
 * a hash-based collection changes its hash, and that entry can no longer be found. toString lists
 * every field for logs.
 */
package com.huawei.nglct.po.embeddednemgrmo.otn;

/**
 * 以太网生成树属性
 */
public class TEEtherSTPMOPO
{
    private int MaxAge;

    private int MaxAgeIncrement;

    private int BridgePriority;

    private int ForwardDelayTime;

    private int HelloTime;

    private int STPID;

    private short ProtocolEnable;

    private short ProtocolType;

    /**
     * Starts as an empty string rather than null, so a fresh instance prints "BridgeMacAddress="
     * with nothing after it. The setter still accepts null, and equals and hashCode handle null
     * explicitly.
     */
    private String BridgeMacAddress = "";

    public int getMaxAge()
    {
        return MaxAge;
    }

    public void setMaxAge(int maxAge)
    {
        MaxAge = maxAge;
    }

    public int getMaxAgeIncrement()
    {
        return MaxAgeIncrement;
    }

    public void setMaxAgeIncrement(int maxAgeIncrement)
    {
        MaxAgeIncrement = maxAgeIncrement;
    }

    public int getBridgePriority()
    {
        return BridgePriority;
    }

    public void setBridgePriority(int bridgePriority)
    {
        BridgePriority = bridgePriority;
    }

    public int getForwardDelayTime()
    {
        return ForwardDelayTime;
    }

    public void setForwardDelayTime(int forwardDelayTime)
    {
        ForwardDelayTime = forwardDelayTime;
    }

    public int getHelloTime()
    {
        return HelloTime;
    }

    public void setHelloTime(int helloTime)
    {
        HelloTime = helloTime;
    }

    public int getSTPID()
    {
        return STPID;
    }

    public void setSTPID(int sTPID)
    {
        STPID = sTPID;
    }

    public short getProtocolEnable()
    {
        return ProtocolEnable;
    }

    public void setProtocolEnable(short protocolEnable)
    {
        ProtocolEnable = protocolEnable;
    }

    public short getProtocolType()
    {
        return ProtocolType;
    }

    public void setProtocolType(short protocolType)
    {
        ProtocolType = protocolType;
    }

    public String getBridgeMacAddress()
    {
        return BridgeMacAddress;
    }

    public void setBridgeMacAddress(String bridgeMacAddress)
    {
        BridgeMacAddress = bridgeMacAddress;
    }

    /**
     * Builds a 31-based polynomial starting from 1, with a null MAC contributing 0 and the two
     * shorts widened to int. Example: with every number 0 and the MAC null the result is 31^9,
     * which wraps silently in int arithmetic. Any field added to equals must also be added here,
     * or equal objects could hash differently.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        result = prime * result + (BridgeMacAddress == null ? 0 : BridgeMacAddress.hashCode());
        result = prime * result + BridgePriority;
        result = prime * result + ForwardDelayTime;
        result = prime * result + HelloTime;
        result = prime * result + MaxAge;
        result = prime * result + MaxAgeIncrement;
        result = prime * result + ProtocolEnable;
        result = prime * result + ProtocolType;
        result = prime * result + STPID;
        return result;
    }

    /**
     * Compares all nine fields and returns false at the first difference. The MAC string is
     * compared by content, and null matches only null. The instanceof test lets a subclass
     * instance equal a base instance holding the same values. Null and other types return false
     * before the cast.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null)
        {
            return false;
        }
        if (!(obj instanceof TEEtherSTPMOPO))
        {
            return false;
        }
        TEEtherSTPMOPO other = (TEEtherSTPMOPO) obj;
        if (BridgeMacAddress == null)
        {
            if (other.BridgeMacAddress != null)
            {
                return false;
            }
        }
        else if (!BridgeMacAddress.equals(other.BridgeMacAddress))
        {
            return false;
        }
        if (BridgePriority != other.BridgePriority)
        {
            return false;
        }
        if (ForwardDelayTime != other.ForwardDelayTime)
        {
            return false;
        }
        if (HelloTime != other.HelloTime)
        {
            return false;
        }
        if (MaxAge != other.MaxAge)
        {
            return false;
        }
        if (MaxAgeIncrement != other.MaxAgeIncrement)
        {
            return false;
        }
        if (ProtocolEnable != other.ProtocolEnable)
        {
            return false;
        }
        if (ProtocolType != other.ProtocolType)
        {
            return false;
        }
        if (STPID != other.STPID)
        {
            return false;
        }
        return true;
    }

    /**
     * Output starts with the label TEEtherSTP rather than the class name and ends with the MAC
     * address. A null MAC prints as the text null.
     */
    @Override
    public String toString()
    {
        return "TEEtherSTP [MaxAge=" + MaxAge + ", MaxAgeIncrement=" + MaxAgeIncrement + ", BridgePriority="
                + BridgePriority + ", ForwardDelayTime=" + ForwardDelayTime + ", HelloTime=" + HelloTime + ", STPID="
                + STPID + ", ProtocolEnable=" + ProtocolEnable + ", ProtocolType=" + ProtocolType
                + ", BridgeMacAddress=" + BridgeMacAddress + "]";
    }

}
