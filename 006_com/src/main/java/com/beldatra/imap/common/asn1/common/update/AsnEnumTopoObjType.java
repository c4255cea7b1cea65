package com.beldatra.imap.common.asn1.common.update;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;

/**
 * Framework enum wrapper that holds a topology object type as a plain int, with three named values
 * from 0 to 2.
 */
public class AsnEnumTopoObjType extends BaseFStructEnum
{
	public static final int ITOPONODE = 0;

	public static final int ITOPOMAP = 1;

	public static final int ITOPOLINK = 2;
	
	/**
	 * The Java default of 0 equals ITOPONODE, so a no-argument instance already reads as the node
	 * type.
	 */
	public int value;
	public AsnEnumTopoObjType()
	{
	}

	public AsnEnumTopoObjType(int value)
	{
		this.value = value;
	}

	public AsnEnumTopoObjType(AsnEnumTopoObjType pVal)
	{
		copy(pVal);
	}
}
