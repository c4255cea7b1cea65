/*
 * Holds the configuration and runtime state of one Ethernet ring protection group. This covers the
 * east, west and RPL port locations, timers, control VLAN, switch request and state machine codes,
 * node MAC addresses, virtual channel data, and OAM endpoint IDs for the ingress port and both
 * egress ports. Three setters normalise MAC text: a value whose first dash is missing or at index
 * 0 goes through TEConvertUtil.strToMAC, and any other value is kept. Every other accessor stores
 * or returns its field unchanged. Thirteen int fields start at -1, the remaining ints at 0, and
 * the strings at null. No equals, hashCode or toString is defined.
 */
package com.huawei.nglct.po.embeddednemgrmo.ptn;

import com.huawei.nglct.util.string.TEConvertUtil;

/**
 * 以太环保护组信息对应的PO
 */
public class TEPTNERPSMOPO {
	
	

	/**
	 * 保护组ID
	 */
	private int ErpsID;
	/**
	 * East单板ID
	 */
	private int EastBid;
	/**
	 * EastBid单板子板ID
	 */
	private int EastSubBd;
	/**
	 * EastBid单板指子板对应端口ID 
	 */
	private int EastPortID;
	/**
	 * West单板ID
	 */
	private int WestBid;
	/**
	 * WestBid单板子板ID
	 */
	private int WestSubBd;
	/**
	 * WestBid单板指子板对应端口ID
	 */
	private int WestPortID;
	/**
	 * RPL单板ID
	 */
	private int RplBid;
	/**
	 * RplBid单板子板ID
	 */
	private int RplSubBd;
	/**
	 * RPL单板子板对应端口ID
	 */
	private int RplPortID;
	/**
	 * RPL结点标识：ENABLED/DISABLED
	 */
	private int IsRplOwner;
	/**
	 * RPL结点Mac地址
	 */
	private String DesNodeMacAddr;
	/**
	 * hold off 定时器，单位ms
	 */
	private int HoldOffTime;
	/**
	 * 返回等待定时器，单位min
	 */
	private int WtrTime;
	/**
	 * 返回确保定时器，单位ms
	 */
	private int GuardTime;
	/**
	 * 服务实例等级
	 */
	private int EntityLevel;
	/**
	 * RAPS间隔时间
	 */
	private int RapsInterval;
	/**
	 * CtrlVlan
	 */
	private int CtrlVlan;
	/**
	 * 上次PSN发送的SwitchReqest，STR_NOREQUEST，STR_SF等
	 */
	private int LastSwitchReq;
	/**
	 * 收到RB标记，YES/NO
	 */
	private int RBStatus;
	/**
	 * 收到DNF标记，YES/NO
	 */
	private int DNFStatus;
	/**
	 * 状态机状态：STA_PROTECTION/STA_IDLE
	 */
	private int StateMachineStatus;
	/**
	 * 收到当前PDU的结点
	 */
	private String NECarriedWithCurPckt;
	/**
	 * East端口状态：NONBLOCK/BOCKED
	 */
	private int EastPortStatus;
	/**
	 * West端口状态：NONBLOCK/BOCKED
	 */
	private int WastPortStatus;
	/**
	 * 本结点Mac地址
	 */
	private String CurNodeMacAddr;
	
    /**
     * 兼容版本状态，STR_DISABLED/STR_ENABLED
     */
    private int CompatibleVersion;
    
    /**
     *RVT模式，RVT_UNKNOWN/NON_RVT/RVT
     */
	private int Rvtmode;
	
	/**
	 * 主环ID
	 */
	private int MajorRingID;
	
	/**
	 * 虚通道状态
	 */
	private int VirChannelSatus;
	
	/**
	 * 虚通道有效的VLAN列表
	 */
	private String VirChannelVlans;
	
