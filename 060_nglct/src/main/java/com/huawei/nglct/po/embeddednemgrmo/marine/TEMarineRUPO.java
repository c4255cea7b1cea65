/*
 * Holds one RU record: its type, name, version, map position, address and eight sets of child rows
 * such as bond lines, delays, wave plans and status rows. Identity rests on the RU name alone.
 * equals, hashCode and compareTo all read only RuName, so sets and sorted collections of RUs treat
 * two records with the same name as one RU whatever their other fields. Each child set starts as
 * an empty HashSet. The getters hand out that live set, so callers fill rows in place on the
 * owner.
 */
package com.huawei.nglct.po.embeddednemgrmo.marine;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

public class TEMarineRUPO implements Serializable, Cloneable, Comparable<TEMarineRUPO>{
	private static final long serialVersionUID = 1L;
private int 		Type;//1 - StableRU ; 2 - AdjRU
	private String 		RuName;//ru名字只有两位，第一位是编码类型，第二位是线路号
	private String 		FpName;
	private String 		RuVersion;
	private String 		Remarks;
	private int 		PosX;//位置X
	private int 		PosY;//位置Y
    private String MacAddr;// RU 的网络地址
    
    private int Pressure;
	private int PrimaryLine;	
	private Set<TEMarineRUBondLinePO>            BondLineList          	 = new HashSet<TEMarineRUBondLinePO>();// 纤芯信息列表
    private Set<TEMarineRUDTPO>            	 BondDTList          	 = new HashSet<TEMarineRUDTPO>();// 光时延列表
    private Set<TEMarineRUWavePlanPO>            WavePlanList          = new HashSet<TEMarineRUWavePlanPO>();// 波长计划信息
    private Set<TEMarineRUChannelAttenuationPO>  ChannelAttenuList     = new HashSet<TEMarineRUChannelAttenuationPO>();// 无中继区间段信息
    private Set<TEMarineRUBandWithPO>  			 BandWithList          = new HashSet<TEMarineRUBandWithPO>();// 信道带宽
    private Set<TEMarineRUWSSBackupPO>  		 WSSBackupList         = new HashSet<TEMarineRUWSSBackupPO>();// WSS设备状态
    private Set<TEMarineRUInternalStatusPO>  	 InternalStatusList    = new HashSet<TEMarineRUInternalStatusPO>();// 内部状态

    private Set<TEMarineRUWavePlanIDPO>			 WavePlanIDList  	   = new HashSet<TEMarineRUWavePlanIDPO>();// 波长计划ID列表
     
	public String getRuName()
	{
		return RuName;
	}
	
	public void setRuName(String RuName)
	{
		this.RuName = RuName;
	}
	
	public String getFpName()
	{
		return FpName;
	}

	public void setFpName(String fpName)
	{
		FpName = fpName;
	}
	
	public String getRuVersion()
	{
		return RuVersion;
	}
	
	public void setRuVersion(String ruVersion)
	{
		RuVersion = ruVersion;
	}
	
	public String getRemarks()
	{
		return Remarks;
	}

