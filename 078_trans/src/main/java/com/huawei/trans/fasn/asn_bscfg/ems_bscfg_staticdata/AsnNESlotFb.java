/*
 * Pairs an NE slot with the fb records found there. The slot starts as an empty object. The fb
 * list is optional, with tag number 16 and tag class 0, and stays null until assigned.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_staticdata;

import com.huawei.trans.fasn.asn_common.ems_common.AsnNESlot;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

@NiClass
public class AsnNESlotFb extends BaseFStruct{
	public AsnNESlotFb(){}
	public AsnNESlotFb(AsnNESlotFb inputData){
		copy(inputData);
	}
	//网元槽位结构
	public AsnNESlot neslot = new AsnNESlot();
	/**
	 * Has no initializer, so readers must expect null.
	 */
	@Optional(value = 16, tagClass = 0)public AsnFBDynDataList fblist;
}
