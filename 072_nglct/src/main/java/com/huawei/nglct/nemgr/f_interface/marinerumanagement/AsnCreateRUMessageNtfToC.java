package com.huawei.nglct.nemgr.f_interface.marinerumanagement;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * The create rumessage ntf to c message (fields in encoding order).
 */
@NiClass
public class AsnCreateRUMessageNtfToC extends BaseFStruct
{
	/**
	 * Created with the message, so a fresh notification never has a null ruInfo.
	 */
	public AsnMarineRUForTOPO ruInfo = new AsnMarineRUForTOPO();

	public AsnCreateRUMessageNtfToC()
	{
	}
}
