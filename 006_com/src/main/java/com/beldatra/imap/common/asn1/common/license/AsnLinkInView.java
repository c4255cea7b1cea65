/*
 * Pairs a link ID with an optional list of BigInteger view IDs held in AsnLinkInViewSeqOf.
 */
package com.beldatra.imap.common.asn1.common.license;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

@NiClass
public class AsnLinkInView extends BaseFStruct {
	
/**
 * 链路ID
 */
    public byte[]                strLinkID;
    
    /**
	 *	视图ID链表
	 */
    @Optional(0)
    public AsnLinkInViewSeqOf lstViewID;
    
    public AsnLinkInView() {
    }
    
    /**
     * Copy constructor that fills the new record from __val through copy.
     */
    public AsnLinkInView(final AsnLinkInView __val) {
        copy(__val);
    }
}
