/*
 * Sequence of raw byte-array blacklist entries, shared by the per-NE query result and the set
 * request.
 */
package com.huawei.trans.asn.nesecurity.nesecurityasn.pwdblacklist;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnNePWDBlacklistInfoSeqOf extends BaseFStructList<byte[]>{
    private static final long serialVersionUID = 140010186697034739L;

    public AsnNePWDBlacklistInfoSeqOf() {
        super();
    }

    /**
     * Starts empty, then passes the source to the inherited copy routine.
     */
    public AsnNePWDBlacklistInfoSeqOf(AsnNePWDBlacklistInfoSeqOf dto) {
        super();
        copy(dto);
    }
}
