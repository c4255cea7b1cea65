/*
 * Describes one MEP: the MD, MA and service it belongs to, where it sits (logical port, slot, port
 * and VLAN), and its id, direction and type. Optional fields tagged 0 to 18 follow for the CC,
 * AIS, LCK, port-link, priority and error settings. The six AsnPtnMep structs each carry one group
 * of these same optional fields under their own tag numbers, which start again at 0.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_oam;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnMEPInfo extends BaseFStruct{

	//mdIndex
	public BigInteger mdIndex;
	//maIndex
	public BigInteger maIndex;
	//业务索引
	public BigInteger serviceIndex;
	/**
	 * logicPortType, logicPortID, slotID and portID match the first four fields of
	 * AsnOamLogicPort. Here a single vlan value takes the place of that class's VLAN list.
	 */
	public BigInteger logicPortType;
	public BigInteger logicPortID;
	//slotID
	public BigInteger slotID;
	//portID
	public BigInteger portID;
	//vlan
	public BigInteger vlan;
	//mepID
	public BigInteger mepID; 
	//mep方向
	public BigInteger direction;
	//mepType
	public BigInteger mepType;
	//CC状态 扩展标签
	@Optional(value=0, tagClass = 2)
	public BigInteger ccStatus; 
	//Mep的lag使能特性,0:Disable,1:Enable, 扩展标签
	@Optional(value=1, tagClass = 2)
	public BigInteger lagEnable;
	//AIS状态  扩展标签
	@Optional(value=2, tagClass = 2)
	public BigInteger aisStatus; 
	//AIS级别，取值范围为0或1,0表示CLient,1表示Server  扩展标签
	@Optional(value=3, tagClass = 2)
	public BigInteger aisLevel;
	//AIS发送周期, 取值范围为1，值为1s。  扩展标签
	@Optional(value=4, tagClass = 2)
	public BigInteger aisPeriod; 
	//MM enable,ldm或乙太网环回  扩展标签
	@Optional(value=5, tagClass = 2)
	public BigInteger proactive;
	//端口联动开启 扩展标签
	@Optional(value=6, tagClass = 2)
	public BigInteger portlinkStatus;
	//抑制时间 扩展标签
	@Optional(value=7, tagClass = 2)
	public BigInteger holdoffTime;
	//等待恢复时间 扩展标签
	@Optional(value=8, tagClass = 2)
	public BigInteger wtrtime; 
	//测试信息,loop时,有测试信息的对端MEP   扩展标签
	@Optional(value=9, tagClass = 2)
	public AsnTestInfoList testInfoList;
	
	// 服务层信号 0:NONE;1:Client;2:Server  扩展标签
	// lckstatus为上报值
	@Optional(value=10, tagClass = 2) 
	public BigInteger lckStatus;
	//服务层信号级别 0:Client;1:Server  扩展标签
	@Optional(value=11, tagClass = 2)
	public BigInteger lckLevel; 
	
	/**
	 * Optional fields start null, including the list types pri and testInfoList. Unlike the
	 * required structs in other classes, they are not pre-created, so create them before filling.
	 */
	@Optional(value=12, tagClass = 2)
	public AsnMepPriList pri;
	
	@Optional(value=13, tagClass = 2)
	public BigInteger rmepID;
	//双归保护组信息
	@Optional(value=14, tagClass = 2)
	public BigInteger asymStatus;
	
	@Optional(value=15, tagClass = 2)
	public BigInteger peerVlanID;
	
	@Optional(value=16, tagClass = 2)
	public BigInteger asymExtStatus;
	/**
	 * This errorCode is a plain BigInteger, unlike the AsnSingleReturn errorCode in AsnMAInfo and
	 * lagErrorCode below.
	 */
	@Optional(value=17, tagClass = 2)
	public BigInteger errorCode; //异常查询参数
	@Optional(value=18, tagClass = 2)
	public AsnSingleReturn lagErrorCode; //异常查询参数
	public AsnMEPInfo(){
		super();
	}
	public AsnMEPInfo(final AsnMEPInfo other){
		this.copy(other);
	}
	
}
