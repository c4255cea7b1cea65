/*
 * Response structure with a BigInteger result and a sessionList of AsnIsUserSessionExist entries;
 * the list is created empty with each instance, so it is non-null unless reassigned.
 */
package com.huawei.uflight.platformadapter.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnIsUserSessionExistRsp extends BaseFStruct {

    public AsnIsUserSessionExistList sessionList = new AsnIsUserSessionExistList();

    public BigInteger result;

    public AsnIsUserSessionExistRsp() {
        super();
    }

    public AsnIsUserSessionExistRsp(AsnIsUserSessionExistRsp other) {
        super();
        this.copy(other);
    }

}
