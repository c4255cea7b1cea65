/*
 * Carries a heartbeat group query made up of a user id, a plan id and a list of network element
 * ids.
 */
package com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNEIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnMarineGetHbGroupReq extends BaseFStruct {

    public BigInteger userId;

    public BigInteger planId;

    /**
     * Starts as an empty list, while both BigInteger ids start null until assigned.
     */
    public AsnNEIDList neIdList = new AsnNEIDList();

    /** Initialize an empty object. */
    public AsnMarineGetHbGroupReq() {
    }

    /**
     * Copy constructor.
     *
     * @param other
     *            The other object.
     */
    public AsnMarineGetHbGroupReq(AsnMarineGetHbGroupReq other) {
        copy(other);
    }

}
