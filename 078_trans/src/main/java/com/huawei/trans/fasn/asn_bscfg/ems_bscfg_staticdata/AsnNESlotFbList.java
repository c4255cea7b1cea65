/*
 * List of AsnNESlotFb entries; it is the type of neslotfblist in AsnDynBoardFBInfoRsp.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_staticdata;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnNESlotFbList extends BaseFStructList<AsnNESlotFb>{
	public AsnNESlotFbList(){}
	public AsnNESlotFbList(AsnNESlotFbList inputData){
		copy(inputData);
	}
	/**
	 * Fixed serial version. Changing it breaks deserialization of lists serialized earlier.
	 */
	private static final long serialVersionUID = 3547830302142069871L;
}
