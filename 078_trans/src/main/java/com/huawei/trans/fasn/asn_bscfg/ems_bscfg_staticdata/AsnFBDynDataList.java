/*
 * List of AsnFBDynData records, used as fbList in AsnDynBoardInfo and as fblist in AsnNESlotFb.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_staticdata;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnFBDynDataList extends BaseFStructList<AsnFBDynData>{
	public AsnFBDynDataList(){}
	public AsnFBDynDataList(AsnFBDynDataList inputData){
		copy(inputData);
	}
	/**
	 * Fixed serial version. Changing it breaks deserialization of lists serialized earlier.
	 */
	private static final long serialVersionUID = 5751255706704876459L;
}
