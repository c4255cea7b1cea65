/*
 * One history performance record; it has the same three fields as the current-data record,
 * AsnServicePfmData, an end time and a reserve number, but is a separate type.
 */
package com.huawei.trans.fasn.asn_perform.ems_service_perform;

import com.huawei.trans.fasn.asn_util.asn_util.AsnDateTimeType;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@SuppressWarnings("serial")
@NiClass
public class AsnServicePfmHisDataRecord extends BaseFStruct {

    public AsnServicePfmData pubData = new AsnServicePfmData();

    public AsnDateTimeType endTime = new AsnDateTimeType();

    /**
     * Left null, while pubData and endTime are instantiated at construction.
     */
    public BigInteger reserve;

    public AsnServicePfmHisDataRecord() {
    }

    public AsnServicePfmHisDataRecord(AsnServicePfmHisDataRecord that) {
        super();
        this.copy(that);
    }

}
