package com.huawei.uflight.platformadapter.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * Result of one item in an operation: serial number, session, code and type.
 */
@NiClass
public class AsniFMSUnionError extends BaseFStruct {
    public BigInteger lSerialNo;  //serial number
    public BigInteger lSessionID;  //session number
    public BigInteger lErrorCode;  //operation result
    public BigInteger ucOPType;  //operation type

    /*this operation id is for NB network resource manager, classify resources
     *automatically. Its value is defined with macro, when it is 0, which is for
     *other operation*/
    @Optional(value = 0, tagClass = 2)
    public byte[] strDetail; //Error detail information, text format

    /**
     * Optional tagged field; may be absent.
     */
    @Optional(value = 1, tagClass = 2)
    public byte[] strReserved; //Reserved, the length is 0 before using

    public AsniFMSUnionError() {
    }


    /**
     * Copy constructor; fills this instance from src through the base copy.
     */
    public AsniFMSUnionError(AsniFMSUnionError src) {
        this.copy(src);
    }
}
