package com.beldatra.imap.common.asn1.common.update;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * @brief
 *        <b>获取告警统计个数请求消息定义</b><br/>
 *        <b>ASN.1 格式:</b>
 *        <pre>
 * AsnGetSeverityCountReq ::= SEQUENCE { 
 * ucTypeFlag                  INTEGER , 
 * lstSeverity                 UCList OPTIONAL , 
 * lstFunctionType             UCList OPTIONAL , 
 * lstEventType                UCList OPTIONAL , 
 * lstStatus                   UCList OPTIONAL , 
 * occurBeginTm                ASNiFMSDateTime , 
 * occurEndTm                  ASNiFMSDateTime , 
 * recoverBeginTm              ASNiFMSDateTime OPTIONAL , 
 * recoverEndTm                ASNiFMSDateTime OPTIONAL , 
 * lstTopoOID                  AsnTopoOIDSeqOf , 
 * resTypeFlag                 INTEGER OPTIONAL , 
 * rCorflag                    INTEGER OPTIONAL
 * }
 * </pre>
 *        <br/>
 */
@NiClass
public class AsnGetAlarmCountReq extends BaseFStruct {

	/**
	 * ucTypeFlag picks which count is returned, using values 1 to 6 in the comment below. The same
	 * filters can give different totals depending on this flag.
	 */
	public java.math.BigInteger ucTypeFlag;
	// 1: 查告警个数
	// 2: 查各地域设备告警个数
	// 3: 查有告警设备个数
	// 4: 查地域有告警设备个数
	// 5: 查设备个数
	// 6: 查地域设备个数

	@Optional(0)
	public com.beldatra.imap.common.asn1.common.topo.ASNUCList lstSeverity;
	/**
	 * The four ASNUCList filters have no default. Leaving one null marks it absent in the message,
	 * which differs from sending an empty list.
	 */
	@Optional(1)
	public com.beldatra.imap.common.asn1.common.topo.ASNUCList lstFunctionType;
	@Optional(2)
	public com.beldatra.imap.common.asn1.common.topo.ASNUCList lstEventType;
	@Optional(3)
	public com.beldatra.imap.common.asn1.common.topo.ASNUCList lstStatus;
	/**
	 * The occurrence time range is required, so both ends are created. recoverBeginTm and
	 * recoverEndTm are optional and are sent only when set.
	 */
	public com.beldatra.imap.common.asn1.common.specify.AsniFMSDateTimeStrc occurBeginTm = new com.beldatra.imap.common.asn1.common.specify.AsniFMSDateTimeStrc();
	public com.beldatra.imap.common.asn1.common.specify.AsniFMSDateTimeStrc occurEndTm = new com.beldatra.imap.common.asn1.common.specify.AsniFMSDateTimeStrc();
	@Optional(4)
	public com.beldatra.imap.common.asn1.common.specify.AsniFMSDateTimeStrc recoverBeginTm;
	@Optional(5)
	public com.beldatra.imap.common.asn1.common.specify.AsniFMSDateTimeStrc recoverEndTm;
	/**
	 * lstTopoOID is required. It is created empty so the message always carries the element, even
	 * when no resources are named.
	 */
	public AsnGetAlarmCountReqSeqOf lstTopoOID = new AsnGetAlarmCountReqSeqOf();
	@Optional(6)
	public java.math.BigInteger resTypeFlag;
	/**
	 * rCorflag is optional, and each value 0 to 5 in the comment below narrows the query by
	 * root-cause kind. Value 0 leaves it unrestricted.
	 */
	@Optional(7)
	public java.math.BigInteger rCorflag;
	// 0：不对根源告警做限制
	// 1: 查询所有非根源告警
	// 2: 查询所有根源告警
	// 3: 查询网管根源告警
	// 4: 查询网元告警
	// 5: 查询核心网根源告警

	public AsnGetAlarmCountReq() {
	}

	public AsnGetAlarmCountReq(AsnGetAlarmCountReq arg) {
		copy(arg);
	}

}