	/** 
	* 以太协议类型
	* */
	private int EthType = -1;
	/** 
	* 是否开启环回检测
	* */
	private int LoopDetect = -1;
	/** 
	* 虚通道作为备用的业务VLAN
	* */
	private String Vlanlist;
	/** 
	* 入口端口MEP
	* */
	private int IngressPortMEPId = -1;
	/** 
	* 入口端口MA
	* */
	private int IngressPortMAId = -1;
	/** 
	* 入口端口MD
	* */
	private int IngressPortMDId = -1;
	/** 
	* EastEgress端口MEP
	* */
	private int EastegressPortMEPId = -1;
	/** 
	* EastEgress端口MA
	* */
	private int EastegressPortMAId = -1;
	/** 
	* EastEgress端口MD
	* */
	private int EastegressPortMDId = -1;
	/** 
	* WestEgress端口MEP
	* */
	private int WestegressPortMEPId = -1;
	/** 
	* WestEgress端口MA
	* */
	private int WestegressPortMAId = -1;
	/** 
	* WestEgress端口MD
	* */
	private int WestegressPortMDId = -1;
	/** 
	* Internode
	* */
	private int Internode = -1;
	/** 
	* Multifailure
	* */
	private int Multifailure = -1;
	
	
	
	
	
	
	
	
	
	
   /**
     * 获取环保护ID
     * @return 环保护ID
     */
    public int getErpsID() {
        // Returns 0 until setErpsID is called, because the field has no initialiser.
        return ErpsID;
    }
    /**
     * 获取虚通道作为备用的业务VLAN
     * @return 虚通道作为备用的业务VLAN
     */
    public String getVlanlist() {
		// Null until setVlanlist is called; the text is kept exactly as passed, and the VLAN list
		// is not parsed.
		return Vlanlist;
	}
    /**
     * 设置虚通道作为备用的业务VLAN
     * @param vlanlist
     */
	public void setVlanlist(String vlanlist) {
		Vlanlist = vlanlist;
	}
	/**
	 * Starts at -1 rather than 0, and the matching setter writes any int without validation.
	 */
	public int getIngressPortMEPId() {
		return IngressPortMEPId;
	}
	public void setIngressPortMEPId(int ingressPortMEPId) {
		IngressPortMEPId = ingressPortMEPId;
	}
	public int getIngressPortMAId() {
		return IngressPortMAId;
	}
	public void setIngressPortMAId(int ingressPortMAId) {
		IngressPortMAId = ingressPortMAId;
	}
	public int getIngressPortMDId() {
		return IngressPortMDId;
	}
	public void setIngressPortMDId(int ingressPortMDId) {
		IngressPortMDId = ingressPortMDId;
	}
	/**
	 * The MEP, MA and MD IDs of each port are independent fields, so setting one leaves the other
	 * two at whatever they held, which is -1 by default.
	 */
	public int getEastegressPortMEPId() {
		return EastegressPortMEPId;
	}
	public void setEastegressPortMEPId(int eastegressPortMEPId) {
		EastegressPortMEPId = eastegressPortMEPId;
	}
	public int getEastegressPortMAId() {
		return EastegressPortMAId;
	}
	public void setEastegressPortMAId(int eastegressPortMAId) {
		EastegressPortMAId = eastegressPortMAId;
	}
	public int getEastegressPortMDId() {
		return EastegressPortMDId;
	}
	public void setEastegressPortMDId(int eastegressPortMDId) {
		EastegressPortMDId = eastegressPortMDId;
	}
	public int getWestegressPortMEPId() {
		return WestegressPortMEPId;
	}
	public void setWestegressPortMEPId(int westegressPortMEPId) {
		WestegressPortMEPId = westegressPortMEPId;
	}
	public int getWestegressPortMAId() {
		return WestegressPortMAId;
	}
	public void setWestegressPortMAId(int westegressPortMAId) {
		WestegressPortMAId = westegressPortMAId;
	}
	public int getWestegressPortMDId() {
		return WestegressPortMDId;
	}
	public void setWestegressPortMDId(int westegressPortMDId) {
		WestegressPortMDId = westegressPortMDId;
	}
	/**
	 * Internode and Multifailure also default to -1 and are returned exactly as last set.
	 */
	public int getInternode() {
		return Internode;
	}
	public void setInternode(int internode) {
		Internode = internode;
	}
	public int getMultifailure() {
		return Multifailure;
	}
	public void setMultifailure(int multifailure) {
		Multifailure = multifailure;
	}
	
	/**
	 * Writes the same field that getErpsID reads; any int is accepted, including 0 and negative
	 * values.
	 */
	public void setErpsID(int erpsID) {
        ErpsID = erpsID;
    }

    

