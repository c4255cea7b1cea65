/*
 * Response to the basic name info request, holding an error-info return plus a list of
 * AsnJNIBasicNameInfo entries. Both fields start as empty instances.
 */
package com.huawei.trans.fasn.asn_fiber.ems_jni_fiber;

import com.huawei.trans.fasn.asn_util.asn_util.AsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 获取名称信息<br/>
 *  
 */
@NiClass
public class AsnJNIGetBasicNameInfoRsp  extends BaseFStruct
{
	// 返回值
	public AsnErrInfoReturn result = new AsnErrInfoReturn();

	// 端口信息列表
	public AsnJNIBasicNameInfoList nameInfoList = new AsnJNIBasicNameInfoList();

	public AsnJNIGetBasicNameInfoRsp()
	{
	}

	public AsnJNIGetBasicNameInfoRsp(AsnJNIGetBasicNameInfoRsp o)
	{
		copy(o);
	}
}
