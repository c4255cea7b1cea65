/*
 * Typed list of sub-type table entries from the resource package, held as aResSubTypeTab in
 * AsnResIfLoadResSubTypesAck.
 */
package com.beldatra.imap.common.asn1.common.refresh;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.resource.AsnResSubTypeTab;

/**
 * 请求资源子类型tab返回 AsnResIfLoadResSubTypesAckSeqOf
 */
public class AsnResIfLoadResSubTypesAckSeqOf extends
		BaseFStructList<AsnResSubTypeTab> {
	 private static final long serialVersionUID = 8169372607526641752L;

		public AsnResIfLoadResSubTypesAckSeqOf()
		{
			
		}
	
		/**
		 * Fills the new list from another through the inherited copy.
		 */
		public AsnResIfLoadResSubTypesAckSeqOf(
				AsnResIfLoadResSubTypesAckSeqOf another)
		{
			copy(another);
		}
}
