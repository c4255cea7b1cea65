/*
 * Framework list of AsnPortIndex elements that adds nothing of its own, and the copy constructor
 * fills it through the inherited copy.
 */
package com.huawei.nglct.nemgr.f_interface.asncommon;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnPortIndexList extends BaseFStructList<AsnPortIndex> {
	private static final long serialVersionUID = 6763532571293098023L;

	public AsnPortIndexList() {

	}

	public AsnPortIndexList(final AsnPortIndexList c) {
		copy(c);
	}
}
