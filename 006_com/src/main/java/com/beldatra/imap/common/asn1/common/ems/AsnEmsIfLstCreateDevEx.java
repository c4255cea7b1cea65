/*
 * Holds AsnEmsIfCreateDevExReq elements, imported from the create package, as a BaseFStructList;
 * an instance is built empty or filled from another list of the same type by the inherited copy.
 */
package com.beldatra.imap.common.asn1.common.ems;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.create.AsnEmsIfCreateDevExReq;

/**
 * <pre>
创建设备列表的请求结构体  CreateDev
StEmsIfLstCreateDevEx
 * </pre>
 * 
 */
public class AsnEmsIfLstCreateDevEx extends BaseFStructList<AsnEmsIfCreateDevExReq> {

	private static final long serialVersionUID = -2156968022703271026L;

	public AsnEmsIfLstCreateDevEx() {
		super();
	}

	public AsnEmsIfLstCreateDevEx(final AsnEmsIfLstCreateDevEx other) {
		super();
		copy(other);
	}

}
