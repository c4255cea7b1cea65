/*
 * Types an inherited list structure to AsnMarineDiscreteHbGroup entries. The get-group reply
 * returns discrete groups through it.
 */
package com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnMarineDiscreteHbGroupList extends BaseFStructList<AsnMarineDiscreteHbGroup> {
    /**
     * Fixed serialization version. If lists are serialized, changing it stops previously written
     * data from being read back.
     */
    private static final long serialVersionUID = 1433416670192699748L;

    /** Initialize an empty object. */
    public AsnMarineDiscreteHbGroupList() {
    }

    /**
     * Copy constructor.
     *
     * @param other
     *            The other instance.
     */
    public AsnMarineDiscreteHbGroupList(AsnMarineDiscreteHbGroupList other) {
        copy(other);
    }
}
