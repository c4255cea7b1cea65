package com.huawei.network.qasn.asnalarmnetinterface;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * One operation-log record that a Q-interface answer carries back for the platform's operation log:
 * the fields of the platform's LogInfo, and the log time in seconds.
 */
@NiClass
public class AsniMapLogInfo extends BaseFStruct {
    /**
     * The mandatory fields have no initializer, so a new record holds null in each of them until
     * set.
     */
    public BigInteger userID;
    public BigInteger ipAddr;
    public BigInteger oSTID;
    public BigInteger cmdID;
    public byte[] operateDesc;
    public byte[] operateObject;
    public BigInteger oTID;
    public BigInteger result;
    public BigInteger errorCode;
    public BigInteger nLogType;
    public BigInteger iLogGroupID;
    public BigInteger logTime;

    /**
     * The optional fields follow all mandatory ones, with indexes 0 and 1 in order.
     */
    @Optional(0)
    public byte[] decriptionExtendSno;

    /** Operation time as text, MM/dd/yyyy.HH:mm:ss. */
    @Optional(1)
    public byte[] operateTime;
}
