package com.huawei.nglct.nemgr.f_interface.marinerumanagement;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * The marine set ruwssbackup rsp message (fields in encoding order).
 */
@NiClass
public class AsnMarineSetRUWSSBackupRsp extends BaseFStruct
{
	/**
	 * Created with the message, so a fresh response never has a null result.
	 */
	public AsnSingleReturn result = new AsnSingleReturn();

	public AsnMarineSetRUWSSBackupRsp()
	{
	}
}
