/*
 * Describes the state of one line test: element and line ids, test type, state, progress, start
 * time, time to end and an abort error code.
 */
package com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnDateTimeType;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnMarineHbLineState extends BaseFStruct {

    public BigInteger neID;

    public BigInteger lineID;

    public BigInteger testType;

    public BigInteger testState;

    public BigInteger testProgress;

    /**
     * A structured date-time that starts as an empty instance rather than null.
     */
    public AsnDateTimeType startTime = new AsnDateTimeType();

    /**
     * Held as raw bytes, unlike the structured startTime, so its format is set by whoever fills
     * and reads it.
     */
    public byte[] timeToEnd;

    public BigInteger abortErrorCode;

    /** Initialize an empty object. */
    public AsnMarineHbLineState() {
    }

    /**
     * Copy constructor.
     *
     * @param other
     *            The other object.
     */
    public AsnMarineHbLineState(AsnMarineHbLineState other) {
        copy(other);
    }

}
