/*
 * Delete-NE response with the same single result member as the create-NE response, created with
 * the object; copying uses the inherited copy.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * V8 传送删除网元响应
 */
@NiClass
public class AsnV8TransDeleteNeRsp extends BaseFStruct {
	public AsnSingleReturn result = new AsnSingleReturn();

	public AsnV8TransDeleteNeRsp() {
	}

	public AsnV8TransDeleteNeRsp(AsnV8TransDeleteNeRsp other) {
		copy(other);
	}
}
