/*
 * Typed list of CmdAttr entries that forms the optional cmdIDList of CmdSetAttr.
 */
package com.beldatra.imap.common.asn1.common.view;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * <p>
 * class for table CmdSetAttrSeqOf.<br>
 * </p>
 */

public class CmdSetAttrSeqOf extends BaseFStructList<CmdAttr> {
	private static final long serialVersionUID = -688248725961703746L;

	public CmdSetAttrSeqOf() {}


	public CmdSetAttrSeqOf(CmdSetAttrSeqOf that) {
		this.copy(that);
	}

}
