package com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * List of group records handled by the inherited list logic.
 */
@NiClass
public class AsnMarineHbGroupList extends BaseFStructList<AsnMarineHbGroup> {
    private static final long serialVersionUID = 441341921876115209L;

    /** Initialize an empty object. */
    public AsnMarineHbGroupList() {
    }

    /**
     * Copy constructor.
     *
     * @param other
     *            The other instance.
     */
    public AsnMarineHbGroupList(AsnMarineHbGroupList other) {
        // Takes its entries from other via the inherited copy.
        copy(other);
    }
}
