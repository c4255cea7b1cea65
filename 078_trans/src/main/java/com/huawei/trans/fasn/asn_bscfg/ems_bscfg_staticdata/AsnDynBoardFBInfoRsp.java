/*
 * Response with a result description and, for each NE slot, its fb records in neslotfblist.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_staticdata;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnDynBoardFBInfoRsp extends BaseFStruct{
	public AsnDynBoardFBInfoRsp(){}
	/**
	 * Field initializers below run before this body, so result and neslotfblist exist before copy
	 * runs.
	 */
	public AsnDynBoardFBInfoRsp(AsnDynBoardFBInfoRsp inputData){
		copy(inputData);
	}
	//结果描述
	public AsnSingleReturn result = new AsnSingleReturn();
	//网元槽位信息列表
	public AsnNESlotFbList neslotfblist = new AsnNESlotFbList();
}
