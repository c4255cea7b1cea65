/*
 * Response struct pairing a numeric result with a list of history result records, the same list
 * type the request carries; a new instance starts with an empty list.
 */
package com.huawei.trans.fasn.asn_perform.ems_service_perform;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnServicePfmRstHisRsp extends BaseFStruct {

    public BigInteger result;
    public AsnServicePfmRstHisList rstHisList = new AsnServicePfmRstHisList();

    public AsnServicePfmRstHisRsp() {
    }

    public AsnServicePfmRstHisRsp(AsnServicePfmRstHisRsp arg) {
        copy(arg);
    }
}
