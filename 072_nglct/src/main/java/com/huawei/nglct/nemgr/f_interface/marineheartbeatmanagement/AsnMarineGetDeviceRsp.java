/*
 * Carries the reply to a device query as a single integer list. That list starts empty rather than
 * null.
 */
package com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnIntList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnMarineGetDeviceRsp extends BaseFStruct {

    public AsnIntList deviceNumList = new AsnIntList();

    /** Initialize an empty object. */
    public AsnMarineGetDeviceRsp() {
    }

    /**
     * Copy constructor.
     *
     * @param other
     *            The other object.
     */
    public AsnMarineGetDeviceRsp(AsnMarineGetDeviceRsp other) {
        copy(other);
    }

}
