/*
 * Pairs a slot id with the logical ports on that slot. AsnMASlotInfo lists these per MA, giving
 * the path MA, then slot, then logical port, then VLAN list.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_oam;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**   
* @Title: AsnOamSlotInfo.java  
*/
@NiClass
public class AsnOamSlotInfo extends BaseFStruct{

	//槽位ID
	public BigInteger slotID;
   //逻辑端口列表
	public AsnOamLogicPortList logicPortList = new AsnOamLogicPortList();
	public AsnOamSlotInfo(){
		super();
	}
	public AsnOamSlotInfo(final AsnOamSlotInfo other){
		this.copy(other);
	}
	
}
