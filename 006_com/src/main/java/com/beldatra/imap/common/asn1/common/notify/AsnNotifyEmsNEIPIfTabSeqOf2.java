/*
 * List of AsnEmsNEIPIfTab entries used as lstUpdIPIfTab in AsnNotifyEmsNEIPIfTab; the copy
 * constructor delegates to the inherited copy method.
 */
package com.beldatra.imap.common.asn1.common.notify;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.update.AsnEmsNEIPIfTab;

public class AsnNotifyEmsNEIPIfTabSeqOf2 extends BaseFStructList<AsnEmsNEIPIfTab> {

    private static final long serialVersionUID = -3185452674059535097L;

    public AsnNotifyEmsNEIPIfTabSeqOf2() {
    }

    public AsnNotifyEmsNEIPIfTabSeqOf2(AsnNotifyEmsNEIPIfTabSeqOf2 value) {
        copy(value);
    }
}
