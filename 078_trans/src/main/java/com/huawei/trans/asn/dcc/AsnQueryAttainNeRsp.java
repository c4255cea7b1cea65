/*
 * Holds the reply to the attainable NE query. It pairs a list of BigInteger NE identifiers with a
 * single return result. Both are created empty at construction, so neither is null on a new
 * object.
 */
package com.huawei.trans.asn.dcc;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * store the DCS_AsnQueryAttainNeRsp Info
 */
@NiClass
public class AsnQueryAttainNeRsp extends BaseFStruct {
    public AsnQueryAttainNeRspSeqOf neIdList = new AsnQueryAttainNeRspSeqOf();
    public AsnSingleReturn ret = new AsnSingleReturn();

    /** the construction */
    public AsnQueryAttainNeRsp() {
    }

    /**
     * the construction
     * 
     * @param friend AsnQueryAttainNeRsp
     */
    public AsnQueryAttainNeRsp(AsnQueryAttainNeRsp friend) {
        copy(friend);
    }
}
