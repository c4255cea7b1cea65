/*
 * Holds one fiber end as a slot and port pair with an optional name; equality, hashing and
 * ordering use only the slot and the port.
 */
package com.huawei.nglct.nemgr.ngwdm.fiber;

/**
 * 保存光纤的具体端口
 * 
 */
public class TEFiberPort implements Comparable<TEFiberPort>
{
    
    /**
     * 槽位号
     */
    int slotId = -1;
    
    /**
     * 端口号
     */
    int portId = -1;
    
    String name = null;
    
    @Override
    public int hashCode()
    {
        // The hash leaves out name, as equals does; e.g. slot 2 and port 3 hash to 31*(31+2)+3 =
        // 1026.
        final int prime = 31;
        int result = 1;
        result = prime * result + slotId;
        result = prime * result + portId;
        return result;
    }
    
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
        if (getClass() != obj.getClass())
        {
            return false;
        }
        TEFiberPort other = (TEFiberPort)obj;
        if (slotId != other.slotId)
        {
            return false;
        }
        if (portId != other.portId)
        {
            return false;
        }
        return true;
    }
    
    @Override
    public int compareTo(TEFiberPort o)
    {
        // Sorts by slot first, then by port; e.g. slot 3 port 5 compared with slot 3 port 2 gives
        // 3, a positive value.
        if (slotId == o.slotId)
        {
            return portId - o.portId;
        }
        return slotId - o.slotId;
    }
}
