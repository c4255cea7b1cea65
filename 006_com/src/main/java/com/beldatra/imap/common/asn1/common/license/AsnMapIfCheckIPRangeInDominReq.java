/*
 * Request carrying two byte-array fields, strFromIP and strToIP, both null until assigned; the
 * copy constructor delegates to the inherited copy method.
 */
package com.beldatra.imap.common.asn1.common.license;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnMapIfCheckIPRangeInDominReq extends BaseFStruct {

    public byte[] strFromIP;

    public byte[] strToIP;

    public AsnMapIfCheckIPRangeInDominReq() {

    }

    public AsnMapIfCheckIPRangeInDominReq(AsnMapIfCheckIPRangeInDominReq value) {
        copy(value);
    }
}
