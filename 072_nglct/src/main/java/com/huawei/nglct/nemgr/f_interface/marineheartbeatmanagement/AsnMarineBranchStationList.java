/*
 * Types an inherited list structure to AsnMarineBranchStation entries. AsnMarineHbGroup embeds one
 * of these as its branch station list.
 */
package com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnMarineBranchStationList extends BaseFStructList<AsnMarineBranchStation> {
    /**
     * Fixed serialization version. If lists are serialized, changing it stops previously written
     * data from being read back.
     */
    private static final long serialVersionUID = -8860272831712548545L;

    /** Initialize an empty object. */
    public AsnMarineBranchStationList() {
    }

    /**
     * Copy constructor.
     *
     * @param other
     *            The other instance.
     */
    public AsnMarineBranchStationList(AsnMarineBranchStationList other) {
        copy(other);
    }
}
