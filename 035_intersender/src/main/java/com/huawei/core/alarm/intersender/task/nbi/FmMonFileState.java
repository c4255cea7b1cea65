package com.huawei.core.alarm.intersender.task.nbi;

import com.huawei.trans.common.task.NeFileState;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * State of the alarm monitor-state file the NE generates (task ID, file state, file name).
 */
public class FmMonFileState extends NeFileState {

    private static final long serialVersionUID = 1L;

    public FmMonFileState() {
    }

    @Override
    public FeatureName getFeatureName() {
        // Marks this file state as belonging to the FM feature, whatever the inherited fields
        // hold.
        return FeatureName.FM;
    }
}
