/*
 * Value key pairing a slot number with a port number. equals and hashCode both use these two
 * fields, so instances with equal numbers match as map or set keys.
 */
package com.huawei.nglct.explorer.beanplugin;

public class TESlotPortKey
{
    private int slotID;// 槽位号
    private int portID;// 端口号

    public TESlotPortKey()
    {

    }

    public TESlotPortKey(int slotID, int portID)
    {
        this.slotID = slotID;
        this.portID = portID;
    }

    public int getSlotID()
    {
        return slotID;
    }

    public void setSlotID(int slotID)
    {
        this.slotID = slotID;
    }

    public int getPortID()
    {
        return portID;
    }

    public void setPortID(int portID)
    {
        this.portID = portID;
    }

    /**
     * Standard 31-based combination; for example, slot 2 and port 5 give 31 * (31 + 2) + 5 = 1028.
     * Changing a field through a setter while the key is in a hash collection changes this value,
     * and the entry can no longer be found.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        result = prime * result + slotID;
        result = prime * result + portID;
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
        // Compares exact classes rather than using instanceof, so a subclass instance never equals
        // a plain TESlotPortKey.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        TESlotPortKey other = (TESlotPortKey)obj;
        if (portID != other.portID)
        {
            return false;
        }
        if (slotID != other.slotID)
        {
            return false;
        }
        return true;
    }

    @Override
    public String toString()
    {
        return "TESlotPortKey [slotID=" + slotID + ", portID=" + portID + "]";
    }

}
