/*
 * Request carrying two byte-array lists, strIPSet and strCommutitySet, shaped like the two lists
 * in AsnMapIfCheckIfInDominAck. Each gets a new instance at construction, so neither starts null.
 */
package com.beldatra.imap.common.asn1.common.license;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnMapIfCheckIfInDominReq extends BaseFStruct {

    public AsnMapIfCheckIfInDominReqSeqOf strIPSet = new AsnMapIfCheckIfInDominReqSeqOf();

    public AsnMapIfCheckIfInDominReqSeqOf1 strCommutitySet = new AsnMapIfCheckIfInDominReqSeqOf1();

    public AsnMapIfCheckIfInDominReq() {

    }

    public AsnMapIfCheckIfInDominReq(AsnMapIfCheckIfInDominReq value) {
        copy(value);
    }
}
