/*
 * Typed list of AsnStnEleCable entries; encoding and copying come from BaseFStructList, and the
 * copy constructor fills the new list through the inherited copy.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * AsnStnEleCableList ::= SEQUENCE OF AsnStnEleCable
 */
@NiClass
public class AsnStnEleCableList extends BaseFStructList<AsnStnEleCable>
{
	private static final long serialVersionUID = 1L;

	public AsnStnEleCableList()
	{
	}

	public AsnStnEleCableList(AsnStnEleCableList arg)
	{
		copy(arg);
	}
}
