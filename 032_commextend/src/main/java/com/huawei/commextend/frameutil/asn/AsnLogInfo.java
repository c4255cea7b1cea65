/*
 * One operation log record: user and session identifiers, command, target object, IP address,
 * time, error code, description, result and log type, plus two optional fields, nLogClass and
 * nLogGroupID.
 */
package com.huawei.commextend.frameutil.asn;

import com.huawei.commextend.impl.frameutil.DateTimeType;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnLogInfo extends BaseFStruct {
    public BigInteger oTID;
    public BigInteger userID;
    public BigInteger oTSID;
    public BigInteger cmdID;
    public byte[] operteObject;
    /**
     * Held as a BigInteger, unlike the byte-array address fields in the other structures here.
     */
    public BigInteger ipAddr;
    /**
     * Starts as an empty DateTimeType, so operateTime is non-null on a new record.
     */
    public DateTimeType operateTime = new DateTimeType();
    public BigInteger errorcode;
    public byte[] operDesc;
    public BigInteger result;
    public BigInteger nLogType;
    /**
     * The two optional fields differ in tag class, 0 here and 2 below, with tag numbers 2 and 0;
     * keep each pair intact when adding or reordering fields.
     */
    @Optional(value = 2, tagClass = 0)
    public BigInteger nLogClass;
    @Optional(value = 0, tagClass = 2)
    public BigInteger nLogGroupID;

    public AsnLogInfo() {
    }

    public AsnLogInfo(AsnLogInfo arg) {
        this.copy(arg);
    }
}
