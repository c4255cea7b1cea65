/*
 * Request structure with a BigInteger device ID, a byte-array engine ID and a BigInteger extension
 * parameter. Only iExtPara carries the Optional annotation, with index 0.
 * AsnEmsIfResetSnmpEngineIDSeqReq holds instances of it as list elements.
 */
package com.beldatra.imap.common.asn1.common.ems;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * <pre>
 重置引擎ID请求结构体
 * </pre>
 * 
 */
@NiClass
public class AsnEmsIfResetSnmpEngineIDReq extends BaseFStruct {

	// 设备ID
	public java.math.BigInteger iDevID;

	// 引擎ID
	public byte[] strEngineID;

	// 扩展参数
	@Optional(value = 0)
	public java.math.BigInteger iExtPara;


	public AsnEmsIfResetSnmpEngineIDReq() {
		super();
	}

	public AsnEmsIfResetSnmpEngineIDReq(final AsnEmsIfResetSnmpEngineIDReq other) {
		super();
		copy(other);
	}

};
