/*
 * Describes one heartbeat plan: plan id, name, test period, start time and content. Unlike the
 * other structures here, each field starts with a non-null default.
 */
package com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;

@NiClass
public class AsnMarineHeartBeatPlan extends BaseFStruct {

    /**
     * Numbers default to zero and text fields to zero-length UTF-8 byte arrays, so a fresh plan
     * can be read without null checks.
     */
    public BigInteger planId = BigInteger.valueOf(0);

    public byte[] planName = "".getBytes(StandardCharsets.UTF_8);

    public BigInteger testPeriod = BigInteger.valueOf(0);

    public byte[] testStartTime = "".getBytes(StandardCharsets.UTF_8);

    public byte[] content = "".getBytes(StandardCharsets.UTF_8);

    /** Initialize an empty object. */
    public AsnMarineHeartBeatPlan() {
    }

    /**
     * Copy constructor.
     *
     * @param other
     *            The other object.
     */
    public AsnMarineHeartBeatPlan(AsnMarineHeartBeatPlan other) {
        copy(other);
    }

}
