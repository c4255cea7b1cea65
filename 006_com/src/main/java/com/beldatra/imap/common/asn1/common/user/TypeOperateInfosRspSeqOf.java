/*
 * Typed list of TypeOperateInfo elements that fills the optional operateInfos field of
 * TypeOperateInfosRsp. Copying goes through the inherited copy.
 */
package com.beldatra.imap.common.asn1.common.user;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * <p>
 * class for table TypeOperateInfosRspSeqOf.<br>
 * </p>
 */

public class TypeOperateInfosRspSeqOf extends BaseFStructList<TypeOperateInfo> {
	private static final long serialVersionUID = 6529299798617993628L;

	public TypeOperateInfosRspSeqOf() {}


	public TypeOperateInfosRspSeqOf(TypeOperateInfosRspSeqOf that) {
		this.copy(that);
	}

}
