/*
 * Top-level dynamic board message: a result description and neList, in which each
 * AsnDynBoardNEInfo holds one NE's boards. Both members start empty.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_staticdata;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnDynBoardNftoC extends BaseFStruct{
	public AsnDynBoardNftoC(){}
	public AsnDynBoardNftoC(AsnDynBoardNftoC inputData){
		// Field initializers below run before this body, so result and neList exist before copy
		// runs.
		copy(inputData);
	}
	//结果描述
	public AsnSingleReturn result = new AsnSingleReturn();
	//网元板卡信息
	public AsnDynBoardNftoCSeqOf neList = new AsnDynBoardNftoCSeqOf();
}
