/*
 * Holds one MCLAG record as seven int fields and four String fields, all set to marker defaults by
 * the constructor and changed through plain setters. equals and hashCode compare every one of the
 * eleven fields by value, so the record can serve as a hash key as long as it is not modified
 * while stored. toString lists the fields in alphabetical order rather than declaration order.
 */
package com.huawei.nglct.po.embeddednemgrmo.otn;

/**
 * 内嵌网元TEEtherMCLAG对象
 *
 */
public class TEEtherMCLAGMOPO {
	private int Board;
	private int LagID;
	private int PeerPort;
	private int PathID;
	private int ServiceType;
	private int RvtMode;
	private int RvtTime;
	private String ASSPortList;
	private String ExtendPara1;
	private String ExtendPara2;
	private String ExtendPara3;
	
	
	/**
	 * Uses -1 for each int and an empty string for each string, so an untouched record can be told
	 * apart from one set to 0. equals treats two default records as equal.
	 */
	public TEEtherMCLAGMOPO()
	{
		this.Board = -1;
		this.LagID = -1;
		this.PeerPort = -1;
		this.PathID = -1;
		this.ServiceType = -1;
		this.RvtMode = -1;
		this.RvtTime = -1;
		this.ASSPortList = "";
		this.ExtendPara1 = "";
		this.ExtendPara2 = "";
		this.ExtendPara3 = "";
	}
	
	public int getBoard() {
		return Board;
	}
	public void setBoard(int board) {
		Board = board;
	}
	public int getLagID() {
		return LagID;
	}
	public void setLagID(int lagID) {
		LagID = lagID;
	}
	public int getPeerPort() {
		return PeerPort;
	}
	public void setPeerPort(int peerPort) {
		PeerPort = peerPort;
	}
	public int getPathID() {
		return PathID;
	}
	public void setPathID(int pathID) {
		PathID = pathID;
	}
	public int getServiceType() {
		return ServiceType;
	}
	public void setServiceType(int serviceType) {
		ServiceType = serviceType;
	}
	public int getRvtMode() {
		return RvtMode;
	}
	public void setRvtMode(int rvtMode) {
		RvtMode = rvtMode;
	}
	public int getRvtTime() {
		return RvtTime;
	}
	public void setRvtTime(int rvtTime) {
		RvtTime = rvtTime;
	}
	
    public String getASSPortList() {
        return ASSPortList;
    }
	
    /**
     * Any String is accepted, including null; equals and hashCode below handle null fields, so a
     * null here does not throw.
     */
    public void setASSPortList(String aSSPortList) {
        ASSPortList = aSSPortList;
    }

	public String getExtendPara1() {
		return ExtendPara1;
	}

	public void setExtendPara1(String extendPara1) {
		ExtendPara1 = extendPara1;
	}

	public String getExtendPara2() {
		return ExtendPara2;
	}

	public void setExtendPara2(String extendPara2) {
		ExtendPara2 = extendPara2;
	}

	public String getExtendPara3() {
		return ExtendPara3;
	}

	public void setExtendPara3(String extendPara3) {
		ExtendPara3 = extendPara3;
	}

	@Override
	public String toString()
	{
		return "TEEtherMCLAGMOPO [ASSPortList=" + ASSPortList + ", Board=" + Board + ", ExtendPara1=" + ExtendPara1 
				+ ", ExtendPara2=" + ExtendPara2 + ", ExtendPara3=" + ExtendPara3 + ", LagID=" + LagID + ", PathID=" 
				+ PathID + ", PeerPort=" + PeerPort + ", RvtMode=" + RvtMode
				+ ", RvtTime=" + RvtTime + ", ServiceType=" + ServiceType + "]";
	}

	/**
	 * Folds fields in alphabetical order with the 31 multiplier, letting int arithmetic wrap on
	 * overflow. For a default record the first steps give 31*1+0 = 31 after the empty ASSPortList
	 * and 31*31-1 = 960 after Board.
	 */
	@Override
	public int hashCode()
	{
		final int prime = 31;
		int result = 1;
		result = prime * result + ((ASSPortList == null) ? 0 : ASSPortList.hashCode());
		result = prime * result + Board;
		result = prime * result + ((ExtendPara1 == null) ? 0 : ExtendPara1.hashCode());
		result = prime * result + ((ExtendPara2 == null) ? 0 : ExtendPara2.hashCode());
		result = prime * result + ((ExtendPara3 == null) ? 0 : ExtendPara3.hashCode());
		result = prime * result + LagID;
		result = prime * result + PathID;
		result = prime * result + PeerPort;
		result = prime * result + RvtMode;
		result = prime * result + RvtTime;
		result = prime * result + ServiceType;
		return result;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
		return true;
		if (obj == null)
		return false;
		// getClass equality means a subclass instance never equals a TEEtherMCLAGMOPO, even with
		// the same field values.
		if (getClass() != obj.getClass())
		return false;
		TEEtherMCLAGMOPO other = (TEEtherMCLAGMOPO) obj;
		// A null field equals only a null field, and null differs from an empty string, so setting
		// a string to null breaks equality with a default record.
		if (ASSPortList == null)
		{
			if (other.ASSPortList != null)
			return false;
		}
		else if (!ASSPortList.equals(other.ASSPortList))
		return false;
		if (Board != other.Board)
		return false;
		if (ExtendPara1 == null)
		{
			if (other.ExtendPara1 != null)
			return false;
		}
		else if (!ExtendPara1.equals(other.ExtendPara1))
		return false;
		if (ExtendPara2 == null)
		{
			if (other.ExtendPara2 != null)
			return false;
		}
		else if (!ExtendPara2.equals(other.ExtendPara2))
		return false;
		if (ExtendPara3 == null)
		{
			if (other.ExtendPara3 != null)
			return false;
		}
		else if (!ExtendPara3.equals(other.ExtendPara3))
		return false;
		if (LagID != other.LagID)
		return false;
		if (PathID != other.PathID)
		return false;
		if (PeerPort != other.PeerPort)
		return false;
		if (RvtMode != other.RvtMode)
		return false;
		if (RvtTime != other.RvtTime)
		return false;
		if (ServiceType != other.ServiceType)
		return false;
		return true;
	}
 
}
