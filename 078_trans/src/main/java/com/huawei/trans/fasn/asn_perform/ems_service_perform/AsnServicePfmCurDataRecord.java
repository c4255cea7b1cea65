/*
 * One record of current performance data, wrapping the shared AsnServicePfmData fields together
 * with an end time and a reserve number.
 */
package com.huawei.trans.fasn.asn_perform.ems_service_perform;

import com.huawei.trans.fasn.asn_util.asn_util.AsnDateTimeType;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@SuppressWarnings("serial")
@NiClass
public class AsnServicePfmCurDataRecord extends BaseFStruct {

    public AsnServicePfmData pubData = new AsnServicePfmData();

    public AsnDateTimeType endTime = new AsnDateTimeType();

    /**
     * Unlike pubData and endTime, which are instantiated here, reserve starts null.
     */
    public BigInteger reserve;

    public AsnServicePfmCurDataRecord() {
    }

    public AsnServicePfmCurDataRecord(AsnServicePfmCurDataRecord that) {
        super();
        this.copy(that);
    }

}
