/*
 * Holds AsnEmsIfResetSnmpEngineIDReq elements as a BaseFStructList, so one message can carry
 * several such requests; an instance is built empty or filled from another one.
 */
package com.beldatra.imap.common.asn1.common.ems;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**  
 * <pre>
重置引擎ID请求列表结构体，元素为AsnEmsIfResetSnmpEngineIDReq
 * </pre>
 * 
*/
public class AsnEmsIfResetSnmpEngineIDSeqReq extends BaseFStructList<AsnEmsIfResetSnmpEngineIDReq> {

	private static final long serialVersionUID = 2141212956124830838L;

	public AsnEmsIfResetSnmpEngineIDSeqReq() {
		super();
	}

	public AsnEmsIfResetSnmpEngineIDSeqReq(final AsnEmsIfResetSnmpEngineIDSeqReq other) {
		super();
		copy(other);
	}


}
