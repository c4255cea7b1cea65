/*
 * Carries a frequency query made up of a user id, a network element id and a group id. All three
 * are BigInteger fields that start null.
 */
package com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnMarineGetFreqReq extends BaseFStruct {

    public BigInteger userId;

    public BigInteger neId;

    public BigInteger groupId;

    /** Initialize an empty object. */
    public AsnMarineGetFreqReq() {
    }

    /**
     * Copy constructor.
     *
     * @param other
     *            The other object.
     */
    public AsnMarineGetFreqReq(AsnMarineGetFreqReq other) {
        copy(other);
    }

}
