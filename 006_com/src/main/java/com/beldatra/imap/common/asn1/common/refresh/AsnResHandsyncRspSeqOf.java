/*
 * List of resource request records from the resource package; AsnResHandsyncRsp carries one in its
 * optional res field.
 */
package com.beldatra.imap.common.asn1.common.refresh;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.resource.AsnResourceReq;

/**
 * 手工同步返回数据类型AsnResHandsyncRspSeqOf
 */
public class AsnResHandsyncRspSeqOf extends BaseFStructList<AsnResourceReq> {
	 private static final long serialVersionUID = 541136022096389882L;

		public AsnResHandsyncRspSeqOf()
		{
			
		}
	
		public AsnResHandsyncRspSeqOf(AsnResHandsyncRspSeqOf another)
		{
			copy(another);
		}
}
