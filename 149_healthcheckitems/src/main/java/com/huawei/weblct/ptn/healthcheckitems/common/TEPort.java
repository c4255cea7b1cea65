/*
 * Identifies a port by NE, slot and packed port ID, with an optional type and display name;
 * equality and hashing use only those three IDs. Through TEHealthCheckCommon, the low byte of
 * portID gives the relative port number and bits 24 to 27 give the sub-board number.
 */
package com.huawei.weblct.ptn.healthcheckitems.common;

/**
 * 端口信息Bean
 *
 *  
 */
public class TEPort
{
    /**
     * 网元ID
     */
    private int neID;

    /**
     * 槽位ID
     */
    private int slotID;

    /**
     * 端口ID
     */
    private int portID;

    /**
     * 端口类型
     */
    private int innerType;

    /**
     * 端口名称
     */
    private String portName;

    /**
     * innerType starts at 0 and portName at null until set.
     */
    public TEPort(int neID, int slotID, int portID)
    {
        this.neID = neID;
        this.slotID = slotID;
        this.portID = portID;
    }


    /**
     * innerType and portName are ignored, so ports differing only in name are equal; this matches
     * hashCode.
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

        if (getClass() != obj.getClass())
        {
            return false;
        }

        TEPort other = (TEPort)obj;

        if (neID != other.neID)
        {
            return false;
        }

        if (slotID != other.slotID)
        {
            return false;
        }

        if (portID != other.portID)
        {
            return false;
        }

        return true;
    }
    
    /**
     * 获取端口显示名称，如有自定义显示名称，则显示名称为自定义名称
     * 
     */
    public String getPortNameToShow()
    {
        // For portID 0x01000203 and name "uplink", this gives "Port-3(uplink)"; a null or empty
        // name gives just "Port-3".
        if ((this.portName != null) && !"".equals(this.portName))
        {
            return "Port-" + (this.portID & 0xFF) + "(" + this.portName + ")";
        }
        else
        {
            return "Port-" + (this.portID & 0xFF);
        }
    }

    /**
     * 获取端口的子单板号
     * 
     * @return 子单板号
     */
    public int getSubSlotID()
    {
        int subSlot = TEHealthCheckCommon.getSubBoardSlotIDFromPort(this.portID);

        // A sub-board of 0 yields -1; for portID 0x01000203 the result is 1.
        if (subSlot <= 0)
        {
            return -1;
        }
        return subSlot;
    }

    /**
     * 获取相对端口号
     * 
     * @return 相对端口号
     */
    public int getRelativePortID()
    {
        return this.portID & 0xFF;
    }

    @Override
    public int hashCode()
    {
        final int PRIME = 31;
        int result = 1;
        result = PRIME * result + neID;
        result = PRIME * result + slotID;
        result = PRIME * result + portID;
        return result;
    }

    public int getSlotID()
    {
        return slotID;
    }

    /**
     * slotID and portID feed hashCode, so changing them while the port sits in a hash-based
     * collection makes it unfindable there.
     */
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

    public int getInnerType()
    {
        return innerType;
    }

    public void setInnerType(int innerType)
    {
        this.innerType = innerType;
    }

    public String getPortName()
    {
        return portName;
    }

    public void setPortName(String portName)
    {
        this.portName = portName;
    }

}
