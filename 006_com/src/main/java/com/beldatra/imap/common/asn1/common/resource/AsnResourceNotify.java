/*
 * Notification about one resource, identified by the byte-array resDN. Every other field is tagged
 * @Optional 0 to 6 and stays null unless the sender sets it.
 */
package com.beldatra.imap.common.asn1.common.resource;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.beldatra.imap.common.asn1.common.refresh.AsnResAttrList;

import java.math.BigInteger;

@NiClass
@SuppressWarnings("serial")
public class AsnResourceNotify extends BaseFStruct
{
	public byte[] resDN;
	@Optional(0)public byte[] label;//保留
	@Optional(1)public BigInteger maintype;//主类型ID
	@Optional(2)public BigInteger subtype;//子类型ID
	@Optional(3)public BigInteger iResNumber;//子类型中同名字编号
	/**
	 * The attribute list type comes from the refresh package, so it is shared with messages
	 * outside this package.
	 */
	@Optional(4)public AsnResAttrList lstattr;//属性list值
	@Optional(5)public BigInteger iid;//用于关系操作，当iUserID不等于0时填充，用于标识服务器发request时的唯一标识
	@Optional(6)public BigInteger  userid;//用于关系操作，用于标识bis平台操作用户ID
	
	public AsnResourceNotify(){}
	
	public AsnResourceNotify(AsnResourceNotify arg)
	{
		this.copy(arg);
	}

}
