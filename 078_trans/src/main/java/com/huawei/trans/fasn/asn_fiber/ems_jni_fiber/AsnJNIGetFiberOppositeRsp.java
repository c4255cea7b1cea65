/*
 * Response to the fiber-opposite query, holding an error-info return and a list of current and
 * opposite end pairs. Both fields start as empty instances rather than null.
 */
package com.huawei.trans.fasn.asn_fiber.ems_jni_fiber;

import com.huawei.trans.fasn.asn_util.asn_util.AsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询单板法兰端的对端信息<br/>
 *  
 */
@NiClass
public class AsnJNIGetFiberOppositeRsp  extends BaseFStruct
{
	// 返回值
	public AsnErrInfoReturn result = new AsnErrInfoReturn();

	// 出端与其对端的对应关系列表
	public AsnJNIFiberInfoList fiberInfoList = new AsnJNIFiberInfoList();

	public AsnJNIGetFiberOppositeRsp()
	{
	}

	public AsnJNIGetFiberOppositeRsp(AsnJNIGetFiberOppositeRsp o)
	{
		copy(o);
	}
}
