/*
 * Typed list of resource tables, held as aResourceTab in AsnResIfModifyResAttrReq;
 * AsnResIfNotifyModResAttrReqSeqOf lists the same element type.
 */
package com.beldatra.imap.common.asn1.common.refresh;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.resource.AsnResourceTab;

/**
 * 维护修改资源及属性请求 AsnResIfModifyResAttrReqSeqOf
 */
public class AsnResIfModifyResAttrReqSeqOf extends
		BaseFStructList<AsnResourceTab> {
	 private static final long serialVersionUID = -3794270471284327314L;

		public AsnResIfModifyResAttrReqSeqOf()
		{
			
		}
	
		/**
		 * Fills the new list from another via copy.
		 */
		public AsnResIfModifyResAttrReqSeqOf(AsnResIfModifyResAttrReqSeqOf another)
		{
			copy(another);
		}
}
