/*
 * Request to synchronize features device by device. It holds the requesting user, a client serial
 * number that starts at zero, and a list of target devices, each with its own feature list. Only
 * userId starts as null.
 */
package com.huawei.vmf.adapter.asn.common;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 
 * 按设备同步能力请求类
 */
@NiClass
public class AsnDevSyncFeatureListReq extends BaseFStruct {

	public AsnDevSyncFeatureListReq() {
	}

	public AsnDevSyncFeatureListReq(AsnDevSyncFeatureListReq arg) {
		copy(arg);
	}

	/** 操作请求人ID */
	public BigInteger userId;
	/** 消息请求流水号 */
	public BigInteger iClientId = BigInteger.valueOf(0);
	/** 目的设备与能力集合 */
	public AsnDevAndFeatureInfoList oDevFeatureList = new AsnDevAndFeatureInfoList();

}
