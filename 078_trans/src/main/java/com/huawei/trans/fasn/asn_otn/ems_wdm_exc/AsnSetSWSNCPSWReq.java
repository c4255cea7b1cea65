/*
 * Request structure pairing one switchCmd with a list of pgID values in pgIDList for a given shelf
 * and user; pgIDList starts empty and switchCmd starts null.
 */
package com.huawei.trans.fasn.asn_otn.ems_wdm_exc;

import com.huawei.trans.fasn.asn_util.asn_util.AsnIntList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnSetSWSNCPSWReq extends BaseFStruct {
    public BigInteger userID;
    public BigInteger shelfID;
    public AsnIntList pgIDList = new AsnIntList();
    public BigInteger switchCmd;

    public AsnSetSWSNCPSWReq() {
        super();
    }

    public AsnSetSWSNCPSWReq(AsnSetSWSNCPSWReq arg) {
        copy(arg);
    }
}
