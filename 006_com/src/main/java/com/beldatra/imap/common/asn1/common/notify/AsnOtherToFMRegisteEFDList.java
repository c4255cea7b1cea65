/*
 * Typed list of registration conditions, so that several condition sets travel in one value.
 * Copying goes through the inherited copy.
 */
package com.beldatra.imap.common.asn1.common.notify;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsnOtherToFMRegisteEFDList extends BaseFStructList<AsnOtherToFMRegisteEFDCondition> {
    private static final long serialVersionUID = -2364689633598142282L;

    public AsnOtherToFMRegisteEFDList() { }
    public AsnOtherToFMRegisteEFDList(AsnOtherToFMRegisteEFDList arg) {
		copy(arg);
	}
};
