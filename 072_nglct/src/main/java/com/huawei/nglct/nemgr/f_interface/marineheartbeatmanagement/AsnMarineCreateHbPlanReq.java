/*
 * Carries a request to create a heartbeat plan, made up of the requesting user's id and the plan
 * itself.
 */
package com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnMarineCreateHbPlanReq extends BaseFStruct {

    public BigInteger userId;

    /**
     * Starts with the defaults set in AsnMarineHeartBeatPlan, which are zero and empty values
     * rather than null.
     */
    public AsnMarineHeartBeatPlan heartBeatPlan = new AsnMarineHeartBeatPlan();

    /** Initialize an empty object. */
    public AsnMarineCreateHbPlanReq() {
    }

    /**
     * Copy constructor.
     *
     * @param other
     *            The other object.
     */
    public AsnMarineCreateHbPlanReq(AsnMarineCreateHbPlanReq other) {
        copy(other);
    }

}
