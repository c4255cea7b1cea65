package com.huawei.core.alarm.overqx.content;

import com.huawei.core.alarm.overqx.mo.AlarmObjInstance;

/**
 * Content of one alarm object instance: the monitored object and alarm of ComContent plus the
 * instance's monitor (suppress) state.
 */
public class ObjInstanceContent extends ComContent {

    public Integer objMonState;

    public ObjInstanceContent(AlarmObjInstance instance) {
        super(instance);
        // Copied once at construction, so later changes to the instance's state are not reflected
        // here.
        this.objMonState = instance.getObjMonState();
    }
}
