/*
 * Holds one EVPL Ethernet service of an embedded network element as a flat set of primitive
 * fields: the NE number, direction and service type, then a source and a sink access point. Each
 * access point is given by port number, port type, C-VLAN, S-VLAN, tunnel label and VC label,
 * followed by three priorities, activation state, RPR routing values and an OAM marker. A new
 * object starts with every field at 0, which is already one of the listed codes for direction,
 * service type, port type and activation state. equals and hashCode are inherited from Object, so
 * the container's HashSet keeps two records with identical fields as separate entries.
 */
package com.huawei.nglct.po.embeddednemgrmo.otn;

/**
 * 内嵌网元的以太网业务的EVPL PO对象
 * 
 */
public class TEEtherEVPLMOPO implements Cloneable
{

	// 网元标识
    private int IDNE;
    
    /**
     * 方向（必填）
     *   0:双向
     *   1:单向
     */
    private short Direction;
    
    /**
     * EVPL的业务类型（必填）
     *   0:透传服务
     *   1:单播服务
     *   2:组播服务
     */
    private short ServiceType;
    
    /**
     * 源业务接入位置的编号（必填）
     */
    private long SrcPortID;
    
    /**
     * 源业务接入位置的类型（必填）
     *   UNI(0),
     *   FPP(1),
     *   PM(2),	可以用作级联口，软适配卡，交叉板口
     *	 QX(5),	可以用作级联口，软适配卡，交叉板口
     *   ETH UNI(6),
     *	 CARD(7),
     *   BCG(9),
     *   MMPW(11),
     *	 H-VPLS(12),
     *	 TRUNK(14)
     */
    private short SrcPortType;
    
    /**
     * 源业务接入位置的C-VLAN域VLANID（必填）
     *   对应上报给主控的srcCvlan
     */
    private int SrcVlanID;
    
    /**
     * 源业务接入位置的C-VLAN域和S-VLAN域转换中S-VLAN域的VLANID（必填）
     *   对应上报给主控的srcSvlan
     */
    private int SrcSVlanID;
    
    /**
     * 源业务接入位置的隧道标签（必填）
     *   对应上报给主控的srcTunnelLabel
     */
    private long SrcTunnelLabel;    
    
    /**
     * 源业务接入位置的VC标签值（必填）
     *   对应上报给主控的srcVCLabel
     */
    private long SrcVCLabel;
    
    /**
     * 目的业务接入位置的编号（必填）
     */
    private long SnkPortID;
    
    /**
     * 目的业务接入位置的类型（必填）
     *   UNI(0),
     *   FPP(1),
     *   PM(2),	可以用作级联口，软适配卡，交叉板口
     *	 QX(5),	可以用作级联口，软适配卡，交叉板口
     *   ETH UNI(6),
     *	 CARD(7),
     *   BCG(9),
     *   MMPW(11),
     *	 H-VPLS(12),
     *	 TRUNK(14)
     */
    private short SnkPortType;
    
    /**
     * 目的业务接入位置的C-VLAN域VLANID（必填）
     *   对应上报给主控的snkCvlan
     */
    private int SnkVlanID;
    
    /**
     * 目的业务接入位置的C-VLAN域和S-VLAN域转换中S-VLAN域的VLANID（必填）
     *   对应上报给主控的snkSvlan
     */
    private int SnkSVlanID;
      
    /**
     * 目的业务接入位置的隧道标签（必填）
     *   对应上报给主控的snkTunnelLabel
     */
    private long SnkTunnelLabel;
    
    /**
     * 目的业务接入位置的VC标签值（必填）
     *   对应上报给主控的snkVCLabel
     */
    private long SnkVCLabel;
    
    /**
     *  报文的优先级（必填）
     */
    private int PktPRI;
    
    /**
     *  S-VLAN的优先级（必填）
     */
    private int SVlanPRI;
    
