/*
 * A single name/value pair in which both parts are raw byte arrays, both null until set;
 * AsnNVSList holds a list of these.
 */
package com.huawei.vmf.adapter.asn.devicemgr;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnNameAndValueString extends BaseFStruct
{

	/** 数据项名称  */
	public byte[] name;

	/** 数据项的值  */
	public byte[] value;

	public AsnNameAndValueString()
	{
		super();
	}

	public AsnNameAndValueString(AsnNameAndValueString arg)
	{
		copy(arg);
	}
}
