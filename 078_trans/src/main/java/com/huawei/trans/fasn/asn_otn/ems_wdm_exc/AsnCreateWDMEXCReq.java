/*
 * Request to create plain cross-connects; user and shelf identifiers, an action code and one
 * cross-connect list that starts empty make up the whole payload.
 */
package com.huawei.trans.fasn.asn_otn.ems_wdm_exc;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnCreateWDMEXCReq extends BaseFStruct {
    public BigInteger userID;
    public BigInteger shelfID;

    public AsnWDMEXCList singleXCList = new AsnWDMEXCList();

    public BigInteger action;

    public AsnCreateWDMEXCReq() {
    }

    public AsnCreateWDMEXCReq(AsnCreateWDMEXCReq asnCreateWDMEXCReq) {
        this.copy(asnCreateWDMEXCReq);
    }
}
