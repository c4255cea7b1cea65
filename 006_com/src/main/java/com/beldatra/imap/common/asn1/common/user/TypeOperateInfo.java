/*
 * Groups a main type and a sub type with a list of OperateInfo entries.
 */
package com.beldatra.imap.common.asn1.common.user;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * <p>
 * class for table TypeOperateInfo.<br>
 * </p>
 */

@NiClass
public class TypeOperateInfo extends BaseFStruct {
	public BigInteger mainType;
	public BigInteger subType;
	/**
	 * The list is created at construction rather than left null, so entries can be added right
	 * away.
	 */
	public TypeOperateInfoSeqOf operateIDList = new TypeOperateInfoSeqOf();

	public TypeOperateInfo() {}


	public TypeOperateInfo(TypeOperateInfo that) {
		this.copy(that);
	}

}
