/*
 * Reply with a required numeric return code and three optional parts: a reserve ID, error text as
 * bytes, and a list of per-object results.
 */
package com.beldatra.imap.common.asn1.common.topo;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.beldatra.imap.common.asn1.common.update.AsnEmsLstObjRet;

import java.math.BigInteger;

@NiClass
public class AsnTopoRespMsg extends BaseFStruct{
    public AsnTopoRespMsg() {
        super();
    }

    public AsnTopoRespMsg(AsnTopoRespMsg peerFrom) {
        super();
        copy(peerFrom);
    }

    public BigInteger iReturnCode;
    /**
     * Only the return code has no Optional mark; the other three fields carry indices 0 to 2 and
     * start null.
     */
    @Optional(value = 0)
    public byte[] strReserveID;
    @Optional(value = 1)
    public byte[] strErrInfo;
    @Optional(value = 2)
    public AsnEmsLstObjRet lstRet;
}
