/*
 * Carries the reply to a delete-heartbeat-plan request. It holds only an overall return value,
 * which starts as a fresh empty instance rather than null.
 */
package com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnMarineDeleteHeartBeatPlanRsp extends BaseFStruct {

    public AsnSingleReturn result = new AsnSingleReturn();

    /** Initialize an empty object. */
    public AsnMarineDeleteHeartBeatPlanRsp() {
    }

    /**
     * Copy constructor.
     *
     * @param other
     *            The other object.
     */
    public AsnMarineDeleteHeartBeatPlanRsp(AsnMarineDeleteHeartBeatPlanRsp other) {
        copy(other);
    }

}
