/*
 * Request structure keyed by a user ID that names devices by IP in a byte-array list and templates
 * in an ID list; both lists start empty and the user ID starts null.
 */
package com.huawei.vmf.adapter.asn.common.apply;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.vmf.adapter.asn.common.AsnIntList;
import com.huawei.vmf.adapter.asn.common.AsnStringList;

import java.math.BigInteger;

/**
 * <p>【描述】查询模板下发状态请求</p>
 *
 */
@NiClass
public class AsnApplyTemplateToDeviceRspReq extends BaseFStruct
{

	/** 用户标识  */
	public BigInteger userId;

	/** 设备IP列表  */
	public AsnStringList deviceIpList = new AsnStringList();

	/** 模板ID列表  */
	public AsnIntList templateIDList = new AsnIntList();

	public AsnApplyTemplateToDeviceRspReq()
	{
		super();
	}

	public AsnApplyTemplateToDeviceRspReq(AsnApplyTemplateToDeviceRspReq arg)
	{
		copy(arg);
	}
}
