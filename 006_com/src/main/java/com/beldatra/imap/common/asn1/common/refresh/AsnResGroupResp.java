/*
 * Response carrying one overall BigInteger result code and a list of per-group result entries.
 */
package com.beldatra.imap.common.asn1.common.refresh;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 *  资源分组返回值 AsnResGroupResp
 */
@NiClass
public class AsnResGroupResp extends BaseFStruct{
	/**
	 * 返回值，成功：0
	 *         失败：错误码
	 */
	public BigInteger         iReturnCode;
	/**
	 * 返回参数
	 */
	public AsnResGroupRespSeqOf   lstResult =new AsnResGroupRespSeqOf ();
	
	/**
	 * iReturnCode starts null while lstResult starts as an empty list.
	 */
	public AsnResGroupResp ()
	{
		
	}
	 public AsnResGroupResp (AsnResGroupResp another)
	{
		copy(another);
	}
}
