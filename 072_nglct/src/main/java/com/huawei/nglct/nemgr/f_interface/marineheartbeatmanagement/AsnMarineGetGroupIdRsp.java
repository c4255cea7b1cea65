/*
 * Carries the reply to a group id query as a single integer list. That list starts empty rather
 * than null.
 */
package com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnIntList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnMarineGetGroupIdRsp extends BaseFStruct {

    public AsnIntList groupIdList = new AsnIntList();

    /** Initialize an empty object. */
    public AsnMarineGetGroupIdRsp() {
    }

    /**
     * Copy constructor.
     *
     * @param other
     *            The other object.
     */
    public AsnMarineGetGroupIdRsp(AsnMarineGetGroupIdRsp other) {
        copy(other);
    }

}
