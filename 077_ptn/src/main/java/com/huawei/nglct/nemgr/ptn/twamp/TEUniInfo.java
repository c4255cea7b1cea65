/*
 * Holds the result for one access key: the constructor copies network element, service type,
 * service index and access ID from a TEUniKey. The utility methods then set slot, port, service
 * name and port description from matched query outputs. Fields that nothing matched keep their
 * defaults, zero for numbers and null for strings.
 */
package com.huawei.nglct.nemgr.ptn.twamp;

class TEUniInfo
{
    private int neID;

    private byte svcType;

    private long svcIndex;

    private long uniID;

    private int slotID;

    /**
     * Not set by the constructor or by the utility methods, so it stays 0 unless setSubSlotID is
     * called.
     */
    private byte subSlotID;

    private int port;

    private String svcName;

    private String uniPortDes;

    /**
     * Copies the four key values, which are primitives; later changes to uniKey do not show up in
     * this object.
     */
    public TEUniInfo(TEUniKey uniKey)
    {
        this.neID = uniKey.getNeID();
        this.svcType = uniKey.getSvcType();
        this.svcIndex = uniKey.getSvcIndex();
        this.uniID = uniKey.getUniID();
    }

    public int getNeID()
    {
        return neID;
    }

    public void setNeID(int neID)
    {
        this.neID = neID;
    }

    public byte getSvcType()
    {
        return svcType;
    }

    public void setSvcType(byte svcType)
    {
        this.svcType = svcType;
    }

    public long getSvcIndex()
    {
        return svcIndex;
    }

    public void setSvcIndex(long svcIndex)
    {
        this.svcIndex = svcIndex;
    }

    public long getUniID()
    {
        return uniID;
    }

    public void setUniID(long uniID)
    {
        this.uniID = uniID;
    }

    public int getSlotID()
    {
        return slotID;
    }

    public void setSlotID(int slotID)
    {
        this.slotID = slotID;
    }

    public byte getSubSlotID()
    {
        return subSlotID;
    }

    public void setSubSlotID(byte subSlotID)
    {
        this.subSlotID = subSlotID;
    }

    public int getPort()
    {
        return port;
    }

    public void setPort(int port)
    {
        this.port = port;
    }

    public String getSvcName()
    {
        return svcName;
    }

    public void setSvcName(String svcName)
    {
        this.svcName = svcName;
    }

    public String getUniPortDes()
    {
        return uniPortDes;
    }

    public void setUniPortDes(String uniPortDes)
    {
        this.uniPortDes = uniPortDes;
    }

    /**
     * Prints only slot, port, service name and description; the key fields come from TEUniKey's
     * own toString, which the utility methods log next to this one.
     */
    @Override
    public String toString()
    {
        StringBuilder str = new StringBuilder();
        str.append("the uniInfo is [");
        str.append("slotID:").append(slotID).append(", ");
        str.append("port:").append(port).append(", ");
        str.append("svcName:").append(svcName).append(", ");
        str.append("uniPortDes:").append(uniPortDes);
        str.append("]");
        return str.toString();
    }
}
