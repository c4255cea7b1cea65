/*
 * Request for setting standard power with BigInteger user, mission and request-type fields, unlike
 * the int fields of AsnSetStdPowNewReq. It implements AsnMultiNEUtil, whose getObjList hands out
 * the port list.
 */
package com.huawei.vmf.adapter.asn.devicemgr;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.vmf.adapter.asn.nesyntime.AsnMultiNEUtil;

import java.math.BigInteger;

@SuppressWarnings("all")
@NiClass
public class AsnSetStdPowReq extends BaseFStruct implements AsnMultiNEUtil {

	/**
	 * 用户ID
	 */
	public BigInteger userID;

	/**
	 * 任务ID
	 */
	public BigInteger missionID;

	/**
	 * 设置类型
	 */
	public BigInteger reqType;

	/**
	 * 端口信息
	 */
	public AsnPowerPortIndexList portList = new AsnPowerPortIndexList();
	
	public AsnSetStdPowReq(){}
	
	public AsnSetStdPowReq(AsnSetStdPowReq req) {
		this.copy(req);
	}

	/**
	 * Returns the portList field itself, so changes made through the returned list also change
	 * this request.
	 */
	@Override
	public AsnPowerPortIndexList getObjList() {
		return portList;
	}

}
