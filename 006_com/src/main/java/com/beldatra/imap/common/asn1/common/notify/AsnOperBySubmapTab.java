/*
 * Record pairing a submap type and an attribute id with an operable flag and a byte-string label.
 * The flag is a nested wrapper created with each instance, so it is not null on a new object.
 */
package com.beldatra.imap.common.asn1.common.notify;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnOperBySubmapTab extends BaseFStruct {
    public BigInteger iSubmapType;
	public BigInteger iAttrID;
    public AsnOperBySubmapTabInt iOperatable = new AsnOperBySubmapTabInt();
    public byte[] szAttrLabel;

    public AsnOperBySubmapTab() { }
    public AsnOperBySubmapTab(AsnOperBySubmapTab arg) { copy(arg); }
};
