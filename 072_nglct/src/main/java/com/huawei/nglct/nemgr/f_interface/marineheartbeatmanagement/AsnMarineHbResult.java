/*
 * Holds one heartbeat result for a group: go, back and total results, master and branch addresses,
 * and a test time. Every field starts null.
 */
package com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnMarineHbResult extends BaseFStruct {

    public BigInteger groupId;

    public BigInteger goResult;

    /**
     * Kept alongside goResult and totalResult as separate fields. Nothing in this class derives
     * totalResult from the other two.
     */
    public BigInteger backResult;

    public BigInteger totalResult;

    public byte[] masterAddress;

    public byte[] branchAddress;

    public byte[] testTime;

    /** Initialize an empty object. */
    public AsnMarineHbResult() {
    }

    /**
     * Copy constructor.
     *
     * @param other
     *            The other object.
     */
    public AsnMarineHbResult(AsnMarineHbResult other) {
        copy(other);
    }

}
