/*
 * Typed list whose elements are raw byte arrays. It holds the value list of an
 * AsnAlmQryExtendCondition.
 */
package com.beldatra.imap.common.asn1.common.add;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsnAlmQryExtendConditionSeqOf extends BaseFStructList<byte[]> {
	private static final long serialVersionUID = 1631785180795423528L;

	public AsnAlmQryExtendConditionSeqOf() {
    }
    public AsnAlmQryExtendConditionSeqOf(AsnAlmQryExtendConditionSeqOf other) {
    	copy(other);
    }

}
