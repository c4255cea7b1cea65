/*
 * Holds neID, slotID and portID as one framework struct, and the copy constructor delegates to the
 * inherited copy.
 */
package com.huawei.nglct.nemgr.f_interface.asncommon;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnPortIndex extends BaseFStruct {
	public int neID;

	public int slotID;

	public int portID;

	public AsnPortIndex() {

	}

	public AsnPortIndex(final AsnPortIndex c) {
		copy(c);
	}
}
