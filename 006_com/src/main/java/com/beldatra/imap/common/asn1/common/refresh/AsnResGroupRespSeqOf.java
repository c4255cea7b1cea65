/*
 * List of per-group result entries, each pairing a group identifier with its own code, held as
 * lstResult in AsnResGroupResp.
 */
package com.beldatra.imap.common.asn1.common.refresh;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * 资源分组返回参数  AsnResGroupRespSeqOf
 */
public class AsnResGroupRespSeqOf extends BaseFStructList<AsnResGroupReturnCode> {
	 private static final long serialVersionUID = -4707786841071111867L;

		public AsnResGroupRespSeqOf()
		{
			
		}
	
		public AsnResGroupRespSeqOf(AsnResGroupRespSeqOf another)
		{
			copy(another);
		}
}
