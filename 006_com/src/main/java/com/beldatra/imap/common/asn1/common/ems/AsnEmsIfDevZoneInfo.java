/*
 * Time-zone entry for one device, pairing its ID with a zone-information object. The zone object
 * is created at construction, and AsnEmsIfDevZoneInfoLst collects these entries into a list.
 */
package com.beldatra.imap.common.asn1.common.ems;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.beldatra.imap.common.asn1.common.update.AsnEmsIfZoneInfo;

import java.math.BigInteger;

//***********************************************************************
//	结构名称：	AsnEmsIfDevZoneInfo
//***********************************************************************

@NiClass
public class AsnEmsIfDevZoneInfo extends BaseFStruct {
	public BigInteger iDevID;							// 网管设备Id
	public AsnEmsIfZoneInfo oZoneInfo = new AsnEmsIfZoneInfo();		// 设备时区信息
	public AsnEmsIfDevZoneInfo() { }
	public AsnEmsIfDevZoneInfo(AsnEmsIfDevZoneInfo other) {
		this.copy(other);							
	}
}
