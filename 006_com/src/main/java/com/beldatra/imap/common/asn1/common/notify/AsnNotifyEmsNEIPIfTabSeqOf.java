/*
 * List of AsnEmsNEIPIfTab entries used as lstDelIPIfTab in AsnNotifyEmsNEIPIfTab; the copy
 * constructor delegates to the inherited copy method.
 */
package com.beldatra.imap.common.asn1.common.notify;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.update.AsnEmsNEIPIfTab;

public class AsnNotifyEmsNEIPIfTabSeqOf extends BaseFStructList<AsnEmsNEIPIfTab> {

    private static final long serialVersionUID = 2671763198198381806L;

    public AsnNotifyEmsNEIPIfTabSeqOf() {
    }

    public AsnNotifyEmsNEIPIfTabSeqOf(AsnNotifyEmsNEIPIfTabSeqOf value) {
        copy(value);
    }
}
