/*
 * Typed list holding AsnTransSlotBoardInfo elements, used as slotBdList in
 * AsnTransNEBoardListGetRsp; the copy constructor delegates to the inherited copy method.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_circuitpack;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Arrays for AsnTransSlotBoardInfo.
 * 
 *
 */
@NiClass
public class AsnTransSlotBoardInfoList extends BaseFStructList<AsnTransSlotBoardInfo> {

	private static final long serialVersionUID = 8592282930060783498L;

	public AsnTransSlotBoardInfoList() {
	}

	public AsnTransSlotBoardInfoList(AsnTransSlotBoardInfoList rsh) {
		copy(rsh);
	}
}
