/*
 * Typed list of AsnJNIFiberInfo pairs, returned as fiberInfoList by the fiber-opposite query.
 */
package com.huawei.trans.fasn.asn_fiber.ems_jni_fiber;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询单板法兰端的对端信息<br/>
 *  
 */
@NiClass
public class AsnJNIFiberInfoList  extends BaseFStructList<AsnJNIFiberInfo>
{
	/**
	 * Fixed serialization ID; changing it breaks deserialization of previously serialized lists.
	 */
	private static final long serialVersionUID = -2663706539871966532L;

	public AsnJNIFiberInfoList()
	{
	}

	public AsnJNIFiberInfoList(AsnJNIFiberInfoList o)
	{
		copy(o);
	}
}
