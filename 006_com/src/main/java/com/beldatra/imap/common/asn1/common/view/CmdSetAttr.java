/*
 * Describes a command set by its ID plus an optional list of CmdAttr entries at index 0. That list
 * has no initializer, so it is null until assigned.
 */
package com.beldatra.imap.common.asn1.common.view;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * <p>
 * class for table CmdSetAttr.<br>
 * </p>
 */

@NiClass
public class CmdSetAttr extends BaseFStruct {
	/** 命令集编号 ***/
	public BigInteger cmdSetID;

	@Optional(0)
	public CmdSetAttrSeqOf cmdIDList;


	public CmdSetAttr() {}


	public CmdSetAttr(CmdSetAttr that) {
		this.copy(that);
	}

}
