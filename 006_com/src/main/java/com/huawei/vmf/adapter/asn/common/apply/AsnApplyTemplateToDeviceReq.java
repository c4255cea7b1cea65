/*
 * Request structure that groups an alarm/event template with the device list it targets, along
 * with an IP address and a user ID as BigIntegers. The template and the device list are created
 * empty at construction. An optional mission ID under tag 0 stays null when it is not used.
 */
package com.huawei.vmf.adapter.asn.common.apply;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.huawei.vmf.adapter.asn.common.AsnIPDeviceInfoList;
import com.huawei.vmf.adapter.asn.nealarmeventsetting.AsnAlarmEventTemplate;

import java.math.BigInteger;

/**
 * <p>【描述】网管向设备下发模板指令请求</p>
 *
 */
@NiClass
public class AsnApplyTemplateToDeviceReq extends BaseFStruct
{

	/** IP地址  */
	public BigInteger ipAddress;

	/** 用户标识  */
	public BigInteger userId;

	/** 下发的设备列表  */
	public AsnIPDeviceInfoList deviceList = new AsnIPDeviceInfoList();

	/** 告警事件模板  */
	public AsnAlarmEventTemplate template = new AsnAlarmEventTemplate();

	/** 下发业务ID  */
	@Optional(0)
	public BigInteger poProgressMissionID;

	public AsnApplyTemplateToDeviceReq()
	{
		super();
	}

	public AsnApplyTemplateToDeviceReq(AsnApplyTemplateToDeviceReq arg)
	{
		copy(arg);
	}
}
