/*
 * Typed list of AsnJNIBasicNameInfo entries, carried as nameInfoList in the basic name info
 * response.
 */
package com.huawei.trans.fasn.asn_fiber.ems_jni_fiber;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 获取名称信息
 *  
 */
@NiClass
public class AsnJNIBasicNameInfoList extends BaseFStructList<AsnJNIBasicNameInfo>
{
	/**
	 * Fixed serialization ID; changing it breaks deserialization of previously serialized lists.
	 */
	private static final long serialVersionUID = 2911939541137245791L;

	public AsnJNIBasicNameInfoList()
	{
	}

	public AsnJNIBasicNameInfoList(AsnJNIBasicNameInfoList o)
	{
		copy(o);
	}
}
