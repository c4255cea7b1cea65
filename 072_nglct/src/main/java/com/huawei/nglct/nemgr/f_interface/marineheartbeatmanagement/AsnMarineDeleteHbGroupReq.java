/*
 * Carries a request to delete a heartbeat group on behalf of a user id. It holds both a regular
 * group description and a discrete group description.
 */
package com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnMarineDeleteHbGroupReq extends BaseFStruct {

    public BigInteger userId;

    public AsnMarineHbGroup heartBeatGroup = new AsnMarineHbGroup();

    /**
     * Starts as an empty instance, like heartBeatGroup, so every request built here carries both
     * group forms whether or not they are filled.
     */
    public AsnMarineDiscreteHbGroup discreteHeartBeatGroup = new AsnMarineDiscreteHbGroup();

    /** Initialize an empty object. */
    public AsnMarineDeleteHbGroupReq() {
    }

    /**
     * Copy constructor.
     *
     * @param other
     *            The other object.
     */
    public AsnMarineDeleteHbGroupReq(AsnMarineDeleteHbGroupReq other) {
        copy(other);
    }

}
