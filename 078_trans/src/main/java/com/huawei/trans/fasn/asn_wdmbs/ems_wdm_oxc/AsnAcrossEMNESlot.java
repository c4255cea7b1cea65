/*
 * Names the slots to query on one NE, with optional extra attributes.
 */
package com.huawei.trans.fasn.asn_wdmbs.ems_wdm_oxc;

import com.huawei.trans.fasn.asn_common.ems_common.AsnNVSList;
import com.huawei.trans.fasn.asn_common.ems_common.AsnSlotIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

@NiClass
public class AsnAcrossEMNESlot extends BaseFStruct
{
	public AsnAcrossEMNESlot() {
	
	}
	public AsnAcrossEMNESlot(AsnAcrossEMNESlot other) {
	   copy(other);
	}
    
	
	/**
	 * A primitive int, unlike the BigInteger NE IDs elsewhere, so it defaults to 0 instead of null
	 * and cannot exceed int range.
	 */
	public int neID;
	public AsnSlotIDList slotIDList = new  AsnSlotIDList();
    @Optional(value=0,tagClass=2)public AsnNVSList exAttribList;
}
