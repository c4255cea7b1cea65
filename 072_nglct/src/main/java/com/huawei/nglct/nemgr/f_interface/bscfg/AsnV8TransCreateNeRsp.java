/*
 * Response to the create-NE request holding only a result, created with the object; the copy
 * constructor uses the inherited copy.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * V8 传送创建网元响应
 */
@NiClass
public class AsnV8TransCreateNeRsp extends BaseFStruct {
	public AsnSingleReturn result = new AsnSingleReturn();

	public AsnV8TransCreateNeRsp() {
	}

	public AsnV8TransCreateNeRsp(AsnV8TransCreateNeRsp other) {
		copy(other);
	}
}
