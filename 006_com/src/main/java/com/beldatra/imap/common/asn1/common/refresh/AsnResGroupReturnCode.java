/*
 * One per-group result: a BigInteger group identifier alongside a BigInteger code read the same
 * way as the top-level code in AsnResGroupResp, collected in AsnResGroupRespSeqOf.
 */
package com.beldatra.imap.common.asn1.common.refresh;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 资源分组返回参数  AsnResGroupReturnCode
 */
@NiClass
public class AsnResGroupReturnCode extends BaseFStruct{
	/**
	 * 资源分组标识
	 */
	public BigInteger         iGID;
	/**
	 * 返回值，成功：0
     *        失败：错误码
	 */
	public BigInteger         iReturnCode;
	 
	/**
	 * Both values start null.
	 */
	public AsnResGroupReturnCode()
	{
		
	}
	
	public AsnResGroupReturnCode(AsnResGroupReturnCode another)
	{
		copy(another);
	}
}
