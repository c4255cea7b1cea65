/*
 * Holds a list of BigInteger values on top of BaseFStructList; an instance is built empty or
 * filled from another instance of the same type by the inherited copy.
 */
package com.beldatra.imap.common.asn1.common.ems;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**  
 * <pre>
根据设备ID获取设备对应的Node ID请求结构体数组，用于LstAsnEmsIfGetNodeByDevIDReq
 * </pre>
 * 
*/
public class AsnEmsIfGetNodeByDevIDReqSeqOf extends BaseFStructList<java.math.BigInteger> {

	private static final long serialVersionUID = -4035253502788542419L;

	public AsnEmsIfGetNodeByDevIDReqSeqOf() {
		super();
	}

	public AsnEmsIfGetNodeByDevIDReqSeqOf(final AsnEmsIfGetNodeByDevIDReqSeqOf other) {
		super();
		copy(other);
	}

}
