/*
 * Pairs neID, slotID and portID with an AsnSingleReturn, and the copy constructor uses the
 * inherited copy.
 */
package com.huawei.nglct.nemgr.f_interface.asncommon;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnPortResult extends BaseFStruct {
	public int neID;

	public int slotID;

	public int portID;

	/**
	 * Initialized here so that a default-built instance starts with a non-null result.
	 */
	public AsnSingleReturn result = new AsnSingleReturn();

	public AsnPortResult() {

	}

	public AsnPortResult(final AsnPortResult c) {
		copy(c);
	}
}
