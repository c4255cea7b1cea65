/*
 * Identifies a link by its ID bytes together with an optional BigInteger view ID.
 */
package com.beldatra.imap.common.asn1.common.license;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnLinkID extends BaseFStruct {
/**
 * 链路ID
 */
	public byte[]     strLinkID;
	/**
	 * The view ID carries optional tag 0 and stays null when not set.
	 */
	@Optional(0)
	public BigInteger iViewID;
	
	public AsnLinkID() {
    }
    
    public AsnLinkID(final AsnLinkID __val) {
        copy(__val);
    }
}
