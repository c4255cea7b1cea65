/*
 * Holds the AsnTopoObjAttrTab entries that AsnEmsIfModifyLinkAttrReq carries in lstAttr, as a
 * BaseFStructList; an instance is built empty or filled from another one.
 */
package com.beldatra.imap.common.asn1.common.ems;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.other.AsnTopoObjAttrTab;

/**  
 * <pre>
修改链路的属性请求结构体数组，用于AsnEmsIfModifyLinkAttrReq
 * </pre>
 * 
*/
public class AsnEmsIfModifyLinkAttrReqSeqOf extends BaseFStructList<AsnTopoObjAttrTab> {

	private static final long serialVersionUID = 7558503248663096906L;

	public AsnEmsIfModifyLinkAttrReqSeqOf() {
		super();
	}

	public AsnEmsIfModifyLinkAttrReqSeqOf(final AsnEmsIfModifyLinkAttrReqSeqOf other) {
		super();
		copy(other);
	}


}
