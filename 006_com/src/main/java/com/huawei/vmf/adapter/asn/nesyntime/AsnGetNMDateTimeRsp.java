/*
 * Response holding one AsnDateTimeType time, two BigInteger fields and an AsnSingleReturn outcome.
 */
package com.huawei.vmf.adapter.asn.nesyntime;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnGetNMDateTimeRsp extends BaseFStruct {
    public AsnDateTimeType nmTime;
    /**
     * The constructors do not create nTmZone or nDsTime, so both start null, while nmTime and
     * result are created up front.
     */
    public BigInteger nTmZone;
    public BigInteger nDsTime;
    public AsnSingleReturn result;

    public AsnGetNMDateTimeRsp() {
        this.nmTime = new AsnDateTimeType();
        this.result = new AsnSingleReturn();
    }

    public AsnGetNMDateTimeRsp(final AsnGetNMDateTimeRsp value) {
        this.nmTime = new AsnDateTimeType();
        this.result = new AsnSingleReturn();
        copy(value);
    }

}
