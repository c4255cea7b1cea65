/*
 * Carries a request to delete one heartbeat plan, identified by planId, on behalf of userId. Both
 * are BigInteger fields that stay null until assigned.
 */
package com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnMarineDeleteHeartBeatPlanReq extends BaseFStruct {

    public BigInteger userId;

    public BigInteger planId;

    /** Initialize an empty object. */
    public AsnMarineDeleteHeartBeatPlanReq() {
    }

    /**
     * Copy constructor.
     *
     * @param other
     *            The other object.
     */
    public AsnMarineDeleteHeartBeatPlanReq(AsnMarineDeleteHeartBeatPlanReq other) {
        copy(other);
    }

}
