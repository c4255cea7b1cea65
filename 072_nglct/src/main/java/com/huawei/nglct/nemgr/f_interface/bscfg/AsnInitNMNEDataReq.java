/*
 * Like the NE-data request, but its list is an AsnInitNEInfoList, starting empty, rather than an
 * NE ID list; userID is a plain int.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg;

import com.huawei.trans.asn.config.configwizard.AsnInitNEInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 初始化网管侧网元数据请求
 */
@NiClass
public class AsnInitNMNEDataReq extends BaseFStruct {
	public int userID;
	public AsnInitNEInfoList neinfoList = new AsnInitNEInfoList();

	public AsnInitNMNEDataReq() {
	}

	public AsnInitNMNEDataReq(AsnInitNMNEDataReq other) {
		copy(other);
	}
}
