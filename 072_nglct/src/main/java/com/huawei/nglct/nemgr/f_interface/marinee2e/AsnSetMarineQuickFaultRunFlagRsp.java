package com.huawei.nglct.nemgr.f_interface.marinee2e;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * The set marine quick fault run flag rsp message (fields in encoding order).
 */
@NiClass
public class AsnSetMarineQuickFaultRunFlagRsp extends BaseFStruct
{
	/**
	 * result is created with the object, so it is never null after construction.
	 */
	public AsnSingleReturn result = new AsnSingleReturn();

	public AsnSetMarineQuickFaultRunFlagRsp()
	{
	}
}
