package com.beldatra.imap.common.asn1.common.update;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * @brief
 *        <b>支持角色授权响应</b><br/>
 *        <b>ASN.1 格式:</b>
 *        <pre>
 * AsnGetRightModeRsp ::= SEQUENCE { 
 * result                      INTEGER , 
 * rightMode                   INTEGER
 * }
 * </pre>
 *        <br/>
 */
@NiClass
public class AsnGetRightModeRsp extends BaseFStruct {

	/**
	 * Both members are required INTEGERs and are left null until set.
	 */
	public java.math.BigInteger result;
	public java.math.BigInteger rightMode;

	public AsnGetRightModeRsp() {

	}

	public AsnGetRightModeRsp(AsnGetRightModeRsp arg) {
		copy(arg);
	}
}
