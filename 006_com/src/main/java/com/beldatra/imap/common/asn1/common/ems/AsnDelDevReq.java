/*
 * Device deletion request naming the device by both its numeric ID and its byte-encoded name,
 * alongside the caller's user ID. All three fields start null until assigned.
 */
package com.beldatra.imap.common.asn1.common.ems;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

//***********************************************************************
//	结构名称：	AsnDelDevReq
//***********************************************************************


@NiClass
public class AsnDelDevReq extends BaseFStruct {
	public BigInteger iUserID;		//模块间信息传递过程所需的字段
	public BigInteger iDevID;		//设备编号
	public byte[] strDevName;		//设备的名称
	public AsnDelDevReq() { }
	public AsnDelDevReq(AsnDelDevReq other) {
		this.copy(other);							
	}
}
