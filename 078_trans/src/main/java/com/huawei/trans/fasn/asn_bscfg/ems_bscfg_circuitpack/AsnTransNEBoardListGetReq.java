/*
 * Request carrying a userID and an int tempType that defaults to -1, so a request built without
 * setting it sends -1 rather than 0.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_circuitpack;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnTransNEBoardListGetReq extends BaseFStruct {
    public int tempType = -1;
    public BigInteger userID;

    public AsnTransNEBoardListGetReq() {
    }

    public AsnTransNEBoardListGetReq(AsnTransNEBoardListGetReq rhs) {
        copy(rhs);
    }
}
