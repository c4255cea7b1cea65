/*
 * Typed list of AsnNESlotWithResult entries; AsnSetCPRemarkRsp holds one as cpRetList next to its
 * overall result, and the copy constructor delegates to the inherited copy method.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_circuitpackresource;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * struct AsnNESlotWithResult list
 * 
 *
 */
@NiClass
public class AsnNESlotWithResultList extends BaseFStructList<AsnNESlotWithResult> {

	private static final long serialVersionUID = 5403973943729990490L;

	public AsnNESlotWithResultList() {
	}

	public AsnNESlotWithResultList(AsnNESlotWithResultList rhs) {
		copy(rhs);
	}
}
