/*
 * Types an inherited list structure to AsnMarineHeartBeatPlan entries, so each element carries the
 * plan's non-null defaults when built fresh.
 */
package com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnMarineHeartBeatPlanList extends BaseFStructList<AsnMarineHeartBeatPlan> {
    /**
     * Fixed serialization version. If lists are serialized, changing it stops previously written
     * data from being read back.
     */
    private static final long serialVersionUID = 3856940998490378249L;

    /** Initialize an empty object. */
    public AsnMarineHeartBeatPlanList() {
    }

    /**
     * Copy constructor.
     *
     * @param other
     *            The other instance.
     */
    public AsnMarineHeartBeatPlanList(AsnMarineHeartBeatPlanList other) {
        copy(other);
    }
}
