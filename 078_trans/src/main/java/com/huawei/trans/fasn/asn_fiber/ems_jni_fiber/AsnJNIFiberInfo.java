/*
 * One fiber connection expressed as a pair of port indexes, the queried flange end and its
 * opposite end. Both start as empty AsnPortIndex objects, so neither is null on a new instance.
 */
package com.huawei.trans.fasn.asn_fiber.ems_jni_fiber;

import com.huawei.trans.fasn.asn_common.ems_common.AsnPortIndex;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询单板法兰端的对端信息<br/>
 *  
 */
@NiClass
public class AsnJNIFiberInfo  extends BaseFStruct
{
	// 当前法兰端
	public AsnPortIndex curFiberEnd = new AsnPortIndex();

	// 对端法兰端
	public AsnPortIndex otherFiberEnd = new AsnPortIndex();

	public AsnJNIFiberInfo()
	{
	}

	public AsnJNIFiberInfo(AsnJNIFiberInfo o)
	{
		copy(o);
	}
}
