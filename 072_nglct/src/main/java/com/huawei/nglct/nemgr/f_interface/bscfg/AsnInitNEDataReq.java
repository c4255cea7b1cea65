/*
 * Request with a plain int user ID and a list of NE IDs that starts empty; the copy constructor
 * uses the inherited copy.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNEIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 初始化网元数据请求
 */
@NiClass
public class AsnInitNEDataReq extends BaseFStruct {
	public int userID;
	public AsnNEIDList neidList = new AsnNEIDList();

	public AsnInitNEDataReq() {
	}

	public AsnInitNEDataReq(AsnInitNEDataReq other) {
		copy(other);
	}
}
