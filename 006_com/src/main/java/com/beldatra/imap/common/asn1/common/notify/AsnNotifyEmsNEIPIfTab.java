/*
 * Structure grouping three lists of AsnEmsNEIPIfTab entries: lstDelIPIfTab, lstAddIPIfTab and
 * lstUpdIPIfTab. Each uses its own list class though all share one element type, and each starts
 * as a new non-null instance.
 */
package com.beldatra.imap.common.asn1.common.notify;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnNotifyEmsNEIPIfTab extends BaseFStruct {

    public AsnNotifyEmsNEIPIfTabSeqOf lstDelIPIfTab = new AsnNotifyEmsNEIPIfTabSeqOf();

    public AsnNotifyEmsNEIPIfTabSeqOf1 lstAddIPIfTab = new AsnNotifyEmsNEIPIfTabSeqOf1();

    public AsnNotifyEmsNEIPIfTabSeqOf2 lstUpdIPIfTab = new AsnNotifyEmsNEIPIfTabSeqOf2();

    public AsnNotifyEmsNEIPIfTab() {

    }

    public AsnNotifyEmsNEIPIfTab(AsnNotifyEmsNEIPIfTab value) {
        copy(value);
    }
}
