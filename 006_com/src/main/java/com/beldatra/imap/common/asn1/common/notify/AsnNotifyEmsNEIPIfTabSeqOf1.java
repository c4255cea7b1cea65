/*
 * List of AsnEmsNEIPIfTab entries used as lstAddIPIfTab in AsnNotifyEmsNEIPIfTab; the copy
 * constructor delegates to the inherited copy method.
 */
package com.beldatra.imap.common.asn1.common.notify;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.update.AsnEmsNEIPIfTab;

public class AsnNotifyEmsNEIPIfTabSeqOf1 extends BaseFStructList<AsnEmsNEIPIfTab> {

    private static final long serialVersionUID = -8231833419026663100L;

    public AsnNotifyEmsNEIPIfTabSeqOf1() {
    }

    public AsnNotifyEmsNEIPIfTabSeqOf1(AsnNotifyEmsNEIPIfTabSeqOf1 value) {
        copy(value);
    }
}