    /**
     *  报文转发的优先级（必填）
     *    M系列设备没有Trunk
     *    S系列设备没有Trunk
     *    EI板从FP到Trunk
     */
    private int ForwardPRI;
    
    /**
     * 业务的激活状态
     * init(0),
     * actived(1)
     */
    private short ActivateState;
    
    /**
     * RPR报文的目的板卡的编号
     */
    private short RPRdstNodeID;
    
    /**
    * RPR报文的优先级
    */
    private short RPRFwdPRI;
    
    /**
     * 目的板卡所在RPR环的方向
     *  0:inner
     *  1:outer
     */
    private short RPRRingDir;
    
    /**
     * 业务接入位置的OAM指针标识
     *   为98表示支持Y.1731
     */
    private int LinkOAM;

	public int getIDNE()
	{
		return IDNE;
	}

	public void setIDNE(int iDNE)
	{
		IDNE = iDNE;
	}

	public short getDirection()
	{
		return Direction;
	}

	/**
	 * Any short is stored; nothing limits it to the 0 and 1 codes listed on the field, so a value
	 * such as 2 passes through to toString unchanged.
	 */
	public void setDirection(short direction)
	{
		Direction = direction;
	}

	
	public short getServiceType() {
    	return ServiceType;
    }

    /**
     * Stored without checking against the three service codes 0 to 2.
     */
    public void setServiceType(short serviceType) {
    	ServiceType = serviceType;
    }

	
	public long getSrcPortID()
	{
		return SrcPortID;
	}

	public void setSrcPortID(long srcPortID)
	{
		SrcPortID = srcPortID;
	}

	public short getSrcPortType()
	{
		return SrcPortType;
	}

	/**
	 * The port type codes are not contiguous (0, 1, 2, 5, 6, 7, 9, 11, 12, 14), and this setter
	 * checks none of them.
	 */
	public void setSrcPortType(short srcPortType)
	{
		SrcPortType = srcPortType;
	}

	public int getSrcVlanID()
	{
		return SrcVlanID;
	}

	/**
	 * Takes an int, so values outside the 12-bit VLAN ID range are stored as given.
	 */
	public void setSrcVlanID(int srcVlanID)
	{
		SrcVlanID = srcVlanID;
	}

	
	public int getSrcSVlanID() {
    	return SrcSVlanID;
    }

    public void setSrcSVlanID(int srcSVlanID) {
    	SrcSVlanID = srcSVlanID;
    }

	
	public long getSrcTunnelLabel() {
    	return SrcTunnelLabel;
    }

    public void setSrcTunnelLabel(long srcTunnelLabel) {
    	SrcTunnelLabel = srcTunnelLabel;
    }

    
    public long getSrcVCLabel() {
    	return SrcVCLabel;
    }

    public void setSrcVCLabel(long srcVCLabel) {
    	SrcVCLabel = srcVCLabel;
    }

	public long getSnkPortID()
	{
		return SnkPortID;
	}

	/**
	 * Sink-side counterpart of setSrcPortID; source and sink values are independent, and nothing
	 * requires them to differ.
	 */
	public void setSnkPortID(long snkPortID)
	{
		SnkPortID = snkPortID;
	}

	public short getSnkPortType()
	{
		return SnkPortType;
	}

	public void setSnkPortType(short snkPortType)
	{
		SnkPortType = snkPortType;
	}

	public int getSnkVlanID()
	{
		return SnkVlanID;
	}

	public void setSnkVlanID(int snkVlanID)
	{
		SnkVlanID = snkVlanID;
	}

	
	public int getSnkSVlanID() {
    	return SnkSVlanID;
    }

    public void setSnkSVlanID(int snkSVlanID) {
    	SnkSVlanID = snkSVlanID;
    }

    
    public long getSnkTunnelLabel() {
    	return SnkTunnelLabel;
    }

