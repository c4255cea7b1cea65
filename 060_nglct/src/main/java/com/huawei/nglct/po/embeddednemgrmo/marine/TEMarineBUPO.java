/*
 * Describes one BU by name, type, MAC address text, pressure, primary line, last configuration
 * time and map position, and owns hash sets of its bond lines, DT bond lines, service groups, wave
 * plans and ports. Identity rests on BuName alone: equals, hashCode and compareTo all read only
 * the name, so two instances with different ports or settings still count as the same element in a
 * HashSet or in sorted order. getBindPFEMap and getPortByName both scan PortList, and the address
 * helpers derive a number from MacAddr.
 */
package com.huawei.nglct.po.embeddednemgrmo.marine;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class TEMarineBUPO implements Serializable, Cloneable, Comparable<TEMarineBUPO>
{
    private static final long serialVersionUID = 1L;
    
    private String BuName;
    
    private int Type;
    
    private String MacAddr;
    
    private int Pressure;
    
    private int PrimaryLine;
    
    /**
     * Starts as the string "0" rather than null, so getLastOperTime returns a non-null value until
     * a setter replaces it.
     */
    private String LastOperTime = "0";
    
    private int PosX;
    
    private int PosY;
    
    /**
     * Each set starts empty; the setters store the given reference, so a caller can install a
     * shared set or null. getBindPFEMap tolerates a null PortList, while getPortByName requires a
     * non-null one.
     */
    private Set<TEBUBondLinePO> BondLineList = new HashSet<TEBUBondLinePO>();
    
    private Set<TEBUBondDTLinePO> BondDTLineList = new HashSet<TEBUBondDTLinePO>();
    
    private Set<TEBUServiceGroupPO> ServiceGroupList = new HashSet<TEBUServiceGroupPO>();
    
    private Set<TEMarineBUWavePlanPO> WavePlanList = new HashSet<TEMarineBUWavePlanPO>();
    
    private Set<TEBUPortPO> PortList = new HashSet<TEBUPortPO>();
    
    /**
     * @return the buName
     */
    public String getBuName()
    {
        return BuName;
    }
    
    /**
     * @param buName the buName to set
     */
    public void setBuName(String buName)
    {
        this.BuName = buName;
    }
    
    /**
     * @return the macAddr
     */
    public String getMacAddr()
    {
        return MacAddr;
    }
    
    public String getRealAddr()
    {
        // Drops the first two characters of MacAddr, so a stored "XY1A2B" yields "1A2B". MacAddr
        // must be non-null and at least two characters long, or this throws.
        return MacAddr.substring(2);
    }
    
    public int getRealAddrByInt()
    {
        String macStr = this.getRealAddr();
        // Parses the remaining text as base-16, so "1A2B" gives 6699. Non-hex text throws
        // NumberFormatException, and so does any value above 7FFFFFFF, because it does not fit in
        // an int.
        int macInt = Integer.parseInt(macStr, 16);
        return macInt;
    }
    
    /**
     * @param macAddr the macAddr to set
     */
    public void setMacAddr(String macAddr)
    {
        this.MacAddr = macAddr;
    }
    
    /**
     * @return the pressure
     */
    public int getPressure()
    {
        return Pressure;
    }
    
    /**
     * @param pressure the pressure to set
     */
    public void setPressure(int pressure)
    {
        this.Pressure = pressure;
    }
    
    /**
     * @return the primaryLine
     */
    public int getPrimaryLine()
    {
        return PrimaryLine;
    }
    
    /**
     * @param primaryLine the primaryLine to set
     */
    public void setPrimaryLine(int primaryLine)
    {
        this.PrimaryLine = primaryLine;
    }
    
    /**
     * @return the bondLineList
     */
    public Set<TEBUBondLinePO> getBondLineList()
    {
        return BondLineList;
    }
    
    /**
     * @param bondLineList the bondLineList to set
     */
    public void setBondLineList(Set<TEBUBondLinePO> bondLineList)
    {
        this.BondLineList = bondLineList;
    }
    
    /**
     * @return the bondDTLineList
     */
    public Set<TEBUBondDTLinePO> getBondDTLineList()
    {
        return BondDTLineList;
    }
    
    /**
     * @param bondDTLineList the bondDTLineList to set
     */
    public void setBondDTLineList(Set<TEBUBondDTLinePO> bondDTLineList)
    {
        BondDTLineList = bondDTLineList;
    }
    
    /**
     * @return the serviceGroupList
     */
    public Set<TEBUServiceGroupPO> getServiceGroupList()
    {
        return ServiceGroupList;
    }
    
    /**
     * @param serviceGroupList the serviceGroupList to set
     */
    public void setServiceGroupList(Set<TEBUServiceGroupPO> serviceGroupList)
    {
        ServiceGroupList = serviceGroupList;
    }
    
    /**
     * @return the wavePlanList
     */
    public Set<TEMarineBUWavePlanPO> getWavePlanList()
    {
        return WavePlanList;
    }
    
    /**
     * @param wavePlanList the wavePlanList to set
     */
    public void setWavePlanList(Set<TEMarineBUWavePlanPO> wavePlanList)
    {
        this.WavePlanList = wavePlanList;
    }
    
    /**
     * @return the portList
     */
    public Set<TEBUPortPO> getPortList()
    {
        return PortList;
    }
    
    /**
     * @param portList the portList to set
     */
    public void setPortList(Set<TEBUPortPO> portList)
    {
        this.PortList = portList;
    }
    
    /**
     * 获取最后一次配置时间
     * 
     * @return String类型，最后一次配置时间
     */
    public String getLastOperTime()
    {
        return LastOperTime;
    }
    
    /**
     * 设置最后一次配置时间
     * 
     * @param lastOperTime 最后一次配置时间
     */
    public void setLastOperTime(String lastOperTime)
    {
        this.LastOperTime = lastOperTime;
    }
    
    public int getPosX()
    {
        return PosX;
    }
    
    public void setPosX(int posX)
    {
        PosX = posX;
    }
    
    public int getPosY()
    {
        return PosY;
    }
    
    public void setPosY(int posY)
    {
        PosY = posY;
    }
    
    public int getType()
    {
        return Type;
    }
    
    public void setType(int type)
    {
        Type = type;
    }
    
    public Map<String, String> getBindPFEMap()
    {
        Map<String, String> pfeMap = new HashMap<>();
        // A null or empty PortList yields an empty map, never null.
        if (null != this.PortList && !this.PortList.isEmpty())
        {
            for (TEBUPortPO buPort : this.PortList)
            {
                // Keyed by port name. If two ports share a name, the one iterated later overwrites
                // the earlier, and HashSet iteration order is unspecified.
                pfeMap.put(buPort.getPortName(), buPort.getBondPFE());
            }
        }
        return pfeMap;
    }
    
    public TEBUPortPO getPortByName(String portName)
    {
        TEBUPortPO port = null;
        // Linear scan that returns the first port whose name equals portName, or null when none
        // matches. A port whose getPortName returns null makes this throw.
        for (TEBUPortPO tmpport : PortList)
        {
            if (tmpport.getPortName().equals(portName))
            {
                port = tmpport;
                break;
            }
        }
        return port;
    }
    
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        // Only BuName is hashed, which matches equals. A null name contributes 0, so the result is
        // 31.
        result = prime * result + ((BuName == null) ? 0 : BuName.hashCode());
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
        // An exact class match is required, so a subclass instance never equals an instance of
        // this class.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        TEMarineBUPO other = (TEMarineBUPO)obj;
        if (BuName == null)
        {
            if (other.BuName != null)
            {
                return false;
            }
        }
        else
            if (!BuName.equals(other.BuName))
            {
                return false;
            }
        return true;
    }
    
    @Override
    protected Object clone()
        throws CloneNotSupportedException
    {
        // Object.clone makes a shallow copy. The copy shares the same five set instances with the
        // original, so adding a port through one is visible through the other.
        return super.clone();
    }
    
    @Override
    public String toString()
    {
        // Prints every field except Type; each set appears through its own toString.
        return "TEMarineBUPO [BondLineList=" + BondLineList + ", BuName=" + BuName + ", LastOperTime=" + LastOperTime
            + ", MacAddr=" + MacAddr + ", PortList=" + PortList + ", PosX=" + PosX + ", PosY=" + PosY + ", Pressure="
            + Pressure + ", PrimaryLine=" + PrimaryLine + ", BondDTLineList=" + BondDTLineList + ", ServiceGroupList="
            + ServiceGroupList + ", WavePlanList=" + WavePlanList + "]";
    }
    
    @Override
    public int compareTo(TEMarineBUPO other)
    {
        if (null != other)
        {
            // Orders by BuName in natural String order. This instance's BuName must be non-null,
            // and a null name on the other instance also throws.
            return BuName.compareTo(other.BuName);
        }
        // A null argument returns 1, so null sorts before this instance.
        return 1;
    }
    
}
