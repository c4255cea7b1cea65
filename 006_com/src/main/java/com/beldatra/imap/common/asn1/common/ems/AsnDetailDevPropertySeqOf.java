/*
 * List of AsnNodeTab node records used by AsnDetailDevProperty, built on BaseFStructList. Its copy
 * constructor fills the list through the inherited copy.
 */
package com.beldatra.imap.common.asn1.common.ems;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.oper.AsnNodeTab;

public class AsnDetailDevPropertySeqOf extends BaseFStructList<AsnNodeTab> {
    private static final long serialVersionUID = 966513684263563665L;

    public AsnDetailDevPropertySeqOf() {
    }

    public AsnDetailDevPropertySeqOf(AsnDetailDevPropertySeqOf other) {
        copy(other);
    }
}
