/*
 * Carries the reply to a heartbeat group query: an overall return value, regular groups and
 * discrete groups in two separate lists, and detailed errors.
 */
package com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnDetailErrList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnMarineGetHbGroupRsp extends BaseFStruct {

    public AsnSingleReturn result = new AsnSingleReturn();

    public AsnMarineHbGroupList heartBeatGroupList = new AsnMarineHbGroupList();

    /**
     * Discrete groups come back in their own list, so a reader must check both lists to see every
     * group returned.
     */
    public AsnMarineDiscreteHbGroupList discreteList = new AsnMarineDiscreteHbGroupList();

    /**
     * All four fields start as fresh empty instances rather than null.
     */
    public AsnDetailErrList detailRet = new AsnDetailErrList();

    /** Initialize an empty object. */
    public AsnMarineGetHbGroupRsp() {
    }

    /**
     * Copy constructor.
     *
     * @param other
     *            The other object.
     */
    public AsnMarineGetHbGroupRsp(AsnMarineGetHbGroupRsp other) {
        copy(other);
    }

}