    public void setSnkTunnelLabel(long snkTunnelLabel) {
    	SnkTunnelLabel = snkTunnelLabel;
    }

    
    public long getSnkVCLabel() {
    	return SnkVCLabel;
    }

    public void setSnkVCLabel(long snkVCLabel) {
    	SnkVCLabel = snkVCLabel;
    }

	/**
	 * The three priority setters (packet, S-VLAN, forwarding) store ints without a range check.
	 */
	public int getPktPRI() {
        return PktPRI;
    }

    public void setPktPRI(int pktPRI) {
    	PktPRI = pktPRI;
    }

	
	public int getSVlanPRI() {
        return SVlanPRI;
    }

    public void setSVlanPRI(int sVlanPRI) {
    	SVlanPRI = sVlanPRI;
    }

	
	public int getForwardPRI() {
        return ForwardPRI;
    }

    public void setForwardPRI(int forwardPRI) {
    	ForwardPRI = forwardPRI;
    }

    
    public short getActivateState() {
    	return ActivateState;
    }

    /**
     * 0 (init) is also the default of a new object, so a record never passed through this setter
     * reads as init.
     */
    public void setActivateState(short activateState) {
    	ActivateState = activateState;
    }

    
    public short getRPRdstNodeID() {
    	return RPRdstNodeID;
    }

    /**
     * Stored as a short; nothing ties it to RPRRingDir or RPRFwdPRI, so each RPR field is set on
     * its own.
     */
    public void setRPRdstNodeID(short rPRdstNodeID) {
    	RPRdstNodeID = rPRdstNodeID;
    }

    
    public short getRPRFwdPRI() {
    	return RPRFwdPRI;
    }

    public void setRPRFwdPRI(short rPRFwdPRI) {
    	RPRFwdPRI = rPRFwdPRI;
    }

    
    public short getRPRRingDir() {
    	return RPRRingDir;
    }

    /**
     * A fresh object reads 0 here, which the field's code list maps to inner.
     */
    public void setRPRRingDir(short rPRRingDir) {
    	RPRRingDir = rPRRingDir;
    }

    public int getLinkOAM() {
    	return LinkOAM;
    }

    public void setLinkOAM(int linkOAM) {
    	LinkOAM = linkOAM;
    }

	/**
	 * Prints all 23 fields in declaration order, with codes as raw numbers; for a new object every
	 * value shows as 0, e.g. Direction=0, ServiceType=0.
	 */
	@Override
	public String toString()
	{
		return "TEEtherEVPLMOPO [IDNE=" + IDNE + ", Direction=" + Direction + ", ServiceType="
				+ ServiceType + ", SrcPortID=" + SrcPortID + ", SrcPortType=" + SrcPortType + ", SrcVlanID="
				+ SrcVlanID + ", SrcSVlanID=" + SrcSVlanID + ", SrcTunnelLabel=" + SrcTunnelLabel + ", SrcVCLabel=" + SrcVCLabel + ", SnkPortID="
				+ SnkPortID + ", SnkPortType=" + SnkPortType + ", SnkVlanID=" + SnkVlanID + ", SnkSVlanID=" + SnkSVlanID + ", SnkTunnelLabel=" 
				+ SnkTunnelLabel + ", SnkVCLabel=" + SnkVCLabel +  ", PktPRI=" + PktPRI  + ", SVlanPRI=" + SVlanPRI  + ", ForwardPRI=" 
				+ ForwardPRI  + ", ActivateState=" + ActivateState + ", RPRdstNodeID=" + RPRdstNodeID + ", RPRFwdPRI=" + RPRFwdPRI + ", RPRRingDir=" + RPRRingDir 
				+ ", LinkOAM=" + LinkOAM + "]";
	}
	
    /**
     * Object.clone copies each field, and since all 23 are primitives the copy shares no state
     * with the original. The class implements Cloneable, so the declared exception is not raised
     * here. Being protected, the method is reachable only from this package or subclasses.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException
    {
        return super.clone();
    }
    
}
