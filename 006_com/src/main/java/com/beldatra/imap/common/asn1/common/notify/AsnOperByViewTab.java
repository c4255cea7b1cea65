/*
 * Has the same shape as the submap record but is keyed by a view type. It holds an attribute id, a
 * nested operable flag created with each instance, and a byte-string label.
 */
package com.beldatra.imap.common.asn1.common.notify;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnOperByViewTab extends BaseFStruct {
    public BigInteger iViewType;
	public BigInteger iAttrID;
	public AsnOperByViewTabInt iOperatable = new AsnOperByViewTabInt();
	public byte[] szAttrLabel;

	public AsnOperByViewTab() {}
	public AsnOperByViewTab(AsnOperByViewTab arg) { copy(arg); }
};
