/*
 * Holds one log record as a @NiClass structure built on BaseFStruct. Identifiers and codes are
 * stored as BigInteger, text-like fields as raw byte arrays, and the operation time as a nested
 * DateTimeType.
 */
package com.huawei.uflight.platformadapter.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * struct describing the log info
 *
 */
@NiClass
public class AsnLogInfo extends BaseFStruct {

    public BigInteger oTID;
    public BigInteger userID;
    public BigInteger oTSID;
    public BigInteger cmdID;
    public byte[] operteObject;
    public BigInteger ipAddr;

    public DateTimeType operateTime = new DateTimeType();

    public BigInteger errorcode;
    public byte[] operDesc;
    public BigInteger result;
    public BigInteger nLogType;

    /**
     * The two annotated trailing fields are null on a new instance, while operateTime is created
     * eagerly.
     */
    @Optional(value = 2, tagClass = 0)
    public BigInteger nLogClass;

    @Optional(value = 0, tagClass = 2)
    public BigInteger nLogGroupID;

    public AsnLogInfo() {}

    public AsnLogInfo(AsnLogInfo arg) {
        this.copy(arg);
    }

}
