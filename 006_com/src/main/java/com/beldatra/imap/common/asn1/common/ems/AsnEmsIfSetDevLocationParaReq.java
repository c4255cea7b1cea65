/*
 * Request structure with a BigInteger device ID that lacks the Optional annotation, followed by a
 * port and a byte-array location marked Optional with indices 0 and 1; every field starts null.
 */
package com.beldatra.imap.common.asn1.common.ems;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * <pre>
设置设备位置信息请求结构体
StEmsIfSetDevLocationParaReq
 * </pre>
 * 
 */
@NiClass
public class AsnEmsIfSetDevLocationParaReq extends BaseFStruct {

	// 设备ID
	public java.math.BigInteger iDevID;

	// 端口号 (OPTION)
	@Optional(value = 0)
	public java.math.BigInteger iPort;

	// 位置信息 (OPTION)
	@Optional(value = 1)
	public byte[] szLocation;

	public AsnEmsIfSetDevLocationParaReq() {
		super();
	}

	public AsnEmsIfSetDevLocationParaReq(final AsnEmsIfSetDevLocationParaReq other) {
		super();
		copy(other);
	}

}
