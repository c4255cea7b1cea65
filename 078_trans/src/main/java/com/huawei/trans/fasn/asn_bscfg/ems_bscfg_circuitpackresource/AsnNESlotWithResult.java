/*
 * Pairs a slot, held as an AsnNESlot, with its own AsnSingleReturn result, so each slot carries a
 * separate outcome; AsnNESlotWithResultList gathers these as cpRetList in AsnSetCPRemarkRsp.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_circuitpackresource;

import com.huawei.trans.fasn.asn_common.ems_common.AsnNESlot;
import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * struct AsnNESlotWithResult
 * 
 *
 */
@NiClass
public class AsnNESlotWithResult extends BaseFStruct {

	public AsnNESlot cp = new AsnNESlot();
	public AsnSingleReturn result = new AsnSingleReturn();

	public AsnNESlotWithResult() {
	}

	public AsnNESlotWithResult(AsnNESlotWithResult rhs) {
		copy(rhs);
	}
}
