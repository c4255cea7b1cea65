/*
 * Carries a device query keyed by a list of group ids and a list of network element ids.
 */
package com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnIntList;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNEIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnMarineGetDeviceReq extends BaseFStruct {

    public AsnIntList groupIdList = new AsnIntList();

    /**
     * Both lists start empty rather than null, so a request built with the no-argument constructor
     * can be sent as is.
     */
    public AsnNEIDList neIdList = new AsnNEIDList();

    /** Initialize an empty object. */
    public AsnMarineGetDeviceReq() {
    }

    /**
     * Copy constructor.
     *
     * @param other
     *            The other object.
     */
    public AsnMarineGetDeviceReq(AsnMarineGetDeviceReq other) {
        copy(other);
    }

}
