/*
 * A typed list of AsnFiberOpticalInfo entries, used as the fiberInfoList of the consistency query
 * request. The copy constructor passes the source to the inherited copy.
 */
package com.huawei.trans.asn.optModuleVerify;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnFiberOpticalInfoList extends BaseFStructList<AsnFiberOpticalInfo> {

	private static final long serialVersionUID = 2571195210897641390L;

	public AsnFiberOpticalInfoList() {
		super();
	}

	public AsnFiberOpticalInfoList(AsnFiberOpticalInfoList arg) {
		copy(arg);
	}
}
