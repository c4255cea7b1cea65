/*
 * Holds one maintenance point record: its own and sink identifiers as strings, and the service and
 * port it sits on. It also carries level, type and direction, the CC, LB and LT intervals, CC
 * status, the owning MD and MA indexes, AIS settings and a destination MAC string. Each setter
 * stores its argument without checks; the numbers default to 0 and the three strings to null. The
 * MD and MA are referenced only by index values, not by object, and equals and hashCode are
 * inherited from Object.
 */
package com.huawei.nglct.po.embeddednemgrmo.otn;

/**
 * 内嵌网元TEEtherOAMMP对象
 *
 */
public class TEEtherOAMMPMOPO {

    /**
     * 维护点标识
     */
	private String MPID;
    
    /**
     * 目的节点标识
     */
	private String SnkMPID;
	
    /**
     * 业务类型
     */
	private int ServiceType;
    
    /**
     * 业务ID
     */
	private int ServiceID;
    
    /**
     * 端口ID
     */
    private long PortID;
    

    /**
     * 接口类型
     */
	private int PortType;
    
    /**
     * Vlan标识
     */
	private int VlanID;
    
    /**
     * 级别
     */
	private short MPLevel;
	
    /**
     * 类型
     */
	private int MPType;
	
    /**
     * 方向
     */
	private int MPDir;
	
    /**
     * CC探测间隔
     */
	private int CCTime;
	
    /**
     * LB探测间隔
     */
	private int LBTime;
	
    /**
     * LT探测间隔
     */
	private int LTTime;
	
    /**
     * CC状态
     */
	private short CCStatus;

    /**
     * MA所在的MD的Index
     */
	private int MDIndex;

    /**
     * MA编号
     */
	private int MAIndex;

    /**
     * AIS告警控制状态
     */
	private int AisStatus;

    /**
     * AIS帧发送周期
     */
	private long AisPeriod;

    /**
     * AIS帧发送的管理级别
     */
	private int AisLevel;

    /**
     * 目的MAC
     */
	private String CCDMac;

	public String getMPID() {
		return MPID;
	}

	public void setMPID(String mPID) {
		MPID = mPID;
	}

	public String getSnkMPID() {
		return SnkMPID;
	}

	public void setSnkMPID(String snkMPID) {
		SnkMPID = snkMPID;
	}

	public int getServiceType() {
		return ServiceType;
	}

	public void setServiceType(int serviceType) {
		ServiceType = serviceType;
	}

	public int getServiceID() {
		return ServiceID;
	}

	public void setServiceID(int serviceID) {
		ServiceID = serviceID;
	}

	public long getPortID() {
		return PortID;
	}

	/**
	 * Takes a long, matching the long port numbers held by the EVPL records in this package.
	 */
	public void setPortID(long portID) {
		PortID = portID;
	}

	public int getPortType() {
		return PortType;
	}

	public void setPortType(int portType) {
		PortType = portType;
	}

	public int getVlanID() {
		return VlanID;
	}

	public void setVlanID(int vlanID) {
		VlanID = vlanID;
	}

	public short getMPLevel() {
		return MPLevel;
	}

	/**
	 * MPLevel is a short, so callers with an int level need a cast; no range is enforced.
	 */
	public void setMPLevel(short mPLevel) {
		MPLevel = mPLevel;
	}

	public int getMPType() {
		return MPType;
	}

	public void setMPType(int mPType) {
		MPType = mPType;
	}

	public int getMPDir() {
		return MPDir;
	}

	public void setMPDir(int mPDir) {
		MPDir = mPDir;
	}

	public int getCCTime() {
		return CCTime;
	}

	/**
	 * The three interval setters take ints with no unit or range check, and 0 stays in place until
	 * one is called.
	 */
	public void setCCTime(int cCTime) {
		CCTime = cCTime;
	}

	public int getLBTime() {
		return LBTime;
	}

	public void setLBTime(int lBTime) {
		LBTime = lBTime;
	}

	public int getLTTime() {
		return LTTime;
	}

	public void setLTTime(int lTTime) {
		LTTime = lTTime;
	}

	public short getCCStatus() {
		return CCStatus;
	}

	public void setCCStatus(short cCStatus) {
		CCStatus = cCStatus;
	}

	public int getMDIndex() {
		return MDIndex;
	}

	/**
	 * MDIndex and MAIndex together locate the MA; nothing here checks that the pair exists.
	 */
	public void setMDIndex(int mDIndex) {
		MDIndex = mDIndex;
	}

	public int getMAIndex() {
		return MAIndex;
	}

	public void setMAIndex(int mAIndex) {
		MAIndex = mAIndex;
	}

	public int getAisStatus() {
		return AisStatus;
	}

	public void setAisStatus(int aisStatus) {
		AisStatus = aisStatus;
	}

	public long getAisPeriod() {
		return AisPeriod;
	}

	/**
	 * AisPeriod is a long, unlike the int AIS status and level.
	 */
	public void setAisPeriod(long aisPeriod) {
		AisPeriod = aisPeriod;
	}

	public int getAisLevel() {
		return AisLevel;
	}

	public void setAisLevel(int aisLevel) {
		AisLevel = aisLevel;
	}

	public String getCCDMac() {
		return CCDMac;
	}

	/**
	 * The MAC is kept as free text, and its format is not checked.
	 */
	public void setCCDMac(String cCDMac) {
		CCDMac = cCDMac;
	}

	/**
	 * Prints all twenty fields alphabetically by name, with null strings such as an unset CCDMac
	 * shown as null.
	 */
	@Override
	public String toString()
	{
		return "TEEtherOAMMPMOPO [AisLevel=" + AisLevel + ", AisPeriod=" + AisPeriod + ", AisStatus=" + AisStatus
				+ ", CCDMac=" + CCDMac + ", CCStatus=" + CCStatus + ", CCTime=" + CCTime + ", LBTime=" + LBTime
				+ ", LTTime=" + LTTime + ", MAIndex=" + MAIndex + ", MDIndex=" + MDIndex + ", MPDir=" + MPDir
				+ ", MPID=" + MPID + ", MPLevel=" + MPLevel + ", MPType=" + MPType + ", PortID=" + PortID
				+ ", PortType=" + PortType + ", ServiceID=" + ServiceID + ", ServiceType=" + ServiceType + ", SnkMPID="
				+ SnkMPID + ", VlanID=" + VlanID + "]";
	}
	
}
