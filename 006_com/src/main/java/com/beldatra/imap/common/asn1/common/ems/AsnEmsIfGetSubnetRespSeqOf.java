/*
 * Holds the AsnSubmapTab entries that AsnEmsIfGetSubnetResp carries in its aSubmapSet field, as a
 * BaseFStructList; an instance is built empty or filled from another one by the inherited copy.
 */
package com.beldatra.imap.common.asn1.common.ems;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.check.AsnSubmapTab;

/**  
 * <pre>
获取子网信息响应返回结构体，用于AsnEmsIfGetSubnetResp
 * </pre>
 * 
*/
public class AsnEmsIfGetSubnetRespSeqOf extends BaseFStructList<AsnSubmapTab> {
	private static final long serialVersionUID = -8979227174706328908L;

	public AsnEmsIfGetSubnetRespSeqOf() {
		super();
	}

	public AsnEmsIfGetSubnetRespSeqOf(final AsnEmsIfGetSubnetRespSeqOf other) {
		super();
		copy(other);
	}


}
