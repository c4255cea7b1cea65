/*
 * Row for a role type: a numeric ID, a name held as raw bytes, and an iClass number whose values
 * the inline comment lists.
 */
package com.beldatra.imap.common.asn1.common.resource;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
@SuppressWarnings("serial")
public class AsnRoleTypeTab extends BaseFStruct
{
	public BigInteger iRoleTypeID;
	public byte[] strName;
	public BigInteger iClass;//角色类型状态，值为1表示从网管自带的角色表获取，值为2表示用创建方式创建的角色类型
	
	public AsnRoleTypeTab()
	{
	}
	
	public AsnRoleTypeTab(final AsnRoleTypeTab arg)
	{
		this.copy(arg);
	}
}
