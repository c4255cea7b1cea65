/*
 * Holds AsnEmsIfDelDevReq elements from this same package as a BaseFStructList; an instance is
 * built empty or filled from another list.
 */
package com.beldatra.imap.common.asn1.common.ems;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * <pre>
删除设备请求列表结构体
StEmsIfLstDelDev
 * </pre>
 * 
 */
public class AsnEmsIfLstDelDev extends BaseFStructList<AsnEmsIfDelDevReq> {

	private static final long serialVersionUID = -337415832649926144L;

	public AsnEmsIfLstDelDev() {
		super();
	}

	public AsnEmsIfLstDelDev(final AsnEmsIfLstDelDev other) {
		super();
		copy(other);
	}

}
