/*
 * Four int fields plus two members marked @Optional with tags 0 and 1 and tag class 2, a boolean
 * and a list, and the copy constructor delegates to the inherited copy.
 */
package com.huawei.nglct.nemgr.f_interface.asncommon;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

@NiClass
public class AsnPortInfoExt extends BaseFStruct {
	public int portID;

	public int portType;

	public int ifLevel;

	public int addibleType;

	@Optional(value = 0, tagClass = 2)
	public boolean isVirPort;
	public boolean _isVirPort = false;

	@Optional(value = 1, tagClass = 2)
	public AsnVPortMapInfoList vPortMapInfoList;

	public AsnPortInfoExt() {

	}

	public AsnPortInfoExt(final AsnPortInfoExt c) {
		copy(c);
	}
}
