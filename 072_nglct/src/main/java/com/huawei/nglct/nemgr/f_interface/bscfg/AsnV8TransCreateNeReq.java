/*
 * Create-NE request: neID has no default and stays null until set, createNEPara starts as a new
 * object, and nExAttribList is the optional member with tag 0, null by default.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNVSList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.Optional;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * V8 传送创建网元请求：网元ID、创建参数，可选扩展属性
 */
@NiClass
public class AsnV8TransCreateNeReq extends BaseFStruct {
	public BigInteger neID;
	public AsnNECreatePara createNEPara = new AsnNECreatePara();
	@Optional(0)
	public AsnNVSList nExAttribList = null;

	public AsnV8TransCreateNeReq() {
	}

	public AsnV8TransCreateNeReq(AsnV8TransCreateNeReq other) {
		copy(other);
	}
}
