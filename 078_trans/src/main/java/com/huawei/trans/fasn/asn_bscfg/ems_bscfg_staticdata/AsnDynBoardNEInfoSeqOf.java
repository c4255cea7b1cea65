/*
 * List of AsnDynBoardInfo board entries; it is the type of cpList in AsnDynBoardNEInfo.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_staticdata;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnDynBoardNEInfoSeqOf extends BaseFStructList<AsnDynBoardInfo>{
	public AsnDynBoardNEInfoSeqOf(){}
	public AsnDynBoardNEInfoSeqOf(AsnDynBoardNEInfoSeqOf inputData){
		copy(inputData);
	}
	/**
	 * Fixed serial version. Changing it breaks deserialization of lists serialized earlier.
	 */
	private static final long serialVersionUID = 7749200708093273656L;
}
