/*
 * List of per-NE AsnDynBoardNEInfo entries; it is the type of neList in AsnDynBoardNftoC.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_staticdata;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnDynBoardNftoCSeqOf extends BaseFStructList<AsnDynBoardNEInfo>{
	public AsnDynBoardNftoCSeqOf(){}
	public AsnDynBoardNftoCSeqOf(AsnDynBoardNftoCSeqOf inputData){
		copy(inputData);
	}
	/**
	 * Fixed serial version. Changing it breaks deserialization of lists serialized earlier.
	 */
	private static final long serialVersionUID = -8775268358007602676L;
}
