/*
 * Carries a query for group ids on behalf of a user, scoped by a list of network element ids.
 */
package com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNEIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnMarineGetGroupIdReq extends BaseFStruct {

    public BigInteger userId;

    /**
     * Starts as an empty list rather than null, while userId starts null.
     */
    public AsnNEIDList neIdList = new AsnNEIDList();

    /** Initialize an empty object. */
    public AsnMarineGetGroupIdReq() {
    }

    /**
     * Copy constructor.
     *
     * @param other
     *            The other object.
     */
    public AsnMarineGetGroupIdReq(AsnMarineGetGroupIdReq other) {
        copy(other);
    }

}
