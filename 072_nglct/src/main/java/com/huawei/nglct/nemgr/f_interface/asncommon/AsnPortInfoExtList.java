/*
 * Framework list of AsnPortInfoExt elements with no members of its own, and the copy constructor
 * fills it through the inherited copy method.
 */
package com.huawei.nglct.nemgr.f_interface.asncommon;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnPortInfoExtList extends BaseFStructList<AsnPortInfoExt> {
	private static final long serialVersionUID = -4923550243166801452L;

	public AsnPortInfoExtList() {

	}

	public AsnPortInfoExtList(final AsnPortInfoExtList c) {
		copy(c);
	}
}
