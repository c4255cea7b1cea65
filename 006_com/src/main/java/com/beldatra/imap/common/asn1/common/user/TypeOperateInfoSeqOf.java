/*
 * Typed list of OperateInfo elements that serves as the operateIDList of TypeOperateInfo. The copy
 * constructor fills a new list from an existing one.
 */
package com.beldatra.imap.common.asn1.common.user;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * <p>
 * class for table TypeOperateInfoSeqOf.<br>
 * </p>
 */

public class TypeOperateInfoSeqOf extends BaseFStructList<OperateInfo> {
	private static final long serialVersionUID = 7229945936942102885L;

	public TypeOperateInfoSeqOf() {}


	public TypeOperateInfoSeqOf(TypeOperateInfoSeqOf that) {
		this.copy(that);
	}

}
