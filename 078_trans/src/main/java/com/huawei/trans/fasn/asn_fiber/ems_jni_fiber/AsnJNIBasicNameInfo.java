/*
 * Name details for one port: its AsnPortIndex plus the NE, shelf, board and port names held as raw
 * byte arrays that stay null until filled. It is the element type of AsnJNIBasicNameInfoList.
 */
package com.huawei.trans.fasn.asn_fiber.ems_jni_fiber;

import com.huawei.trans.fasn.asn_common.ems_common.AsnPortIndex;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 获取名称信息
 *  
 */
@NiClass
public class AsnJNIBasicNameInfo  extends BaseFStruct
{
	// 端口ID
	public AsnPortIndex portIndex = new AsnPortIndex();

	// 网元名称
	public byte[] neName;

	// 框名称
	public byte[] shelfName;

	// 插槽名称
	public byte[] boardName;

	// 端口名称
	public byte[] portName;

	public AsnJNIBasicNameInfo()
	{
	}

	/**
	 * Copy constructor; fills this instance from o through the inherited copy method.
	 */
	public AsnJNIBasicNameInfo(AsnJNIBasicNameInfo o)
	{
		copy(o);
	}
}
