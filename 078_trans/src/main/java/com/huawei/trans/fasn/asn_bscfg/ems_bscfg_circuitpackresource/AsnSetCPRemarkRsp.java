/*
 * Response holding an overall AsnSingleReturn result plus cpRetList, an AsnNESlotWithResultList
 * whose entries each carry a result for one slot; both members are constructed with the instance.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_circuitpackresource;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * struct AsnSetCPRemarkRsp
 * 
 *
 */
@NiClass
public class AsnSetCPRemarkRsp extends BaseFStruct {

	public AsnNESlotWithResultList cpRetList = new AsnNESlotWithResultList();
	public AsnSingleReturn result = new AsnSingleReturn();

	public AsnSetCPRemarkRsp() {
	}

	public AsnSetCPRemarkRsp(AsnSetCPRemarkRsp rhs) {
		copy(rhs);
	}
}
