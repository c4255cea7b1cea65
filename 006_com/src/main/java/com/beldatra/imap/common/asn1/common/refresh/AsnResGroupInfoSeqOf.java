/*
 * List of resource entries taken from the create package, stored as the lstRes field of
 * AsnResGroupInfo.
 */
package com.beldatra.imap.common.asn1.common.refresh;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.create.AsnDistinguishedResource;

/**
 * 分组内资源项AsnResGroupInfoSeqOf
 */
public class AsnResGroupInfoSeqOf extends BaseFStructList<AsnDistinguishedResource> {
	 private static final long serialVersionUID = 786705411605672752L;

		public AsnResGroupInfoSeqOf()
		{
			
		}
	
		/**
		 * Fills the new list from another via copy.
		 */
		public AsnResGroupInfoSeqOf(AsnResGroupInfoSeqOf another)
		{
			copy(another);
		}
}
