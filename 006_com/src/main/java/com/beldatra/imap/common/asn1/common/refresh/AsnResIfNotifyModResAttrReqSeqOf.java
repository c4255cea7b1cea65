/*
 * Typed list of resource tables, the same element type as AsnResIfModifyResAttrReqSeqOf, held as
 * aResourceTab in AsnResIfNotifyModResAttrReq.
 */
package com.beldatra.imap.common.asn1.common.refresh;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.resource.AsnResourceTab;

/**
 * 设备侧修改资源属性通知 AsnResIfNotifyModResAttrReqSeqOf
 */
public class AsnResIfNotifyModResAttrReqSeqOf extends
		BaseFStructList<AsnResourceTab> {
	 private static final long serialVersionUID = -6724588698148259812L;

		public AsnResIfNotifyModResAttrReqSeqOf()
		{
			
		}

		/**
		 * Populates the new list from another through the inherited copy.
		 */
		public AsnResIfNotifyModResAttrReqSeqOf(
				AsnResIfNotifyModResAttrReqSeqOf another)
		{
			copy(another);
		}
}
