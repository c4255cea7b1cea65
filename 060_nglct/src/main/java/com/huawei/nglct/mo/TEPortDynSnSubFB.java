package com.huawei.nglct.mo;

/**
 * Hash key built from port type, dynamic serial number and sub FB group. The fields must not
 * change while an instance is used as a key.
 */
public class TEPortDynSnSubFB
{
    public int m_PortType;
    
    public int m_PortDynSn;
    
    public int m_SubFBGroup;
    
    public TEPortDynSnSubFB(TEPortDynSn portDynSn, int subFBGroup)
    {
        // Copies the two values, so later changes to portDynSn do not alter this key.
        this(portDynSn.m_PortType, portDynSn.m_PortDynSn, subFBGroup);
    }
    
    public TEPortDynSnSubFB(int portType, int portDynSn, int subFBGroup)
    {
        this.m_PortType = portType;
        this.m_PortDynSn = portDynSn;
        this.m_SubFBGroup = subFBGroup;
    }
    
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        // Prime-31 hash over the three fields; e.g. type 1, serial 2, group 3 gives 32, then 994,
        // then 30817. Overflow wraps, which is harmless for a hash.
        result = prime * result + m_PortType;
        result = prime * result + m_PortDynSn;
        result = prime * result + m_SubFBGroup;
        return result;
    }
    
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        // getClass rather than instanceof, so an instance of a subclass never equals a base
        // instance.
        if (obj == null || getClass() != obj.getClass())
            return false;
        TEPortDynSnSubFB other = (TEPortDynSnSubFB) obj;
        return m_PortType == other.m_PortType && m_PortDynSn == other.m_PortDynSn
                && m_SubFBGroup == other.m_SubFBGroup;
    }
}
