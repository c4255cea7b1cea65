package com.huawei.nglct.nemgr.f_interface.marinerumanagement;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * The marine modify ruinternal status rsp message (fields in encoding order).
 */
@NiClass
public class AsnMarineModifyRUInternalStatusRsp extends BaseFStruct
{
	/**
	 * Created with the message, so a fresh response already holds an empty AsnSingleReturn.
	 */
	public AsnSingleReturn result = new AsnSingleReturn();

	public AsnMarineModifyRUInternalStatusRsp()
	{
	}
}
