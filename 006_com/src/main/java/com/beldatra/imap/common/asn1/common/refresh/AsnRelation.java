/*
 * Pairs two BigInteger values with a list of byte-array path entries.
 */
package com.beldatra.imap.common.asn1.common.refresh;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 关联关系数据结构 AsnRelation
 */
@NiClass
public class AsnRelation extends BaseFStruct{
	/**
	 * 关联项
	 */
	public BigInteger	iRelation ;
	/**
	 * 依赖项
	 */
	public BigInteger	iDepend ;
	/**
	 * 资源绝对路径
	 */
	public AsnResDNList	aResDN =new AsnResDNList();
	 
	 public AsnRelation()
		{
			
	    }
		 
		 public AsnRelation(AsnRelation another)
		{
			// Runs after the field initializer, so aResDN already holds an empty list when copy
			// starts.
			copy(another);
		}
}
