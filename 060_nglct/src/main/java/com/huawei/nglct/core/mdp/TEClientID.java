/*
 * Identifies a client by host IP, desk, process handle and process ID, with value equality over
 * all four fields so it can serve as a hash key.
 */
package com.huawei.nglct.core.mdp;

import com.huawei.nglct.cbb.log.TELogFactory;

/**
 * <p>
 * 客户端ID
 * 
 * 用于标识客户端，包含 IP地址、进程句柄、进程标识、桌面标识。
 *
 */
public class TEClientID implements Cloneable
{
    /**
     * 进程所在的主机IP
     */
    public long m_ulProcIP;
    
    /**
     * 桌面号
     */
    public short m_usDeskID;
    
    /**
     * 进程句柄
     */
    public short m_usProcHandle;
    
    /**
     * 进程ID
     */
    public short m_usProcID;
    
    public TEClientID()
    {
    }
    
    public TEClientID(long procIP, short deskID, short procHandle, short procID)
    {
        this.m_ulProcIP = procIP;
        this.m_usDeskID = deskID;
        this.m_usProcHandle = procHandle;
        this.m_usProcID = procID;
    }
    
    @Override
    public TEClientID clone()
    {
        TEClientID clientId = null;
        try
        {
            // All fields are primitives, so the copy from Object.clone shares no state; on failure
            // the error is logged and null is returned.
            clientId = (TEClientID)super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
            TELogFactory.getNormalLogger().error("clone() failed!", ex);
        }
        return clientId;
    }
    
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        // Folds the 64-bit IP into an int by XOR of its two halves: 0x100000002 gives 0x100000003,
        // which casts to 3.
        result = prime * result + (int)(m_ulProcIP ^ (m_ulProcIP >>> 32));
        result = prime * result + m_usDeskID;
        result = prime * result + m_usProcHandle;
        result = prime * result + m_usProcID;
        return result;
    }
    
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Requires an exact class match, so a subclass instance never equals a TEClientID.
        if (getClass() != obj.getClass())
            return false;
        TEClientID other = (TEClientID)obj;
        if (m_ulProcIP != other.m_ulProcIP)
            return false;
        if (m_usDeskID != other.m_usDeskID)
            return false;
        if (m_usProcHandle != other.m_usProcHandle)
            return false;
        if (m_usProcID != other.m_usProcID)
            return false;
        return true;
    }
    
}
