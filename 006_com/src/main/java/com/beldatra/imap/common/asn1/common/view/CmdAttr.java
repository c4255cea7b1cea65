/*
 * Identifies a command by its ID together with its main and sub type numbers. Instances are the
 * elements of CmdSetAttrSeqOf.
 */
package com.beldatra.imap.common.asn1.common.view;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * <p>
 * class for table CmdAttr.<br>
 * </p>
 */

@NiClass
public class CmdAttr extends BaseFStruct {
	/** 命令编号 ***/
	public BigInteger cmdID;
	/** 命令的主功能号 ***/
	public BigInteger mainType;

	public BigInteger subType;


	public CmdAttr() {}


	public CmdAttr(CmdAttr that) {
		this.copy(that);
	}

}
