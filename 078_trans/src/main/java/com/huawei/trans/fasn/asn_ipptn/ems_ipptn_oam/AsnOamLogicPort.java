/*
 * Describes one logical port by type, id, slot and port, with its VLAN list and an optional
 * vlanFilter tagged 0.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_oam;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**   
* @Title: AsnOamLogicPort.java  
*/
@NiClass
public class AsnOamLogicPort extends BaseFStruct{

	public BigInteger logicPortType;
    //逻辑端口ID
	public BigInteger logicPortID;
    //槽位ID
	public BigInteger slotID;
    //端口ID
	public BigInteger portID;
	public AsnOamVlanList vlanList = new AsnOamVlanList();
	/**
	 * vlanFilter is the only optional field and starts null, whereas vlanList is created empty.
	 */
	@Optional(value=0, tagClass = 2)
	public BigInteger vlanFilter;
	public AsnOamLogicPort(){
		super();
	}
	public AsnOamLogicPort(final AsnOamLogicPort other){
		this.copy(other);
	}
	
}
