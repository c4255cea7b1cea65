/*
 * List of AsnResMainTypeTab entries, a type this package declares since no import names it, used
 * as aResMainTypeTab in AsnResIfLoadResMainTypesAck.
 */
package com.beldatra.imap.common.asn1.common.refresh;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * 请求资源主类型tab返回 AsnResIfLoadResMainTypesAckSeqOf
 */
public class AsnResIfLoadResMainTypesAckSeqOf extends
		BaseFStructList<AsnResMainTypeTab> {
	 private static final long serialVersionUID = 3795762518159824880L;

		public AsnResIfLoadResMainTypesAckSeqOf()
		{
			
		}
	
		public AsnResIfLoadResMainTypesAckSeqOf(
				AsnResIfLoadResMainTypesAckSeqOf another)
		{
			copy(another);
		}
}
