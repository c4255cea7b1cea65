/*
 * Request structure for one shelf and user, carrying the cross-connections to set in singleXCList,
 * which starts as an empty list while userID and shelfID start null.
 */
package com.huawei.trans.fasn.asn_otn.ems_wdm_exc;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnSetNGWDMAEXCReq extends BaseFStruct {
    public BigInteger userID;
    public BigInteger shelfID;
    public AsnWDMEXCList singleXCList = new AsnWDMEXCList();

    public AsnSetNGWDMAEXCReq() {
        super();
    }

    public AsnSetNGWDMAEXCReq(AsnSetNGWDMAEXCReq arg) {
        copy(arg);
    }
}
