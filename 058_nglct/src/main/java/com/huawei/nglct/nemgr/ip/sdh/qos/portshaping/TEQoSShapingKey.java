/*
 * Value key for one port, made of element, slot and port strings, used by TEQoSPortShapingData to
 * find that port's queue map.
 */
package com.huawei.nglct.nemgr.ip.sdh.qos.portshaping;

public class TEQoSShapingKey
{
    private String neID = "";

    private String slotID = "";

    private String portID = "";

    public TEQoSShapingKey(String neID, String slotID, String portID)
    {
        super();
        this.neID = neID;
        this.slotID = slotID;
        this.portID = portID;
    }

    public String getNeID()
    {
        return neID;
    }

    public String getSlotID()
    {
        return slotID;
    }

    public String getPortID()
    {
        return portID;
    }

    public boolean equals(Object obj)
    {
        if (obj == null)
        {
            return false;
        }
        if (!(obj instanceof TEQoSShapingKey))
        {
            return false;
        }
        TEQoSShapingKey tempObj = (TEQoSShapingKey) obj;
        return neID.equals(tempObj.neID) && slotID.equals(tempObj.slotID) && portID.equals(tempObj.portID);
    }

    public int hashCode()
    {
        // Sum of the three string hashes, so equal keys always hash alike; keys with slot and port
        // values swapped also collide, and equals tells them apart.
        return 37
               + neID.hashCode()
               + slotID.hashCode()
               + portID.hashCode();
    }
}
