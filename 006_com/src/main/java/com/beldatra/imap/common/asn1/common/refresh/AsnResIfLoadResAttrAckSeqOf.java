/*
 * Typed list of extended resource tables, held as aResourceTab in AsnResIfLoadResAttrAck.
 */
package com.beldatra.imap.common.asn1.common.refresh;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.resource.AsnResourceTabEx;

/**
 *请求资源及属性返回 AsnResIfLoadResAttrAckSeqOf
 */
public class AsnResIfLoadResAttrAckSeqOf extends
		BaseFStructList<AsnResourceTabEx> {
	 private static final long serialVersionUID = 3955948287060213323L;

		public AsnResIfLoadResAttrAckSeqOf()
		{
			
		}
	
		/**
		 * Populates the new list from another by the inherited copy.
		 */
		public AsnResIfLoadResAttrAckSeqOf(AsnResIfLoadResAttrAckSeqOf another)
		{
			copy(another);
		}
}
