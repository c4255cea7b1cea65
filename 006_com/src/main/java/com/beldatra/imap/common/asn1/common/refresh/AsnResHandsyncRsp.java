/*
 * Response with BigInteger result, completion and sequence fields plus a list of resource requests
 * tagged optional with index 0.
 */
package com.beldatra.imap.common.asn1.common.refresh;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * 手工同步资源应答 AsnResHandsyncRsp
 */
@NiClass
public class AsnResHandsyncRsp extends BaseFStruct{
	/**
	 * 结果
	 */
	public BigInteger  result ;

	/**
	 * 资源集合
	 */
	@Optional(0)
	public AsnResHandsyncRspSeqOf  res ;
	
	/**
	 * 是否完成
	 */
	public BigInteger  end ;
	
	/**
	 * 序号
	 */
	public BigInteger  sno ;
	
	 /**
	  * Unlike the other lists here, res has no initializer and stays null.
	  */
	 public AsnResHandsyncRsp()
		{
			
		}
		 
		public AsnResHandsyncRsp(AsnResHandsyncRsp another)
		{
			copy(another);
		}
}
