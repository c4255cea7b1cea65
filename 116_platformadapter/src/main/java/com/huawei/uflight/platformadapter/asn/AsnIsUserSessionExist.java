/*
 * Structure with BigInteger userID, sessionID and result fields, all null until set; it serves as
 * the element type of AsnIsUserSessionExistList.
 */
package com.huawei.uflight.platformadapter.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnIsUserSessionExist extends BaseFStruct {

    public BigInteger userID;

    public BigInteger sessionID;

    public BigInteger result;

    public AsnIsUserSessionExist() {
        super();
    }

    public AsnIsUserSessionExist(AsnIsUserSessionExist other) {
        super();
        this.copy(other);
    }

}
