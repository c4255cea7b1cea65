/*
 * Basic description of one device, carried as oDevInfo in AsnDmfGetDevBaseInfoRep. It holds OIDs,
 * name, IP and MAC address, uptime, description, contact and location. It also has a service
 * value, and type and version IDs that each come paired with a user-side variant, plus OS
 * versions, clock, time zone and an IPv6 flag. Text values are raw byte arrays and numbers are
 * BigInteger; none has a default, so each is null until filled.
 */
package com.huawei.vmf.adapter.asn.common;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 
 * 获取设备基本信息接口
 */
@NiClass
public class AsnDmfDevBaseInfo extends BaseFStruct {
	public AsnDmfDevBaseInfo() {
	}

	public AsnDmfDevBaseInfo(AsnDmfDevBaseInfo arg) {
		copy(arg);
	}

	/** 设备OID */

	public byte[] strDevOid;

	/** 用户设备OID */

	public byte[] strUsrDevOid;

	/** 设备名称 */

	public byte[] strDevName;

	/** 设备IP */

	public byte[] strDevIP;

	/** 设备Mac地址 */

	public byte[] strDevMacAddress;

	/** 设备启动时间 */

	public byte[] strDevSysUpTime;

	/** 设备描述 */

	public byte[] strDevDescr;

	/** 设备联系人 */

	public byte[] strDevContact;

	/** 设备位置 */

	public byte[] strDevLocation;

	/** 设备服务能力 */

	public BigInteger iDevService;

	/** 设备类型ID */

	public BigInteger iDevTypeID;

	/** 用户设备类型ID */

	public BigInteger iUsrDevTypeID;

	/** 设备版本ID */

	public BigInteger iDevVersionID;

	/** 用户设备版本ID */

	public BigInteger iUsrDevVersionID;

	/** 设备OS版本 */

	public byte[] strDevOSVersion;

	/** 用户OS版本 */

	public byte[] strUsrOSVersion;

	/** 设备时钟 */

	public byte[] strDevClock;

	/** 设备时区 */

	public byte[] strDevTimeZone;

	/** Ipv6使能标记 */

	public BigInteger iIpV6Enable;
}
