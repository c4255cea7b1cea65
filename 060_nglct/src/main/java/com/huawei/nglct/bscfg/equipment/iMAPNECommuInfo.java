/*
 * Public-field holder for gateway communication values. The constructor zeroes every numeric field
 * except the baud rate, which starts at 1200, and sets both strings to empty.
 */
package com.huawei.nglct.bscfg.equipment;

public class iMAPNECommuInfo 
{
    public int m_nGateWayType;
    public int m_ulComBaudrate;
    public int m_ucGneToNMCom;
    public int m_GneID;
    public int m_LogicGneID;
    public long m_ulIPAddress;
    public int m_usIPPort;
    public String m_strTP4Address;
    public String m_strTP4SAP;
    
    
    public iMAPNECommuInfo() 
    {
        m_nGateWayType = 0;
        m_ulComBaudrate = 1200;
        m_ucGneToNMCom = 0;
        m_GneID = 0;
        m_LogicGneID = 0;
        m_ulIPAddress = 0;
        m_usIPPort = 0;
        m_strTP4Address = "";
        m_strTP4SAP  = "";
    }
}
