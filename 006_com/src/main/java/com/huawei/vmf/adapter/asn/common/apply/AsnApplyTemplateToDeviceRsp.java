/*
 * Reply structure holding a single processing result of the shared utility result type; the result
 * is created at construction, so a freshly built reply already has one to fill.
 */
package com.huawei.vmf.adapter.asn.common.apply;

import com.huawei.network.qasn.m_q_ip_dmf.AsnDmsUtilResult;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * <p>【描述】网管向设备下发模板指令响应</p>
 *
 */
@NiClass
public class AsnApplyTemplateToDeviceRsp extends BaseFStruct
{

	/** 处理结果  */
	public AsnDmsUtilResult oResult = new AsnDmsUtilResult();

	public AsnApplyTemplateToDeviceRsp()
	{
		super();
	}

	public AsnApplyTemplateToDeviceRsp(AsnApplyTemplateToDeviceRsp arg)
	{
		copy(arg);
	}
}
