/*
 * Request structure carrying one otnlevel value for a single pgID on a shelf, for the given user;
 * all four fields are BigInteger and start null.
 */
package com.huawei.trans.fasn.asn_otn.ems_wdm_exc;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnWDMWXCPSetOTNLevelReq extends BaseFStruct {
    public BigInteger userID;
    public BigInteger shelfID;
    public BigInteger pgID;
    public BigInteger otnlevel;

    public AsnWDMWXCPSetOTNLevelReq() {
        super();
    }

    public AsnWDMWXCPSetOTNLevelReq(AsnWDMWXCPSetOTNLevelReq arg) {
        copy(arg);
    }
}
