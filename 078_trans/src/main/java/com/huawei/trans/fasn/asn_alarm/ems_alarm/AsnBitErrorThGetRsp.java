/*
 * Response structure that returns per-port bit-error threshold entries together with one overall
 * AsnSingleReturn result.
 */
package com.huawei.trans.fasn.asn_alarm.ems_alarm;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnBitErrorThGetRsp extends BaseFStruct {
    /**
     * Spelled thresoldList here, whereas AsnBitErrorThSetReq names its list thresholdList. Both
     * fields start as empty instances rather than null.
     */
    public AsnPortBitErrorThSeqOf thresoldList = new AsnPortBitErrorThSeqOf();
    public AsnSingleReturn retStru = new AsnSingleReturn();

    public AsnBitErrorThGetRsp() {
        super();
    }

    public AsnBitErrorThGetRsp(AsnBitErrorThGetRsp src) {
        super();
        copy(src);
    }
}
