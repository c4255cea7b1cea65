/*
 * Dynamic data of one board. Slot and board type are required. The port list, fb list and fb type
 * list are optional with tag numbers 0, 1 and 2, and have no initializer, so they stay null until
 * assigned.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_staticdata;

import com.huawei.trans.fasn.asn_util.asn_util.AsnIntList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnDynBoardInfo extends BaseFStruct{
	public AsnDynBoardInfo(){}
	/**
	 * Fills this board entry from inputData with the inherited copy.
	 */
	public AsnDynBoardInfo(AsnDynBoardInfo inputData){
		copy(inputData);
	}
	public BigInteger slot;
	public BigInteger cpType;//板卡类型
	/**
	 * Unlike the nested members in most of these structures, this list is not created here, so
	 * readers must expect null.
	 */
	@Optional(value = 0, tagClass = 2)public AsnPortDynDataList portList;//端口列表
	@Optional(value = 1, tagClass = 2)public AsnFBDynDataList fbList;//光模块列表
	@Optional(value = 2, tagClass = 2)public AsnIntList fbTypeList;//光模块类型列表
}
