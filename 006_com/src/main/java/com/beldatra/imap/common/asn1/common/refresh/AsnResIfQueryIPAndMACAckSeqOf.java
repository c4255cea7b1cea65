/*
 * Typed list of AsnResIfDevInfo entries, held as aDevInfo in AsnResIfQueryIPAndMACAck.
 */
package com.beldatra.imap.common.asn1.common.refresh;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * 请求设备IP和MAC地址请求返回  AsnResIfQueryIPAndMACAckSeqOf
 */
public class AsnResIfQueryIPAndMACAckSeqOf extends
		BaseFStructList<AsnResIfDevInfo> {
	 private static final long serialVersionUID = -3483232266500476700L;

		public AsnResIfQueryIPAndMACAckSeqOf()
		{
			
		}
	
		/**
		 * Populates the new list from another through the inherited copy.
		 */
		public AsnResIfQueryIPAndMACAckSeqOf(AsnResIfQueryIPAndMACAckSeqOf another)
		{
			copy(another);
		}
}
