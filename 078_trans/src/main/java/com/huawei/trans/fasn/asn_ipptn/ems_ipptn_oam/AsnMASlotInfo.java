/*
 * Links one MA, identified by mdIndex, maIndex and serviceIndex, to the slots it occupies. Each
 * AsnOamSlotInfo in maSlotList lists that slot's logical ports in turn.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_oam;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**   
* @Title: AsnMASlotInfo.java  
*/
@NiClass
public class AsnMASlotInfo extends BaseFStruct{

	public BigInteger mdIndex;
	//MA索引
	public BigInteger maIndex;
	public BigInteger serviceIndex;
	//ma所属slot信息列表
	public AsnOamSlotInfoList maSlotList = new AsnOamSlotInfoList();
	public AsnMASlotInfo(){
		super();
	}
	public AsnMASlotInfo(final AsnMASlotInfo other){
		this.copy(other);
	}
	
}
