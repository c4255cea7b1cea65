/*
 * Types an inherited list structure to AsnMarineHbResult entries. AsnMarineHbGroup and the result
 * reply both embed it.
 */
package com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnMarineHbResultList extends BaseFStructList<AsnMarineHbResult> {
    /**
     * Fixed serialization version. If lists are serialized, changing it stops previously written
     * data from being read back.
     */
    private static final long serialVersionUID = -3775908132970229871L;

    /** Initialize an empty object. */
    public AsnMarineHbResultList() {
    }

    /**
     * Copy constructor.
     *
     * @param other
     *            The other instance.
     */
    public AsnMarineHbResultList(AsnMarineHbResultList other) {
        copy(other);
    }
}
