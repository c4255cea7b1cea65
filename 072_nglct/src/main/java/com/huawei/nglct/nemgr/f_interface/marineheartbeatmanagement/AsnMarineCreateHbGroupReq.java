/*
 * Carries a request to create a heartbeat group, made up of the requesting user's id and the
 * group's details.
 */
package com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnMarineCreateHbGroupReq extends BaseFStruct {

    public BigInteger userId;

    /**
     * Starts as a fresh empty group, so callers can fill it in without a null check. userId starts
     * null.
     */
    public AsnMarineHbGroup heartBeatGroup = new AsnMarineHbGroup();

    /** Initialize an empty object. */
    public AsnMarineCreateHbGroupReq() {
    }

    /**
     * Copy constructor.
     *
     * @param other
     *            The other object.
     */
    public AsnMarineCreateHbGroupReq(AsnMarineCreateHbGroupReq other) {
        copy(other);
    }

}
