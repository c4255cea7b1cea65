/*
 * Response to the board-type query, holding a board type ID, the operation's return status, and an
 * optional board name kept as raw bytes.
 */
package com.huawei.trans.asn.necomm.nm.wdm.commonfunc;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnGetBoardTypeRsp extends BaseFStruct {
    public AsnGetBoardTypeRsp() {
    }
    
    public AsnGetBoardTypeRsp(final AsnGetBoardTypeRsp that) {
        this.copy(that);
    }

    // 上号码单板类型proid
    public BigInteger cpType;

    /**
     * Built together with the object, so result is non-null on a newly constructed response even
     * before any values are filled in.
     */
    public AsnSingleReturn result = new AsnSingleReturn();

    // 上号码单板
    @Optional(value = 0, tagClass = 2)
    public byte[] shelfCPName;
}
