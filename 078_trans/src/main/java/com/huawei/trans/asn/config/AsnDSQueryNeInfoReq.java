/*
 * Request for network element details, carrying a mission number and the list of device IDs to
 * look up.
 */
package com.huawei.trans.asn.config;

import com.huawei.network.qasn.asnutil.AsnIntList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询网元信息请求
 *
 */
@NiClass
public class AsnDSQueryNeInfoReq extends BaseFStruct {
	public int missionID;
	public AsnIntList devIDList = new AsnIntList();

	public AsnDSQueryNeInfoReq() {
	}

	public AsnDSQueryNeInfoReq(AsnDSQueryNeInfoReq clone) {
		copy(clone);
	}
}
