/*
 * Asks for the listed NE users to be logged out on behalf of userId; neUserList starts empty.
 */
package com.huawei.trans.asn.nesecurity.nesecurityasn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;
import java.util.Vector;

@NiClass
public class AsnForceNeUserLogoutReq extends BaseFStruct {
    public BigInteger userId;
    public AsnNeUserList neUserList = new AsnNeUserList();

    public AsnForceNeUserLogoutReq() {
    }

    public AsnForceNeUserLogoutReq(AsnForceNeUserLogoutReq obj) {
        copy(obj);
    }

    /**
     * Builds a fresh shallow copy of neUserList on each call; the elements themselves are still
     * shared with the request.
     */
    public Vector<AsnNeUserType> getObjList() {
        return new Vector<>(neUserList);
    }

}
