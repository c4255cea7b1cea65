/*
 * List of AsnPara entries used as the optional paraList of AsnNotifySecuChange; AsnPara resolves
 * from this same package.
 */
package com.beldatra.imap.common.asn1.common.notify;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsnNotifySecuChangeSeqOf1 extends BaseFStructList<AsnPara> {

    private static final long serialVersionUID = 6102318394159395926L;

    public AsnNotifySecuChangeSeqOf1() {
    }

    public AsnNotifySecuChangeSeqOf1(AsnNotifySecuChangeSeqOf1 value) {
        copy(value);
    }
}
