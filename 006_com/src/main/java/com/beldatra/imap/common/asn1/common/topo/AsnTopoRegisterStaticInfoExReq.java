/*
 * Registration request carrying up to eight optional lists of static type tables; each field has
 * its own list class, so each keeps its own element type.
 */
package com.beldatra.imap.common.asn1.common.topo;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

@NiClass
public class AsnTopoRegisterStaticInfoExReq extends BaseFStruct{
    public AsnTopoRegisterStaticInfoExReq() {
        super();
    }

    public AsnTopoRegisterStaticInfoExReq(AsnTopoRegisterStaticInfoExReq peerFrom) {
        super();
        copy(peerFrom);
    }

    /**
     * Optional indices run from 0 to 7 in field order, and none of these fields has an
     * initializer, so each stays null until a list is assigned.
     */
    @Optional(value = 0)
    public AsnTopoRegisterStaticInfoExReqSeqOf lstResMainType;
    @Optional(value = 1)
    public AsnTopoRegisterStaticInfoExReqSeqOf1 lstResSubType;
    @Optional(value = 2)
    public AsnTopoRegisterStaticInfoExReqSeqOf2 lstNodeType;
    @Optional(value = 3)
    public AsnTopoRegisterStaticInfoExReqSeqOf3 lstDevTypeAndNodeType;
    @Optional(value = 4)
    public AsnTopoRegisterStaticInfoExReqSeqOf4 lstResTmpl;
    @Optional(value = 5)
    public AsnTopoRegisterStaticInfoExReqSeqOf5 lstNEType;
    /**
     * The NE, SN and LK type lists hold the same element type but use three separate list classes.
     */
    @Optional(value = 6)
    public AsnTopoRegisterStaticInfoExReqSeqOf6 lstSNType;
    @Optional(value = 7)
    public AsnTopoRegisterStaticInfoExReqSeqOf7 lstLKType;

}
