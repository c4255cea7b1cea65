/*
 * Group attributes: a name and description held as byte arrays, a maximum session count, and an
 * optional level.
 */
package com.huawei.commextend.frameutil.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class GroupCommonAttr extends BaseFStruct{
	public byte[] groupName;
	public byte[] description;
	public BigInteger maxAllowSession;
	
	/**
	 * The only optional field, tagged 0; it has no initializer, so it stays null unless set.
	 */
	@Optional(value=0,tagClass=2)
	public BigInteger groupLevel;

	public GroupCommonAttr() {
	}

	public GroupCommonAttr(final GroupCommonAttr arg) {
		this.copy(arg);
	}
}
