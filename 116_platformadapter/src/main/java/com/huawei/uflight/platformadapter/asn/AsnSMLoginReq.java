/*
 * Login request structure holding an SMUser created at construction, the password as raw bytes, a
 * numeric client type and the terminal ID as raw bytes. The byte and number fields start null.
 */
package com.huawei.uflight.platformadapter.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * Request struct for added SMLogin
 *
 */
@NiClass
public class AsnSMLoginReq extends BaseFStruct {

    public SMUser user = new SMUser();
    public byte[] pwd;
    public BigInteger clientType;
    public byte[] terminalID;

    public AsnSMLoginReq() {
        super();
    }

    /**
     * @param arg
     */
    public AsnSMLoginReq(AsnSMLoginReq arg) {
        this.copy(arg);
    }
}
