/*
 * Carries a heartbeat result query made up of a user id, a plan id, encoded image bytes, a list of
 * heartbeat groups and a current time.
 */
package com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnMarineGetHbResultReq extends BaseFStruct {

    public BigInteger userId;

    public BigInteger planId;

    /**
     * Carried as raw bytes. Their format is set by whoever fills and reads them, not by this
     * class.
     */
    public byte[] imageEncode;

    /**
     * Starts as an empty list, while every BigInteger and byte-array field starts null.
     */
    public AsnMarineHbGroupList asnMarineHbGroupList = new AsnMarineHbGroupList();

    public byte[] currentTime;

    /** Initialize an empty object. */
    public AsnMarineGetHbResultReq() {
    }

    /**
     * Copy constructor.
     *
     * @param other
     *            The other object.
     */
    public AsnMarineGetHbResultReq(AsnMarineGetHbResultReq other) {
        copy(other);
    }

}
