package com.huawei.nglct.nemgr.f_interface.marinerumanagement;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * The marine delete rureturn message (fields in encoding order).
 */
@NiClass
public class AsnMarineDeleteRUReturn extends BaseFStruct
{
	/**
	 * Tells which RU this result belongs to inside AsnMarineDelRURtnList; starts null.
	 */
	public byte[] runame;
	public AsnSingleReturn result = new AsnSingleReturn();

	public AsnMarineDeleteRUReturn()
	{
	}
}
