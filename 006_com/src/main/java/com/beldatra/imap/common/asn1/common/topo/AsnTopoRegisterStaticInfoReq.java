/*
 * Shorter registration request holding only the main type and sub-type lists, with the same
 * element types and optional indices as the first two fields of the extended request.
 */
package com.beldatra.imap.common.asn1.common.topo;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

@NiClass
public class AsnTopoRegisterStaticInfoReq extends BaseFStruct{
    public AsnTopoRegisterStaticInfoReq() {
        super();
    }

    public AsnTopoRegisterStaticInfoReq(AsnTopoRegisterStaticInfoReq peerFrom) {
        super();
        copy(peerFrom);
    }

    /**
     * Both fields lack an initializer, so they stay null until a list is assigned.
     */
    @Optional(value = 0)
    public AsnTopoRegisterStaticInfoReqSeqOf lstResMainType;
    @Optional(value = 1)
    public AsnTopoRegisterStaticInfoReqSeqOf1 lstResSubType;

}
