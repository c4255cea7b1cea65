package com.beldatra.imap.common.asn1.common.update;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * @brief
 *        <b>按ASNAlarmFilter 条件获取各种统计数据的响应</b><br/>
 *        <b>ASN.1 格式:</b>
 *        <pre>
 * AsnGetAlarmCountRsp ::= SEQUENCE { 
 * ulErrorCode                 INTEGER , 
 * totalCount                  INTEGER , 
 * detail                      CountSeqOf
 * }
 * </pre>
 *        <br/>
 */
@NiClass
public class AsnGetAlarmCountRsp extends BaseFStruct {

	public java.math.BigInteger ulErrorCode;
	public java.math.BigInteger totalCount;
	/**
	 * detail is created empty, so the response holds an empty list rather than null when there are
	 * no breakdown rows. totalCount is set on its own.
	 */
	public AsnGetAlarmCountRspSeqOf detail = new AsnGetAlarmCountRspSeqOf();

	public AsnGetAlarmCountRsp() {

	}

	public AsnGetAlarmCountRsp(AsnGetAlarmCountRsp arg) {
		copy(arg);
	}

}
