/*
 * Request holding a single BigInteger identifier, which stays null after the no-argument
 * constructor until assigned.
 */
package com.beldatra.imap.common.asn1.common.refresh;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 手工同步资源请求 AsnResHandsyncReq
 */
@NiClass
public class AsnResHandsyncReq extends BaseFStruct{
	/**
	 * 请求id
	 */
	public BigInteger requestid;
	
	 public AsnResHandsyncReq()
		{
			
		}
		 
		public AsnResHandsyncReq(AsnResHandsyncReq another)
		{
			// Transfers requestid through the inherited copy.
			copy(another);
		}
}
