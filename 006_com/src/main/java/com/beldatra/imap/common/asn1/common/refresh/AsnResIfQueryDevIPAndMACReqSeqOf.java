/*
 * List of BigInteger values, used as aResID in AsnResIfQueryDevIPAndMACReq, whose entries are
 * plain numbers rather than structs.
 */
package com.beldatra.imap.common.asn1.common.refresh;

import com.huawei.u2020.frame.niclass.BaseFStructList;

import java.math.BigInteger;

/**
 *请求设备IP和MAC地址请求  AsnResIfQueryDevIPAndMACReqSeqOf
 */
public class AsnResIfQueryDevIPAndMACReqSeqOf extends BaseFStructList<BigInteger> {
	 private static final long serialVersionUID = -6545193406045645389L;

		public AsnResIfQueryDevIPAndMACReqSeqOf()
		{
			
		}
	
		/**
		 * Fills the new list from another via copy.
		 */
		public AsnResIfQueryDevIPAndMACReqSeqOf(AsnResIfQueryDevIPAndMACReqSeqOf another)
		{
			copy(another);
		}
}
