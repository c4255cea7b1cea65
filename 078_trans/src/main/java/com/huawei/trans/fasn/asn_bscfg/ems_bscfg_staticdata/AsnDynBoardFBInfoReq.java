/*
 * Request that names the NE slots whose fb data is wanted; the matching response is
 * AsnDynBoardFBInfoRsp.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_staticdata;

import com.huawei.trans.fasn.asn_common.ems_common.AsnNESlotsList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnDynBoardFBInfoReq extends BaseFStruct{
	public AsnDynBoardFBInfoReq(){}
	/**
	 * The field initializer below runs before this body, so neslotslist already exists when copy
	 * runs.
	 */
	public AsnDynBoardFBInfoReq(AsnDynBoardFBInfoReq inputData){
		copy(inputData);
	}
	//网元槽位信息列表
	public AsnNESlotsList neslotslist = new AsnNESlotsList();
}
