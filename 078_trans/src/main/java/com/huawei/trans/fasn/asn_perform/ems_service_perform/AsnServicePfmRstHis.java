/*
 * Holds one history result record for a monitored service-performance object: its object ID, event
 * and type IDs, a period and a start time.
 */
package com.huawei.trans.fasn.asn_perform.ems_service_perform;

import com.huawei.trans.fasn.asn_util.asn_util.AsnDateTimeType;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnServicePfmRstHis extends BaseFStruct {

    public AsnServicePfmMonObjID objID = new AsnServicePfmMonObjID();
    public BigInteger eventID;
    public BigInteger typeID;
    public BigInteger period;
    public AsnDateTimeType startTime = new AsnDateTimeType();

    public AsnServicePfmRstHis() {
    }

    /**
     * Fills this instance from arg through the inherited copy rather than assigning each field
     * here.
     */
    public AsnServicePfmRstHis(AsnServicePfmRstHis arg) {
        copy(arg);
    }
}