    /**
     * 获取East单板ID
     * @return East单板ID
     */
    public int getEastBid() {
        // The east, west and RPL ports are each located by a board, subboard and port triple held
        // in separate fields, so a complete location needs all three setters.
        return EastBid;
    }
    /**
     * 设置EastBid单板ID
     * @param eastBid
     */
    public void setEastBid(int eastBid) {
        EastBid = eastBid;
    }

    

    /**
     * 获取Easter单板所在子槽位ID
     * @return 单板所在子槽位ID
     */
    public int getEastSubBd() {
        return EastSubBd;
    }
    /**
     * 设置East所在子槽位ID
     * @param eastSubBd
     */
    public void setEastSubBd(int eastSubBd) {
        EastSubBd = eastSubBd;
    }

    /**
     * 获取East对应的子版所在单板的端口ID
     * @return East对应的子版所在单板的端口ID
     */
    public int getEastPortID() {
        return EastPortID;
    }

    
    /**
     * 设置East对应的子版所在单板的端口ID
     * @param eastPortID
     */
    public void setEastPortID(int eastPortID) {
        EastPortID = eastPortID;
    }

    /**
     * 获取West单板ID
     * @return West单板ID
     */
    public int getWestBid() {
        return WestBid;
    }

    
    /**
     * 设置West单板ID
     * @param westBid
     */
    public void setWestBid(int westBid) {
        WestBid = westBid;
    }

    /**
     * 获取West单板所在子槽位ID
     * @return West单板所在子槽位ID
     */
    public int getWestSubBd() {
        return WestSubBd;
    }

    
    /**
     * 设置West单板所在子槽位ID
     * @param westSubBd
     */
    
    public void setWestSubBd(int westSubBd) {
        WestSubBd = westSubBd;
    }

    
    /**
     * 获取West单板所在子槽位所在端口ID
     * @return West单板所在子槽位所在端口ID
     */
    public int getWestPortID() {
        return WestPortID;
    }
    /**
     * 设置West单板所在子槽位所在端口ID
     */
    
    public void setWestPortID(int westPortID) {
        WestPortID = westPortID;
    }

    /**
     * 获取RPL所在单板ID
     * @return RPL所在单板ID
     */
    public int getRplBid() {
        // The RPL location triple is stored independently of IsRplOwner and of the east and west
        // triples; nothing here ties these values together.
        return RplBid;
    }
    
    /**
     * 设置RPL所在单板ID
     * @param rplBid ,RPL所在单板ID
     */
    public void setRplBid(int rplBid) {
        RplBid = rplBid;
    }

    /**
     * 获取RPL所在单板子槽位ID
     * @return  RPL所在单板子槽位ID
     */
    public int getRplSubBd() {
        return RplSubBd;
    }
   /**
    * 设置RPL所在单板子槽位ID
    * @param rplSubBd
    */
    public void setRplSubBd(int rplSubBd) {
        RplSubBd = rplSubBd;
    }

    /**
     *  获取RPL所在子单板端口
     * @return RPL所在子单板端口
     */
    public int getRplPortID() {
        return RplPortID;
    }

    
    /**
     * 设置RPL所在子单板端口
     * @param rplPortID 
     */
    public void setRplPortID(int rplPortID) {
        RplPortID = rplPortID;
    }

    /**
     * 获取RPL节点标识
     * @return RPL节点标识： ENABLED/DISABLENED
     */
    public int getIsRplOwner() {
        return IsRplOwner;
    }
    
    /**
     * 设置是否为RPL节点标识
     * @param isRplOwner RPL节点标识： ENABLED/DISABLENED
     */
    public void setIsRplOwner(int isRplOwner) {
        IsRplOwner = isRplOwner;
    }

    /**
     * 获取Des MAC地址
     * @return Des MAC地址
     */
    public String getDesNodeMacAddr() {
        // Returns null until setDesNodeMacAddr runs; after that it holds either the caller's
        // dashed text or the result of strToMAC.
        return DesNodeMacAddr;
    }

    /**
     * 设置Des MAC地址，不含"-"分隔符时先转换为MAC格式
     * @param desNodeMacAddr Des MAC地址
     */
    
