package com.huawei.uflight.platformadapter.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * Login token made of user ID, session ID and the token bytes.
 */
@NiClass
public class AsnSMToken extends BaseFStruct {
    public BigInteger userID;//User ID
    public BigInteger sessionID;//Session ID
    /**
     * Raw bytes; no charset is applied in this class.
     */
    public byte[] strToken;//Token string

    public AsnSMToken() {
    }


    /**
     * Copy constructor; fills this instance from src through the base copy.
     */
    public AsnSMToken(AsnSMToken src) {
        this.copy(src);
    }
}
