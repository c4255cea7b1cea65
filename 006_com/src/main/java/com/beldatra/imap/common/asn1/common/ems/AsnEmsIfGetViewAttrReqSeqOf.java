/*
 * Holds the BigInteger view IDs that AsnEmsIfGetViewAttrReq carries in aViewIDList, as a
 * BaseFStructList; it is built empty or filled from another instance.
 */
package com.beldatra.imap.common.asn1.common.ems;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**  
 * <pre>
获取视图子map设备包含属性的请求结构体数组，用于AsnEmsIfGetViewAttrReq
 * </pre>
 * 
*/
public class AsnEmsIfGetViewAttrReqSeqOf extends BaseFStructList<java.math.BigInteger> {

	private static final long serialVersionUID = 5514104602649608258L;

	public AsnEmsIfGetViewAttrReqSeqOf() {
		super();
	}

	public AsnEmsIfGetViewAttrReqSeqOf(final AsnEmsIfGetViewAttrReqSeqOf other) {
		super();
		copy(other);
	}


}