    public void setDesNodeMacAddr(String desNodeMacAddr) {
    	// indexOf returns -1 when there is no dash and 0 when the text starts with one, and both
    	// cases go to strToMAC. For example, "A1B2C3D4E5F6" gives -1 and is converted, while
    	// "A1-B2-C3-D4-E5-F6" gives 2 and is kept. A null argument throws NullPointerException
    	// here.
    	if(0>=desNodeMacAddr.indexOf("-")){
        DesNodeMacAddr = TEConvertUtil.strToMAC(desNodeMacAddr);}
        else{
        	// A dash at index 1 or later marks the text as already separated, so it is stored
        	// without conversion.
        	DesNodeMacAddr= desNodeMacAddr;
        }
    }

    /**
     * 获取本端MAC地址
     * @return 本端MAC地址
     */
    public String getCurNodeMacAddr() {
        // Null until setCurNodeMacAddr runs.
        return CurNodeMacAddr;
    }

    
    /**
     * 设置本端MAC地址
     * @param curNodeMacAddr 本端MAC地址
     */
    public void setCurNodeMacAddr(String curNodeMacAddr) {
    	// Follows the same rule as setDesNodeMacAddr: text with no dash, or whose first dash is at
    	// index 0, goes through strToMAC. Null input fails at indexOf.
    	if(0>=curNodeMacAddr.indexOf("-")){
        CurNodeMacAddr = TEConvertUtil.strToMAC(curNodeMacAddr);}
        else{
        	CurNodeMacAddr=curNodeMacAddr;
        }		
    }

    /**
     * 获取HoldOffTime
     * @return HoldOffTime
     */
    public int getHoldOffTime() {
        return HoldOffTime;
    }

    
    /**
     * 设置HoldOffTime
     * @param holdOffTime HoldOffTime
     */
    public void setHoldOffTime(int holdOffTime) {
        // The timers are stored as given with no unit conversion, so the caller must supply the
        // unit named on each field: 5 means 5 ms here and in GuardTime, but 5 minutes in WtrTime.
        HoldOffTime = holdOffTime;
    }

    /**
     * 获取WtrTime
     * @return  WtrTime
     */
    public int getWtrTime() {
        return WtrTime;
    }
    
    /**
     * 设置WtrTime
     * @param wtrTime WtrTime
     */

    public void setWtrTime(int wtrTime) {
        WtrTime = wtrTime;
    }

    
    /**
     * 获取GuardTime
     * @return GuardTime
     */
    public int getGuardTime() {
        return GuardTime;
    }

   
    /**
     * 设置GuardTime
     * @param guardTime  GuardTime
     */
    public void setGuardTime(int guardTime) {
        GuardTime = guardTime;
    }

    
    
   /**
    * 获取EntityLevel
    * @return EntityLevel
    */
    public int getEntityLevel() {
        return EntityLevel;
    }

    
    
    /**
     * 设置EntityLevel
     * @param entityLevel EntityLevel
     */
    public void setEntityLevel(int entityLevel) {
        // EntityLevel defaults to 0 and is stored without a range check.
        EntityLevel = entityLevel;
    }

    
    /**
     * 获取RapsInterval
     * @return RapsInterval
     */
    public int getRapsInterval() {
        return RapsInterval;
    }

   
   /**
    * 设置RapsInterval
    * @param rapsInterval
    */
    public void setRapsInterval(int rapsInterval) {
        // Kept as a raw int; no unit is applied or checked.
        RapsInterval = rapsInterval;
    }

    
    /**
     * 获取CtrlVlan ID
     * @return CtrlVlan ID
     */
    public int getCtrlVlan() {
        return CtrlVlan;
    }

    
    /**
     * 设置CtrlVlan ID
     * @param ctrlVlan  CtrlVlan ID
     */
    public void setCtrlVlan(int ctrlVlan) {
        // Any int is stored; the value is not compared with the VLAN range, Vlanlist or
        // VirChannelVlans.
        CtrlVlan = ctrlVlan;
    }

    
    /**
     * 获 取LastSwitchReq
     * @return LastSwitchReq
     */
    public int getLastSwitchReq() {
        return LastSwitchReq;
    }

    
    /**
     * 设置LastSwitchReq
     * @param lastSwitchReq  LastSwitchReq
     */
    public void setLastSwitchReq(int lastSwitchReq) {
        // Holds a coded request as an int, and the code is not validated here.
        LastSwitchReq = lastSwitchReq;
    }

    
    /**
     * 获取 RBStatus
     * @return RBStatus
     */
    public int getRBStatus() {
        return RBStatus;
    }

    
    /**
     * 设置 RBStatus
     * @param status 设置 RBStatus
     */
    public void setRBStatus(int status) {
       // The parameter is named status but writes only RBStatus; setDNFStatus uses the same
       // parameter name for DNFStatus.
       RBStatus = status;
    }

