/*
 * Request pairing an NE ID with a slot ID; the response in this package answers it with a board
 * type for that slot.
 */
package com.huawei.trans.asn.necomm.nm.wdm.commonfunc;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnGetBoardTypeReq extends BaseFStruct {
    public AsnGetBoardTypeReq() {
    }
    
    /**
     * Copy constructor that hands all copying to the inherited copy method; both fields start null
     * otherwise.
     */
    public AsnGetBoardTypeReq(final AsnGetBoardTypeReq that) {
        super();
        this.copy(that);
    }

    // 网元ID
    public BigInteger neID;

    // 网元槽位
    public BigInteger slotID;
}
