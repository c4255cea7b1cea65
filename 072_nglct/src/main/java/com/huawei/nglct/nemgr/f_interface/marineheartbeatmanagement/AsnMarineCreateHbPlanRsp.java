/*
 * Carries the reply to a create-heartbeat-plan request. Unlike the group replies, it holds only an
 * overall return value and no detailed error list.
 */
package com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnMarineCreateHbPlanRsp extends BaseFStruct {

    /**
     * Non-null by default, so a reader can inspect it even if nothing was assigned.
     */
    public AsnSingleReturn result = new AsnSingleReturn();

    /** Initialize an empty object. */
    public AsnMarineCreateHbPlanRsp() {
    }

    /**
     * Copy constructor.
     *
     * @param other
     *            The other object.
     */
    public AsnMarineCreateHbPlanRsp(AsnMarineCreateHbPlanRsp other) {
        copy(other);
    }

}