    /**
     * 获取 DNFStatus
     * @return DNFStatus
     */
    public int getDNFStatus() {
        return DNFStatus;
    }

    
    /**
     * 设置 DNFStatus
     * @param status DNFStatus
     */
    public void setDNFStatus(int status) {
       DNFStatus = status;
    }

    public int getStateMachineStatus() {
        return StateMachineStatus;
    }

    
    
    /**
     * Stores the state code unchanged, and no transition rules are enforced, so any value can
     * replace any other.
     */
    public void setStateMachineStatus(int stateMachineStatus) {
        StateMachineStatus = stateMachineStatus;
    }

    
    
    /**
     * Null until setNECarriedWithCurPckt runs.
     */
    public String getNECarriedWithCurPckt() {
        return NECarriedWithCurPckt;
    }
    
    
    public void setNECarriedWithCurPckt(String carriedWithCurPckt) {
        // Applies the same dash test as the other MAC setters, so "A1B2C3D4E5F6" is converted and
        // dashed text is kept.
        if(0>=carriedWithCurPckt.indexOf("-")){
        NECarriedWithCurPckt = TEConvertUtil.strToMAC(carriedWithCurPckt);}
        else{
        	NECarriedWithCurPckt=carriedWithCurPckt;
        }
    }

    public int getEastPortStatus() {
        return EastPortStatus;
    }

    
    public void setEastPortStatus(int eastPortStatus) {
        EastPortStatus = eastPortStatus;
    }

    
    /**
     * Written independently of EastPortStatus, so the two fields can hold any pair of values at
     * once.
     */
    public int getWastPortStatus() {
        return WastPortStatus;
    }

    
    public void setWastPortStatus(int wastPortStatus) {
        WastPortStatus = wastPortStatus;
    }
    
    /**
     * Returns 0 until set, since CompatibleVersion has no initialiser.
     */
    public  int getCompatibleVersion(){
    	return CompatibleVersion;
    }
    
    public void setCompatibleVersion(int compatibleVersion){
		CompatibleVersion=compatibleVersion;
	}

	/**
	 * Rvtmode also defaults to 0, and its setter stores any int.
	 */
	public int getRvtmode() {
		return Rvtmode;
	}

	public void setRvtmode(int rvtmode) {
		Rvtmode = rvtmode;
	}
	
	/**
	 * 获取到虚通道状态
	 * @return
	 */
	public int getVirChannelSatus() {
		// VirChannelSatus defaults to 0 and is returned as last set.
		return VirChannelSatus;
	}
	/**
	 * 设置虚通道状态
	 * @param virChannelSatus
	 */
	public void setVirChannelSatus(int virChannelSatus) {
		VirChannelSatus = virChannelSatus;
	}
	/**
	 * 获取到虚通道有效的VLAN列表
	 * @return
	 */
	public String getVirChannelVlans() {
		// Null until setVirChannelVlans runs; the list text is stored whole and is kept separate
		// from Vlanlist.
		return VirChannelVlans;
	}
	/**
	 * 设置虚通道有效的VLAN列表
	 * @param virChannelVlans
	 */
	public void setVirChannelVlans(String virChannelVlans) {
		VirChannelVlans = virChannelVlans;
	}
	/**
	 * 获取主环ID
	 * @return
	 */
	public int getMajorRingID() {
		return MajorRingID;
	}
	/**
	 * 设置主环ID
	 * @param majorRingID
	 */
	public void setMajorRingID(int majorRingID) {
		MajorRingID = majorRingID;
	}
	/**
	 * EthType and LoopDetect start at -1, so both return -1 until their setters are called.
	 */
	public int getEthType() {
		return EthType;
	}
	public void setEthType(int ethType) {
		EthType = ethType;
	}
	public int getLoopDetect() {
		return LoopDetect;
	}
	public void setLoopDetect(int loopDetect) {
		LoopDetect = loopDetect;
	}
	
	
}
