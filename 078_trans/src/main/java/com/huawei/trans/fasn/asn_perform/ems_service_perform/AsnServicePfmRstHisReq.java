/*
 * Request struct carrying a user ID, a misID and a list of history result records; a new request
 * holds an empty list rather than null.
 */
package com.huawei.trans.fasn.asn_perform.ems_service_perform;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnServicePfmRstHisReq extends BaseFStruct {

    public BigInteger userID;
    public BigInteger misID;
    public AsnServicePfmRstHisList rstHisList = new AsnServicePfmRstHisList();

    public AsnServicePfmRstHisReq() {
    }

    public AsnServicePfmRstHisReq(AsnServicePfmRstHisReq arg) {
        copy(arg);
    }
}
