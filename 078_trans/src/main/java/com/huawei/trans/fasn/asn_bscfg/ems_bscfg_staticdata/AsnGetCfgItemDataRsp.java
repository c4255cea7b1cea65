/*
 * Response to the configuration item query. It carries an AsnErrInfoReturn result, unlike the
 * AsnSingleReturn used by the other responses here, and the returned item list.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_staticdata;

import com.huawei.trans.fasn.asn_util.asn_util.AsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnGetCfgItemDataRsp extends BaseFStruct {
	// 结果描述
	public AsnErrInfoReturn result = new AsnErrInfoReturn();
	// 配置项列表
	public AsnNMInfoList cfgItemList = new AsnNMInfoList();

	public AsnGetCfgItemDataRsp() {

	}

	/**
	 * Field initializers run before this body, so result and cfgItemList exist before copy runs.
	 */
	public AsnGetCfgItemDataRsp(AsnGetCfgItemDataRsp inputData) {
		copy(inputData);
	}
}