	public void setRemarks(String reMarks)
	{
		Remarks = reMarks;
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

	public Set<TEMarineRUDTPO> getBondDTList()
	{
		return BondDTList;
	}
	
	public void setBondDTList(Set<TEMarineRUDTPO> bondDTList)
	{
		BondDTList = bondDTList;
	}
	
	public Set<TEMarineRUWavePlanPO> getWavePlanList()
	{
		return WavePlanList;
	}

	public void setWavePlanList(Set<TEMarineRUWavePlanPO> wavePlanList)
	{
		WavePlanList = wavePlanList;
	}

	public Set<TEMarineRUChannelAttenuationPO> getChannelAttenuList()
    {
        return ChannelAttenuList;
    }

    public void setChannelAttenuList(Set<TEMarineRUChannelAttenuationPO> ChannelAttenuList)
    {
        this.ChannelAttenuList = ChannelAttenuList;
    }

    public Set<TEMarineRUBandWithPO> getBandWithList()
    {
        return BandWithList;
    }

    public void setBandWithList(Set<TEMarineRUBandWithPO> BandWithList)
    {
        this.BandWithList = BandWithList;
    }

    public Set<TEMarineRUWSSBackupPO> getWSSBackupList()
    {
        return WSSBackupList;
    }

    public void setWSSBackupList(Set<TEMarineRUWSSBackupPO> WSSBackupList)
    {
        this.WSSBackupList = WSSBackupList;
    }

    public Set<TEMarineRUInternalStatusPO> getInternalStatusList()
    {
        return InternalStatusList;
    }
	
    public Set<TEMarineRUWavePlanIDPO> getWavePlanIDList()
    {
        return WavePlanIDList;
    }
    
	public void setWavePlanIDList(Set<TEMarineRUWavePlanIDPO> wavePlanIdList)
	{
		WavePlanIDList = wavePlanIdList;
	}
	
    public void setInternalStatusList(Set<TEMarineRUInternalStatusPO> internalStatusList)
    {
        InternalStatusList = internalStatusList;
    }

    public String getMacAddr()
    {
        return MacAddr;
    }
    
    /**
     * Drops the first two characters of MacAddr and returns the rest, e.g. "AB1F" gives "1F".
     * MacAddr must be set and at least two characters long, otherwise the call throws.
     */
    public String getRealAddr(){
    	return MacAddr.substring(2);
    }

    /**
     * Parses the remainder from getRealAddr as base 16, so "AB1F" becomes "1F" and then 31. A
     * remainder with non-hex characters, or one too large for an int, makes parseInt throw
     * NumberFormatException.
     */
    public int getRealAddrByInt(){
    	String macStr = getRealAddr();
    	//因为RU的Mac为两位一个字节，所以用int类型转换的时候应该用16进制转换
    	int macInt = Integer.parseInt(macStr, 16);
    	return macInt;
    }
    
    public void setMacAddr(String MacAddr)
    {
        this.MacAddr = MacAddr;
    }

    public int getPressure()
    {
        return Pressure;
    }

    public void setPressure(int pressure)
    {
        Pressure = pressure;
    }

    public int getPrimaryLine()
    {
        return PrimaryLine;
    }

    public void setPrimaryLine(int PrimaryLine)
    {
        this.PrimaryLine = PrimaryLine;
    }

    public Set<TEMarineRUBondLinePO> getBondLineList()
    {
        return BondLineList;
    }

    public void setBondLineList(Set<TEMarineRUBondLinePO> BondLineList)
    {
        this.BondLineList = BondLineList;
    }

    public int getType()
    {
        return Type;
    }

    public void setType(int type)
    {
        Type = type;
    }

	
	/**
	 * Hashes only RuName so it stays consistent with equals. Changing RuName on an RU already
	 * stored in a HashSet leaves it in the wrong bucket, so remove it, rename it, then add it
	 * back.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((RuName == null) ? 0 : RuName.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		TEMarineRUPO other = (TEMarineRUPO) obj;
		if (RuName == null) {
			if (other.RuName != null)
				return false;
		} else if (!RuName.equals(other.RuName))
			return false;
		return true;
	}

	/**
	 * Object.clone makes a shallow copy, so the copy shares every child Set with the original. A
	 * row added through one shows up in the other unless a setter first gives it a new set.
	 */
	@Override
	protected Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	/**
	 * Prints the child sets and most scalar fields, but not Type, PosX or PosY.
	 */
	@Override
	public String toString() {
		return "TEMarineRUPO [BondLineList=" + BondLineList + ", RuName="
				+ RuName + ", FpName=" + FpName + ", RuVersion=" + RuVersion
				+ ", MacAddr=" + MacAddr + ", WavePlanList=" + WavePlanList
				+ ", Pressure=" + Pressure + ", PrimaryLine=" + PrimaryLine
				+ ", BondDTList=" + BondDTList + ", ChannelAttenuList="
				+ ChannelAttenuList + ", BandWithList=" + BandWithList
				+ ", WSSBackupList=" + WSSBackupList + ", InternalStatusList="
				+ InternalStatusList + ", WavePlanIDList=" + WavePlanIDList
				+ ", Remarks=" + Remarks + "]";
	}

	/**
	 * Orders by RuName in natural String order, in line with equals. A null argument returns 1, so
	 * it sorts before this RU.
	 */
	@Override
	public int compareTo(TEMarineRUPO arg0) {
		if(null!=arg0)
			return RuName.compareTo(arg0.RuName);
		return 1;
	}
}
