/*
 * Holds the four integer coordinates of a cross-connect endpoint (network element, slot, port and
 * path) as public fields with paired getters and setters.
 */
package com.huawei.nglct.nemgr.otn.handler.exc;

/**
 * 类I2ExcServiceFDN的介绍：
 * 交叉业务FDN定义（网元、槽位、端口、通道）
 */
public class I2ExcServiceFDN
{
    /**
     * Read and written through getDevID and setDevID; like the other three coordinates, it stays
     * -1 until a setter or a direct write changes it.
     */
    public int  neID= -1;

    public int  slotID = -1;

    public int  portID= -1;

    public int  pathID= -1;

    public int getDevID()
    {
        return neID;
    }

    public void setDevID(int neID)
    {
        this.neID = neID;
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

    public int getPathID()
    {
        return pathID;
    }

    public void setPathID(int pathID)
    {
        this.pathID = pathID;
    }
}
