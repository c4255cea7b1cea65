/*
 * Request for configuration item data: the user ID and the list of items to read. The list starts
 * empty and the user ID stays null until set.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_staticdata;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnGetCfgItemDataReq extends BaseFStruct {
	// 用户ID
	public BigInteger userID;
	// 配置项列表
	public AsnNMInfoList cfgItemList = new AsnNMInfoList();

	public AsnGetCfgItemDataReq() {

	}

	/**
	 * Fills this request from inputData with the inherited copy.
	 */
	public AsnGetCfgItemDataReq(AsnGetCfgItemDataReq inputData) {
		copy(inputData);
	}
}
