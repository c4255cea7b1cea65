/*
 * Describes one resource main type: a numeric ID, a name held as raw bytes, a managed flag wrapper
 * and a BigInteger logic-kind number.
 */
package com.beldatra.imap.common.asn1.common.refresh;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
@SuppressWarnings("serial")
public class AsnResMainTypeTab extends BaseFStruct
{
	public BigInteger iMainTypeID;
	public byte[] strName;
	/**
	 * Created with the object, so a new row never has a null flag, but the value inside that flag
	 * is null until it is set.
	 */
	public AsnResMainTypeTabInt iIsManaged = new AsnResMainTypeTabInt();
	public BigInteger iIsLogic;  //1,枚举使用   2，自定义圈资源  3，拓扑用
	
	public AsnResMainTypeTab()
	{
	}
	
	public AsnResMainTypeTab(final AsnResMainTypeTab arg)
	{
		this.copy(arg);
	}
}
