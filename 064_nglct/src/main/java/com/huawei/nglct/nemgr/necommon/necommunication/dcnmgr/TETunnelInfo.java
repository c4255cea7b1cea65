/*
 * Holds the state of one tunnel: ID, MPLS or UDP type, UDP port, DCN enable flag and the
 * management-side index. equals and hashCode use ID, enable flag, type and UDP port but not
 * tunnelIndex, so two objects differing only in index compare equal.
 */
package com.huawei.nglct.nemgr.necommon.necommunication.dcnmgr;

/**
 * 隧道信息
 */
public class TETunnelInfo {
	/**
	 * 隧道类型MPLS
	 */
	public static final int TUNNEL_TYPE_MPLS = 1;	
	
	/**
	 * 隧道类型UDP
	 */
	public static final int TUNNEL_TYPE_UDP = 2;	
	
	/**
	 * 无效的portID
	 */
	public static final int INVALID_PORTID = 65535;	
	
	/**
	 * 表示DCN端口已使能
	 */
	public static final int DCN_ENABLE = 1;	
	
	/**
	 * 表示DCN端口未使能
	 */
	public static final int DCN_DISABLE = 0;
	
	/**
	 * 隧道ID号
	 */
	private long tunnelID;	

	/**
	 * DCN端口使能
	 */
	private int isDcnEnabled = 0;	

	/**
	 * 隧道类型
	 */
	private int tunnelType = TUNNEL_TYPE_UDP;
	/**
	 * UDP端口号
	 */
	private int udpPortID = TETunnelInfo.INVALID_PORTID;

	/**
	 * 隧道对应的网管端隧道编号
	 */
	private long tunnelIndex;

	/**
	 * The given type and UDP port replace the field defaults of UDP and 65535.
	 */
	public TETunnelInfo(long tunnelID, int isDcnEnabled, int tunnelType,
			int udpPortID, long tunnelIndex) {
		super();
		this.tunnelID = tunnelID;
		// 使能状态不取自参数，初始总为未使能
		this.isDcnEnabled = TETunnelInfo.DCN_DISABLE;
		this.tunnelType = tunnelType;
		this.udpPortID = udpPortID;
		this.tunnelIndex = tunnelIndex;
	}
	
    
    public int hashCode()
    {
    	final int prime = 31;
    	int result = 1;
    	result = prime * result + (int)isDcnEnabled;
    	// Folds the 64-bit ID into an int by XOR-ing its high and low halves.
    	result = prime * result + (int)(tunnelID ^ (tunnelID >>> 32));
    	result = prime * result + tunnelType;
    	result = prime * result + udpPortID;
    	
		return result;    	
    }

    public boolean equals(Object obj)
    {
    	if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		TETunnelInfo other = (TETunnelInfo) obj;

		// Compares the same four fields that hashCode mixes, so equal objects always hash alike.
		if (isDcnEnabled != other.isDcnEnabled)
			return false;
		
		if (tunnelID != other.tunnelID)
			return false;
		
		if (tunnelType != other.tunnelType)
			return false;
		
		if (udpPortID!=other.udpPortID)
			return false;

		return true;
    }


	public long getTunnelID() {
		return tunnelID;
	}


	public int getIsDcnEnabled() {
		return isDcnEnabled;
	}


	public int getTunnelType() {
		return tunnelType;
	}


	public int getUdpPortID() {
		return udpPortID;
	}


	public long getTunnelIndex() {
		return tunnelIndex;
	}


	public void setTunnelID(long tunnelID) {
		this.tunnelID = tunnelID;
	}


	/**
	 * Any int is accepted; DCN_ENABLE and DCN_DISABLE are the named values. Because this field
	 * feeds hashCode, changing it on an object already held in a hash-based collection leaves the
	 * object under its old hash.
	 */
	public void setIsDcnEnabled(int isDcnEnabled) {
		this.isDcnEnabled = isDcnEnabled;
	}


	public void setTunnelType(int tunnelType) {
		this.tunnelType = tunnelType;
	}


	public void setUdpPortID(int udpPortID) {
		this.udpPortID = udpPortID;
	}


	public void setTunnelIndex(long tunnelIndex) {
		this.tunnelIndex = tunnelIndex;
	}
}
