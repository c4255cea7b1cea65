package com.huawei.nglct.mo;

/**
 * A snapshot of one port of a circuit pack: number, type, interface level and name.
 */
public class TEPortInfo
{
    public int m_PortID;
    
    public int m_Type;
    
    public int m_Level;
    
    public String m_Name;
}
