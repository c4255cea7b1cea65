/*
 * Typed BaseFStructList of AsnDistinguishedResource elements, used as the optional reslist field
 * of AsnGetSpecifyResourceRsp; the copy constructor delegates to the inherited copy method.
 */
package com.beldatra.imap.common.asn1.common.specify;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.create.AsnDistinguishedResource;

public class AsnGetSpecifyResourceRspSeqOf extends BaseFStructList<AsnDistinguishedResource>{

	private static final long serialVersionUID = -910652525297176464L;
	public AsnGetSpecifyResourceRspSeqOf() {
    }

    public AsnGetSpecifyResourceRspSeqOf(AsnGetSpecifyResourceRspSeqOf pValue) {
        copy(pValue);
    }
}
