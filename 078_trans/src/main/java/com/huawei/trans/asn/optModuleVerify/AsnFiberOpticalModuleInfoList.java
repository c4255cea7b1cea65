/*
 * A typed list of AsnFiberOpticalModuleInfo records, held by the consistency query response as its
 * per-fiber results. Copying goes through the inherited copy.
 */
package com.huawei.trans.asn.optModuleVerify;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnFiberOpticalModuleInfoList extends
		BaseFStructList<AsnFiberOpticalModuleInfo> {

	private static final long serialVersionUID = 3306841182804583317L;

	public AsnFiberOpticalModuleInfoList() {
		super();
	}

	public AsnFiberOpticalModuleInfoList(AsnFiberOpticalModuleInfoList arg) {
		copy(arg);
	}
}
