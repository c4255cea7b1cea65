package com.huawei.nglct.mo;

/**
 * A dynamic serial number of a port type.
 */
public class TEPortDynSn
{
    public int m_PortType;
    
    public int m_PortDynSn;
    
    /**
     * A plain value pair; TEPortDynSnSubFB copies both values out of it.
     */
    public TEPortDynSn(int portType, int portDynSn)
    {
        this.m_PortType = portType;
        this.m_PortDynSn = portDynSn;
    }
}
