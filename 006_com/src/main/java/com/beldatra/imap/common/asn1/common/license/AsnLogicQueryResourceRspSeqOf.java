/*
 * Typed list of AsnResourceReq entries used as the resList of AsnLogicQueryResourceRsp; the copy
 * constructor hands its argument to the inherited copy method.
 */
package com.beldatra.imap.common.asn1.common.license;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.resource.AsnResourceReq;

public class AsnLogicQueryResourceRspSeqOf extends BaseFStructList<AsnResourceReq> {

    private static final long serialVersionUID = -1697505151342703086L;

    public AsnLogicQueryResourceRspSeqOf() {
    }

    public AsnLogicQueryResourceRspSeqOf(AsnLogicQueryResourceRspSeqOf value) {
        copy(value);
    }
}
